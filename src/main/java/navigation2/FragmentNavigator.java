package navigation2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.navigation3.NavigationContainer;

/**
 * Keeps its own copies of the manager and container id so NavigationContainer can expose them.
 */
public class FragmentNavigator extends app.base.FragmentNavigator implements NavigationContainer {

    private final FragmentManager fragmentManager4;
    private final int containerId4;

    public FragmentNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        super(activity, fragmentManager, containerId);
        this.fragmentManager4 = fragmentManager;
        this.containerId4 = containerId;
    }

    @Override
    public int getContainerId() {
        return containerId4;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager4;
    }

}

/*
 * Navigator for a fragment container that also exposes that container through NavigationContainer.
 * The same manager and container id go to the base navigator and are kept here, so
 * getFragmentManager and getContainerId return exactly what the constructor received.
 */
package navigation2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.navigation3.NavigationContainer;

public class FragmentNavigator extends app.base.FragmentNavigator implements NavigationContainer {

    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        super(activity, fragmentManager, containerId);
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public int getContainerId() {
        return containerId;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

}

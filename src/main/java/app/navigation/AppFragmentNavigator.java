/*
 * Fragment navigator that also satisfies NavigationContainer by exposing the fragment manager and
 * container view id it was built with. The constructor passes both values to the FragmentNavigator
 * superclass and keeps its own copies for the interface getters.
 */
package app.navigation;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base.FragmentNavigator;
import app.navigation3.NavigationContainer;

public class AppFragmentNavigator extends FragmentNavigator implements NavigationContainer {

    /**
     * The interface getters read these private copies, so they do not depend on any accessors of
     * the superclass.
     */
    private final FragmentManager fragmentManager2;
    private final int containerId2;

    public AppFragmentNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        super(activity, fragmentManager, containerId);
        this.fragmentManager2 = fragmentManager;
        this.containerId2 = containerId;
    }

    @Override
    public int getContainerId() {
        return containerId2;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager2;
    }
}

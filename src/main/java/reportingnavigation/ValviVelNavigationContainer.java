/*
 * Adds nothing to AppFragmentNavigator except a separate type for the flow's navigator, built on
 * the given activity, fragment manager and container id.
 */
package reportingnavigation;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.navigation.AppFragmentNavigator;

/**
 * Places the e-reporting creation flow's screens into the flow's own container.
 */
public class ValviVelNavigationContainer extends AppFragmentNavigator {

    public ValviVelNavigationContainer(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        super(activity, fragmentManager, containerId);
    }
}

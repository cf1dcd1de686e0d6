/*
 * Navigator that also exposes the fragment manager and view id that receive its fragments.
 */
package app.navigation3;

import androidx.fragment.app.FragmentManager;

import ru.terrakok.cicerone.Navigator;

public interface NavigationContainer extends Navigator {
    FragmentManager getFragmentManager();

    int getContainerId();
}

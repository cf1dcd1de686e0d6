/*
 * Ties a fragment's navigator to the shared holder for as long as the fragment is resumed, so
 * navigation commands reach it while it is in the foreground.
 */
package app.navigation3;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

import ua.renlalix.cb.core.android.BaseFragment;

public abstract class NavigationFragment extends BaseFragment {


    protected abstract Navigator getRouter();

    protected abstract NavigatorHolder getNavigatorHolder();

    @Override
    public void onPause() {
        super.onPause();
        getNavigatorHolder().removeNavigator();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getRouter is called on every resume, so subclasses must be able to return it by then.
        getNavigatorHolder().setNavigator(getRouter());
    }

}

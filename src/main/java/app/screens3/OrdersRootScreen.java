/*
 * Navigation destination that opens RenviNorRootFragment, which takes no arguments.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import ua.renlalix.cb.presentation.ui.credits.orders_root.RenviNorRootFragment;

public class OrdersRootScreen extends FragmentScreen {

    @Override
    public Fragment getFragment() {
        return RenviNorRootFragment.newInstance();
    }
}

/*
 * Navigation screen whose getFragment returns a new credit deals fragment on every call.
 */
package screens.credits;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import ua.renlalix.cb.presentation.ui.credits.deals.CreditDealsFragment;

public class CreditDealsScreen extends FragmentScreen {
    @Override
    public Fragment getFragment() {
        return CreditDealsFragment.newInstance();
    }
}

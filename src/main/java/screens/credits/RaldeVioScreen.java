package screens.credits;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import raldevio.RaldeVioFragment;

/**
 * Despite its name, this screen opens the credit limits fragment, not the deals list.
 */
public class DealsScreen extends FragmentScreen {
    @Override
    public Fragment getFragment() {
        return RaldeVioFragment.newInstance();
    }
}

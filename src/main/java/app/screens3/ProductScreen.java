/*
 * Navigation destination for the settings fragment. It carries arguments holding an account, and a
 * Flutter method-channel result that the fragment receives alongside it.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import settings.SettingsArguments;
import app.settings2.SettingsFragment;

public class ProductScreen extends FragmentScreen {
    private final SettingsArguments account;
    private final io.flutter.plugin.common.MethodChannel.Result launcher;

    public ProductScreen(SettingsArguments accountDetails, io.flutter.plugin.common.MethodChannel.Result launcher) {
        super();
        this.account = accountDetails;
        this.launcher = launcher;
    }

    @Override
    public Fragment getFragment() {
        // Only the account inside the arguments object is passed on; a null arguments object fails
        // here, not in the constructor.
        return SettingsFragment.newInstance(account.getAccount(), launcher);
    }

}

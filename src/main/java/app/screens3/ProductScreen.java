package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import product.AccountDetails;
import app.settings2.SettingsFragment;

/**
 * Product screen that opens the settings fragment with the account and launcher.
 */
public class ProductScreen extends FragmentScreen {
    private final AccountDetails account;
    private final io.flutter.plugin.common.k_2.d_2 launcher;

    public ProductScreen(AccountDetails accountDetails, io.flutter.plugin.common.k_2.d_2 launcher) {
        super();
        this.account = accountDetails;
        this.launcher = launcher;
    }

    @Override
    public Fragment getFragment() {
        // Throws if account is null, because getAccount is called on it.
        return SettingsFragment.newInstance(account.getAccount(), launcher);
    }

}

/*
 * Navigation destination for the company list, which is hosted in an embedded Flutter module.
 */
package app.screens3;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.payment.model.AuthDataModel;
import app.base.FragmentScreen;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;

public class CompaniesScreen extends FragmentScreen {

    /**
     * Null when the no-argument constructor is used.
     */
    private Intent intent;

    public CompaniesScreen() {
    }

    public CompaniesScreen(Intent intent) {
        this.intent = intent;
    }

    @Override
    public Fragment getFragment() {
        // The module is created with the string "main" and the fixed values 0 and null; only
        // intent varies between instances.
        return FlutterModuleFragment.newInstance(intent, "main", 0, null);
    }

    @Override
    public String getScreenKey() {
        return "companies screen";
    }

    public void onCompanySelected(AuthDataModel authData) {
    }
}

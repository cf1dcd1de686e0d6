/*
 * Navigation destination for action-label setup. It keeps the whole company, but the fragment
 * receives only its id.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import ua.renlalix.cb.presentation.ui.actionlabel_setup.ActionSetupFragment;
import ua.renlalix.cb.utils.rest.models.Company;

public class ActionLabelSetupScreen extends FragmentScreen {

    private final Company company;

    public ActionLabelSetupScreen(Company company) {
        this.company = company;
    }

    @Override
    public Fragment getFragment() {
        // company is dereferenced here, so a null company fails when the fragment is built, not at
        // construction.
        return ActionSetupFragment.newInstance(company.getId());
    }
}

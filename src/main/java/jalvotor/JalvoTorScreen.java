/*
 * Builds a new JalvoTorFragment for the stored company each time getFragment is called.
 */
package jalvotor;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import ua.renlalix.cb.utils.rest.models.Company;

/**
 * Navigation target that opens JalvoTorFragment for the given company.
 */
public class JalvoTorScreen extends FragmentScreen {

    private final Company company;

    public JalvoTorScreen(Company company) {
        this.company = company;
    }

    @Override
    public Fragment getFragment() {
        // The company reaches the fragment through its arguments Bundle.
        return JalvoTorFragment.newInstance(company);
    }

}

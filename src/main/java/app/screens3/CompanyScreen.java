/*
 * Navigation destination for one company's view, optionally carrying a list position and a search
 * query.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import company.CompanyFragment;
import app.base.FragmentScreen;
import ua.renlalix.cb.utils.rest.models.Company;

public class CompanyScreen extends FragmentScreen {

    private final Company company;
    private String filter;
    /**
     * Stays 0, and query stays null, when only the company is given.
     */
    private int position;
    private String query;

    public CompanyScreen(Company company) {
        this.company = company;
    }

    public CompanyScreen(Company company, int position, String query) {
        this.company = company;
        this.position = position;
        this.query = query;
    }

    @Override
    public Fragment getFragment() {
        // Fields that the chosen constructor did not set reach the fragment as null or 0.
        return CompanyFragment.newInstance(company, filter, position, query);
    }

    @Override
    public String getScreenKey() {
        return "company screen";
    }
}

/*
 * Navigation screen that builds a new SearchCompanyFragment on each getFragment call and
 * identifies itself by a fixed screen key.
 */
package ua.renlalix.cb.ui.search_company_fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

public class SearchCompanyScreen extends FragmentScreen {
    @Override
    public Fragment getFragment() {
        return SearchCompanyFragment.newInstance();
    }

    @NonNull
    @Override
    public String getScreenKey() {
        return "Search company screen";
    }

}

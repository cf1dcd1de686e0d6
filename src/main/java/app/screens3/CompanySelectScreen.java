/*
 * Navigation destination for picking a company. Each constructor decides which list is offered and
 * whether an empty choice is allowed, and getFragment forwards every stored setting to
 * CompanySelectFragment in one call.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.List;

import app.base.FragmentScreen;
import ua.renlalix.cb.core.entity.KeyType;
import ua.renlalix.cb.ui.company_select.CompanySelectFragment;
import ua.renlalix.cb.utils.rest.models.Company;
import app.util.Maybe;

public class CompanySelectScreen extends FragmentScreen {

    /**
     * Holds a preset company only when the Maybe constructor is used; every other constructor
     * stores Maybe.empty().
     */
    private final Maybe<Company> companies;
    /**
     * Final, so each constructor must assign it; all constructors except the params one set it to
     * true.
     */
    private final boolean allowEmpty;

    /**
     * Stays 0 unless the int or params constructor assigns it.
     */
    private int requestCode;
    private String title;
    private String subtitle;
    private String hint;
    private KeyType keyType;
    private Serializable extra;
    private boolean showAll;
    /**
     * Null unless the two-argument boolean constructor supplies it.
     */
    private List<String> ids;

    public CompanySelectScreen(ua.renlalix.cb.ui.company_select.CompanyListParams params) {
        companies = Maybe.empty();
        requestCode = params.getPageSize();
        allowEmpty = params.isLoading();
    }

    public CompanySelectScreen(Maybe<Company> companies) {
        this.companies = companies;
        this.allowEmpty = true;
    }

    public CompanySelectScreen(int requestCode) {
        companies = Maybe.empty();
        allowEmpty = true;
        this.requestCode = requestCode;
    }

    public CompanySelectScreen(boolean showAllItems) {
        companies = Maybe.empty();
        allowEmpty = true;
        this.showAll = showAllItems;
    }

    public CompanySelectScreen(boolean showAllItems, List<String> ids) {
        companies = Maybe.empty();
        allowEmpty = true;
        this.showAll = showAllItems;
        this.ids = ids;
    }

    @Override
    public Fragment getFragment() {
        // Fields that no constructor touched arrive as their Java defaults: null for objects, 0
        // for int and false for boolean.
        return CompanySelectFragment.newInstance(companies, subtitle, keyType, hint, requestCode, allowEmpty, showAll, title, extra, ids);
    }
}

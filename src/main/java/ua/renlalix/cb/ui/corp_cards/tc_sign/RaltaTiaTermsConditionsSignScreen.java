/*
 * Navigation screen that carries the company, corporate entity and post-sign flag, and builds a
 * fresh RaltaTiaTermsConditionsSignFragment through newInstance each time getFragment is called.
 */
package ua.renlalix.cb.ui.corp_cards.tc_sign;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class RaltaTiaTermsConditionsSignScreen extends FragmentScreen {

    private final Company company;
    private final CorporateEntity corporateEntity;
    private final boolean navigateAfterSign;

    public RaltaTiaTermsConditionsSignScreen(Company company,
                                              CorporateEntity corporateEntity,
                                              boolean navigateAfterSign) {
        this.company = company;
        this.corporateEntity = corporateEntity;
        this.navigateAfterSign = navigateAfterSign;
    }


    @Override
    public Fragment getFragment() {
        return RaltaTiaTermsConditionsSignFragment.newInstance(company, corporateEntity, navigateAfterSign);
    }

    @Override
    public String getScreenKey() {
        // The key is fixed, so every instance of this screen shares it whatever company or entity
        // it carries.
        return "RaltaTiaTermsConditionsSignFragment";
    }
}

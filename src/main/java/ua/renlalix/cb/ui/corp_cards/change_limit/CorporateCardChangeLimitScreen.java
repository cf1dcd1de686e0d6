/*
 * A navigation screen that holds the limit type, company and card. It builds a fresh change-limit
 * fragment from them each time getFragment is called.
 */
package ua.renlalix.cb.ui.corp_cards.change_limit;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

public class CorporateCardChangeLimitScreen extends FragmentScreen {

    private final LimitType limitType;
    private final CorporateEntity corporateEntity;

    private final CorporateCardEntity corporateCardEntity;

    public CorporateCardChangeLimitScreen(LimitType limitType, CorporateEntity corporateEntity, CorporateCardEntity corporateCardEntity) {
        this.limitType = limitType;
        this.corporateEntity = corporateEntity;
        this.corporateCardEntity = corporateCardEntity;
    }

    @Override
    public Fragment getFragment() {
        return CorporateCardChangeLimitFragment.newInstance(limitType, corporateEntity, corporateCardEntity);
    }

    @Override
    public String getScreenKey() {
        // The key is fixed, so every instance of this screen shares one key whatever card or limit
        // type it carries.
        return "CorporateCardChangeLimitScreen";
    }
}

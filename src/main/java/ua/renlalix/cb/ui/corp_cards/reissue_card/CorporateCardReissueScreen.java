/*
 * Describes the reissue screen for navigation: it holds the two entities and creates the fragment
 * on demand, identified by a fixed key.
 */
package ua.renlalix.cb.ui.corp_cards.reissue_card;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

public class CorporateCardReissueScreen extends FragmentScreen {
    private final CorporateEntity corporateEntity;
    private final CorporateCardEntity corporateCardEntity;

    public CorporateCardReissueScreen(CorporateEntity corporateEntity, CorporateCardEntity corporateCardEntity) {
        this.corporateEntity = corporateEntity;
        this.corporateCardEntity = corporateCardEntity;
    }

    /**
     * Each call creates a new fragment, with both entities placed in its arguments through
     * newInstance.
     */
    @Override
    public Fragment getFragment() {
        return CorporateCardReissueFragment.newInstance(corporateEntity, corporateCardEntity);
    }

    /**
     * The key is a constant, so every instance of this screen reports the same key whatever
     * entities it holds.
     */
    @Override
    public String getScreenKey() {
        return "CorporateCardReissueScreen";
    }
}

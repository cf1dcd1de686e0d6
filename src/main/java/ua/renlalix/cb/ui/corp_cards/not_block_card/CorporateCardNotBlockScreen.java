/*
 * Navigation screen that holds the corporate and card entities and builds the not-block fragment
 * from them through newInstance. Each getFragment call creates a new fragment. Every instance
 * returns the same fixed screen key.
 */
package ua.renlalix.cb.ui.corp_cards.not_block_card;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;

public class CorporateCardNotBlockScreen extends FragmentScreen {
    private final CorporateEntity corporateEntity;
    private final CorporateCardEntity corporateCardEntity;

    public CorporateCardNotBlockScreen(CorporateEntity corporateEntity,
                                       CorporateCardEntity corporateCardEntity) {
        this.corporateEntity = corporateEntity;
        this.corporateCardEntity = corporateCardEntity;
    }

    @Override
    public Fragment getFragment() {
        return CorporateCardNotBlockFragment.newInstance(corporateEntity, corporateCardEntity);
    }

    @Override
    public String getScreenKey() {
        return "CorporateCardNotLockScreen";
    }
}

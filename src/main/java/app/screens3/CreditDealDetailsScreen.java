/*
 * Navigation destination for one credit deal's details. The constructor copies three values out of
 * the params object, and getFragment turns them into fragment arguments through
 * CreditDealDetailsArgs.fromCreditDeal.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import navigation.CreditDealDetailsParams;
import app.base.FragmentScreen;
import ua.renlalix.cb.core.entity.CreditDealEntity;
import ua.renlalix.cb.presentation.ui.credits.deal_details.CreditDealDetailsArgs;
import ua.renlalix.cb.presentation.ui.credits.deal_details.CreditDealDetailsFragment;

public class CreditDealDetailsScreen extends FragmentScreen {

    private final CreditDealEntity deal;
    private final String dealId;
    private final String dealType;

    /**
     * The params object itself is not kept; only the references read here are.
     */
    public CreditDealDetailsScreen(CreditDealDetailsParams params) {
        this.deal = params.getDeal();
        this.dealId = params.getCompanyName();
        this.dealType = params.getCompanyId();
    }

    @Override
    public Fragment getFragment() {
        return CreditDealDetailsFragment.newInstance(CreditDealDetailsArgs.fromCreditDeal(dealId, dealType, deal));
    }
}

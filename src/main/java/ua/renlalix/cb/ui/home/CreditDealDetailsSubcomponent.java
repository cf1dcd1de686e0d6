/*
 * Member injector for CreditDealDetailsFragment; the nested Factory receives a fragment instance
 * and returns an injector that fills its dependencies.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.presentation.ui.credits.deal_details.CreditDealDetailsFragment;

public interface CreditDealDetailsSubcomponent extends AndroidInjector<CreditDealDetailsFragment> {

    interface Factory extends AndroidInjector.Factory<CreditDealDetailsFragment> { }
}

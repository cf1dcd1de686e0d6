/*
 * Member injector for AddCardConfirmFragment; the nested Factory takes the fragment instance and
 * returns the injector that fills its fields.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.corp_cards.add_card_confirm.AddCardConfirmFragment;

public interface AddCardConfirmSubcomponent extends AndroidInjector<AddCardConfirmFragment> {
	interface Factory extends AndroidInjector.Factory<AddCardConfirmFragment> { }
}

/*
 * Chooses the payments action ViewModel by session state. When SessionData reports offline it
 * creates DemoPaymentsActionViewModel, and otherwise it creates PaymentsActionViewModel, through
 * the parent's creators map in both cases.
 */
package ua.renlalix.cb.ui.payments;

import androidx.lifecycle.ViewModel;

import app.config.SessionData;

import java.util.Map;

import javax.inject.Provider;

import ua.renlalix.cb.presentation.di.AppViewModelFactory;

public class PaymentsActionViewModelFactory extends AppViewModelFactory {

	private final SessionData config;

	public PaymentsActionViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators, SessionData config) {
		super(creators);
		this.config = config;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		// The requested modelClass is ignored; the cast only satisfies the generic return type.
		if(config.isOffline()) {
			//noinspection unchecked
			return super.create((Class<T>) DemoPaymentsActionViewModel.class);
		}
		//noinspection unchecked
		return super.create((Class<T>) PaymentsActionViewModel.class);
	}
}

/*
 * Dagger factory for StatementsViewModelFactory. It holds providers for the view model creator map
 * and for SessionData; get reads both and builds a new factory through newInstance.
 */
package ua.renlalix.cb.ui.statements_accounts;

import androidx.lifecycle.ViewModel;

import app.config.SessionData;

import java.util.Map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatementsViewModelFactory_Factory implements Factory<StatementsViewModelFactory> {
	private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

	private final Provider<SessionData> configProvider;

	public StatementsViewModelFactory_Factory(
			Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
			Provider<SessionData> configProvider) {
		this.creatorsProvider = creatorsProvider;
		this.configProvider = configProvider;
	}

	public static StatementsViewModelFactory_Factory create(
			Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
			Provider<SessionData> configProvider) {
		// Only stores the two providers; neither is resolved until get runs.
		return new StatementsViewModelFactory_Factory(creatorsProvider, configProvider);
	}

	public static StatementsViewModelFactory newInstance(
			Map<Class<? extends ViewModel>, Provider<ViewModel>> creators,
			SessionData config) {
		return new StatementsViewModelFactory(creators, config);
	}

	@Override
	public StatementsViewModelFactory get() {
		// The creator map and config are read at each get, so every new factory sees them as their
		// providers return them at that moment.
		return newInstance(creatorsProvider.get(), configProvider.get());
	}
}

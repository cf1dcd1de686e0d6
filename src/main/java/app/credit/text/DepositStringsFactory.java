/*
 * Dagger factory that returns a new DepositStrings on every get call. Its storage is still unset
 * and must be supplied through setDepositsStorage.
 */
package app.credit.text;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DepositStringsFactory implements Factory<DepositStrings> {

	private final Provider<AppContextProvider> contextProvider;

	public DepositStringsFactory(Provider<AppContextProvider> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public DepositStrings get() {
		return new DepositStrings(contextProvider.get());
	}

	public static DepositStringsFactory create(Provider<AppContextProvider> contextProvider) {
		return new DepositStringsFactory(contextProvider);
	}
}

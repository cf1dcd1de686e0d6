/*
 * Dagger factory that returns a new CreditLimitStrings, built from the AppContextProvider its
 * Provider supplies.
 */
package app.credit.text;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.context.AppContextProvider;

public final class CreditLimitStringsFactory implements Factory<CreditLimitStrings> {

	private final Provider<AppContextProvider> provider;

	public CreditLimitStringsFactory(Provider<AppContextProvider> provider) {
		this.provider = provider;
	}

	public static CreditLimitStringsFactory create(Provider<AppContextProvider> provider) {
		return new CreditLimitStringsFactory(provider);
	}

	@Override
	public CreditLimitStrings get() {
		// Calls provider.get() each time, so no instance is shared between calls.
		return new CreditLimitStrings(provider.get());
	}
}

/*
 * Dagger factory that creates a new CreditConditionsStrings from the AppContextProvider its
 * Provider supplies.
 */
package app.credit.text;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.context.AppContextProvider;

public final class CreditConditionsStringsFactory implements Factory<CreditConditionsStrings> {

	private final Provider<AppContextProvider> provider;

	public CreditConditionsStringsFactory(Provider<AppContextProvider> provider) {
		this.provider = provider;
	}

	public static CreditConditionsStringsFactory create(Provider<AppContextProvider> provider) {
		return new CreditConditionsStringsFactory(provider);
	}

	@Override
	public CreditConditionsStrings get() {
		// The constructor of CreditConditionsStrings reads the package name at once, so the
		// provider must already return a usable context here.
		return new CreditConditionsStrings(provider.get());
	}
}

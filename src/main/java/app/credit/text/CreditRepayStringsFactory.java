/*
 * Dagger factory producing a new CreditRepayStrings for each get() from the supplied
 * AppContextProvider.
 */
package app.credit.text;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.context.AppContextProvider;

public final class CreditRepayStringsFactory implements Factory<CreditRepayStrings> {

	private final Provider<AppContextProvider> provider;

	public CreditRepayStringsFactory(Provider<AppContextProvider> provider) {
		this.provider = provider;
	}

	public static CreditRepayStringsFactory create(Provider<AppContextProvider> provider) {
		return new CreditRepayStringsFactory(provider);
	}

	@Override
	public CreditRepayStrings get() {
		// A new instance is made on every call.
		return new CreditRepayStrings(provider.get());
	}
}

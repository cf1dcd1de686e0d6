/*
 * Dagger factory that builds a new CreditStrings from the supplied AppContextProvider on each
 * get().
 */
package app.credit.text;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.context.AppContextProvider;

public final class CreditStringsFactory implements Factory<CreditStrings> {

	private final Provider<AppContextProvider> provider;

	public CreditStringsFactory(Provider<AppContextProvider> provider) {
		this.provider = provider;
	}

	public static CreditStringsFactory create(Provider<AppContextProvider> provider) {
		return new CreditStringsFactory(provider);
	}

	@Override
	public CreditStrings get() {
		// CreditStrings reads the package name in its constructor, so the context must be
		// available at this point.
		return new CreditStrings(provider.get());
	}
}

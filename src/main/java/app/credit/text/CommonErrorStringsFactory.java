/*
 * Dagger factory that builds a new CommonErrorStrings on each get call. It asks the provider for
 * the context at that moment rather than at construction.
 */
package app.credit.text;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommonErrorStringsFactory implements Factory<CommonErrorStrings> {

	private final Provider<AppContextProvider> contextProvider;

	public CommonErrorStringsFactory(Provider<AppContextProvider> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public CommonErrorStrings get() {
		return new CommonErrorStrings(contextProvider.get());
	}

	/**
	 * Static creator equivalent to calling the constructor with the same provider.
	 */
	public static CommonErrorStringsFactory create(Provider<AppContextProvider> contextProvider) {
		return new CommonErrorStringsFactory(contextProvider);
	}

}

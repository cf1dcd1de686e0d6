/*
 * Dagger factory that builds a new CommonMessages around whatever AppContextProvider its Provider
 * returns.
 */
package app.credit.text;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.context.AppContextProvider;

public final class CommonMessagesFactory implements Factory<CommonMessages> {

	private final Provider<AppContextProvider> provider;

	public CommonMessagesFactory(Provider<AppContextProvider> provider) {
		this.provider = provider;
	}

	public static CommonMessagesFactory create(Provider<AppContextProvider> provider) {
		return new CommonMessagesFactory(provider);
	}

	@Override
	public CommonMessages get() {
		// The provider is queried on every get(), so each call returns a new instance.
		return new CommonMessages(provider.get());
	}
}

/*
 * Dagger factory that returns a new SmartIdErrorMessages, built from whatever AppContextProvider
 * its Provider yields.
 */
package app.credit.text;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.context.AppContextProvider;

public final class SmartIdErrorMessagesFactory implements Factory<SmartIdErrorMessages> {

	private final Provider<AppContextProvider> provider;

	public SmartIdErrorMessagesFactory(Provider<AppContextProvider> provider) {
		this.provider = provider;
	}

	public static SmartIdErrorMessagesFactory create(Provider<AppContextProvider> provider) {
		return new SmartIdErrorMessagesFactory(provider);
	}

	@Override
	public SmartIdErrorMessages get() {
		// The provider is read on each call, so every get() gives a separate instance.
		return new SmartIdErrorMessages(provider.get());
	}
}

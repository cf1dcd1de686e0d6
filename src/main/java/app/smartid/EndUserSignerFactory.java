/*
 * Dagger factory that builds an EndUserSigner from providers of the app context and the session
 * data.
 */
package app.smartid;

import app.config.SessionData;
import app.context.AppContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndUserSignerFactory implements Factory<EndUserSigner> {
	private final Provider<AppContextProvider> contextProvider;
	private final Provider<SessionData> configProvider;

	public EndUserSignerFactory(Provider<AppContextProvider> contextProvider, Provider<SessionData> configProvider) {
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
	}

	public static EndUserSignerFactory create(Provider<AppContextProvider> contextProvider, Provider<SessionData> configProvider) {
		return new EndUserSignerFactory(contextProvider, configProvider);
	}

	/**
	 * Unscoped: every call resolves both providers and constructs a new signer, which repeats the
	 * full library setup.
	 */
	@Override
	public EndUserSigner get() {
		return new EndUserSigner(this.contextProvider.get(), this.configProvider.get());
	}
}

package app.credit.text;

import qa.d_2;
import vc.a_2;
import app.context.AppContextProvider;

/**
 * Creates a new SmartIdErrorMessages on each get call, using the context the provider returns at
 * that time.
 */
public final class SmartIdErrorMessagesFactory implements d_2<SmartIdErrorMessages> {

	private final a_2<AppContextProvider> provider;

	public SmartIdErrorMessagesFactory(a_2<AppContextProvider> provider) {
		this.provider = provider;
	}

	public static SmartIdErrorMessagesFactory create(a_2<AppContextProvider> provider) {
		return new SmartIdErrorMessagesFactory(provider);
	}

	@Override
	public SmartIdErrorMessages get() {
		return new SmartIdErrorMessages(provider.get());
	}
}

package app.credit.text;

import qa.d_2;
import vc.a_2;
import app.context.AppContextProvider;

/**
 * Creates a new CommonMessages on each get call from the provider's current context.
 */
public final class CommonMessagesFactory implements d_2<CommonMessages> {

	private final a_2<AppContextProvider> provider;

	public CommonMessagesFactory(a_2<AppContextProvider> provider) {
		this.provider = provider;
	}

	public static CommonMessagesFactory create(a_2<AppContextProvider> provider) {
		return new CommonMessagesFactory(provider);
	}

	@Override
	public CommonMessages get() {
		return new CommonMessages(provider.get());
	}
}

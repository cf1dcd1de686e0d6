package app.credit.text;

import qa.d_2;
import vc.a_2;
import app.context.AppContextProvider;

/**
 * Returns a new CreditStrings per get call, built from the provider's current context.
 */
public final class CreditStringsFactory implements d_2<CreditStrings> {

	private final a_2<AppContextProvider> provider;

	public CreditStringsFactory(a_2<AppContextProvider> provider) {
		this.provider = provider;
	}

	public static CreditStringsFactory create(a_2<AppContextProvider> provider) {
		return new CreditStringsFactory(provider);
	}

	@Override
	public CreditStrings get() {
		return new CreditStrings(provider.get());
	}
}

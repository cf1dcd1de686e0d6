package app.credit.text;

import qa.d_2;
import vc.a_2;
import app.context.AppContextProvider;

/**
 * Builds a new CreditRepayStrings on each get call using the provider's current context.
 */
public final class CreditRepayStringsFactory implements d_2<CreditRepayStrings> {

	private final a_2<AppContextProvider> provider;

	public CreditRepayStringsFactory(a_2<AppContextProvider> provider) {
		this.provider = provider;
	}

	public static CreditRepayStringsFactory create(a_2<AppContextProvider> provider) {
		return new CreditRepayStringsFactory(provider);
	}

	@Override
	public CreditRepayStrings get() {
		return new CreditRepayStrings(provider.get());
	}
}

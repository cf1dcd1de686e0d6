package app.credit.text;

import qa.d_2;
import vc.a_2;
import app.context.AppContextProvider;

/**
 * Each get call returns a new CreditLimitStrings bound to the context the provider supplies.
 */
public final class CreditLimitStringsFactory implements d_2<CreditLimitStrings> {

	private final a_2<AppContextProvider> provider;

	public CreditLimitStringsFactory(a_2<AppContextProvider> provider) {
		this.provider = provider;
	}

	public static CreditLimitStringsFactory create(a_2<AppContextProvider> provider) {
		return new CreditLimitStringsFactory(provider);
	}

	@Override
	public CreditLimitStrings get() {
		return new CreditLimitStrings(provider.get());
	}
}

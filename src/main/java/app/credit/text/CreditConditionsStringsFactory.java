package app.credit.text;

import qa.d_2;
import vc.a_2;
import app.context.AppContextProvider;

/**
 * Builds a new CreditConditionsStrings on each get call, taking its context from the supplied
 * provider at that moment.
 */
public final class CreditConditionsStringsFactory implements d_2<CreditConditionsStrings> {

	private final a_2<AppContextProvider> provider;

	public CreditConditionsStringsFactory(a_2<AppContextProvider> provider) {
		this.provider = provider;
	}

	public static CreditConditionsStringsFactory create(a_2<AppContextProvider> provider) {
		return new CreditConditionsStringsFactory(provider);
	}

	@Override
	public CreditConditionsStrings get() {
		return new CreditConditionsStrings(provider.get());
	}
}

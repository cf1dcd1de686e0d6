package app.credit.text;

import app.context.AppContextProvider;
import qa.d_2;
import vc.a_2;

/**
 * Builds a new DepositStrings per get() call with the context from the provider; storage must be
 * set separately.
 */
public final class DepositStringsFactory implements d_2<DepositStrings> {

	private final a_2<AppContextProvider> contextProvider;

	public DepositStringsFactory(a_2<AppContextProvider> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public DepositStrings get() {
		return new DepositStrings(contextProvider.get());
	}

	public static DepositStringsFactory create(a_2<AppContextProvider> contextProvider) {
		return new DepositStringsFactory(contextProvider);
	}
}

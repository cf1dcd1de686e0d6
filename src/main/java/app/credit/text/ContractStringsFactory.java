package app.credit.text;

import app.context.AppContextProvider;
import qa.d_2;
import vc.a_2;

/**
 * Returns a new ContractStrings on each get() call from the provided context.
 */
public final class ContractStringsFactory implements d_2<ContractStrings> {

	private final a_2<AppContextProvider> contextProvider;

	public ContractStringsFactory(a_2<AppContextProvider> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public ContractStrings get() {
		return new ContractStrings(contextProvider.get());
	}

	public static ContractStringsFactory create(a_2<AppContextProvider> contextProvider) {
		return new ContractStringsFactory(contextProvider);
	}

}

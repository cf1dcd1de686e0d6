/*
 * Dagger factory that creates a new ContractStrings on each get call, using the context the
 * provider supplies at that moment.
 */
package app.credit.text;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContractStringsFactory implements Factory<ContractStrings> {

	private final Provider<AppContextProvider> contextProvider;

	public ContractStringsFactory(Provider<AppContextProvider> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public ContractStrings get() {
		return new ContractStrings(contextProvider.get());
	}

	public static ContractStringsFactory create(Provider<AppContextProvider> contextProvider) {
		return new ContractStringsFactory(contextProvider);
	}

}

/*
 * Dagger factory that builds a ContractPageIterator around the FeaRepository its provider
 * supplies.
 */
package contracts.paging;

import app.account.FeaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractPageIteratorProvider implements Factory<ContractPageIterator> {
    private final Provider<FeaRepository> apiProvider;

    public ContractPageIteratorProvider(Provider<FeaRepository> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ContractPageIteratorProvider create(Provider<FeaRepository> apiProvider) {
        return new ContractPageIteratorProvider(apiProvider);
    }

    @Override
    public ContractPageIterator get() {
        // A new iterator per get(), so callers never share offset, total or loading state.
        return new ContractPageIterator(apiProvider.get());
    }
}

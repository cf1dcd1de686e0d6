package contracts.paging;

import app.account.FeaRepository;

import qa.d_2;

import vc.a_2;

/**
 * Builds a new iterator on every get(), so each consumer has its own offset and loading state.
 */
public final class ContractPageIteratorProvider implements d_2<ContractPageIterator> {
    private final a_2<FeaRepository> apiProvider;

    public ContractPageIteratorProvider(a_2<FeaRepository> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ContractPageIteratorProvider create(a_2<FeaRepository> apiProvider) {
        return new ContractPageIteratorProvider(apiProvider);
    }

    @Override
    public ContractPageIterator get() {
        // The repository is taken from the provider on each call rather than once in the
        // constructor.
        return new ContractPageIterator(apiProvider.get());
    }
}

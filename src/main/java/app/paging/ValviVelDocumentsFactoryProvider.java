/*
 * Dependency-injection factory that builds a new ValviVelDocumentsDataSourceFactory on each get,
 * using the client the provider returns at that moment, so each caller gets its own filter, period
 * and expanded state.
 */
package app.paging;

import dagger.internal.Factory;

import reporting.ValviVelClient;

import javax.inject.Provider;

public final class ValviVelDocumentsFactoryProvider implements Factory<ValviVelDocumentsDataSourceFactory> {
    private final Provider<ValviVelClient> repository;

    public ValviVelDocumentsFactoryProvider(Provider<ValviVelClient> repository) {
        this.repository = repository;
    }

    public static ValviVelDocumentsFactoryProvider create(Provider<ValviVelClient> repository) {
        return new ValviVelDocumentsFactoryProvider(repository);
    }

    @Override
    public ValviVelDocumentsDataSourceFactory get() {
        return new ValviVelDocumentsDataSourceFactory(repository.get());
    }
}

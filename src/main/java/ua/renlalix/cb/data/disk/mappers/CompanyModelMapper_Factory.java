/*
 * Dagger factory that builds a CompanyModelMapper from a provided DocInfoModelMapper. Unlike the
 * factories without inputs, create makes a new factory each call because it holds the provider.
 */
package ua.renlalix.cb.data.disk.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyModelMapper_Factory implements Factory<CompanyModelMapper> {
    private final Provider<DocInfoModelMapper> docInfoModelMapperProvider;

    public CompanyModelMapper_Factory(Provider<DocInfoModelMapper> docInfoModelMapperProvider) {
        this.docInfoModelMapperProvider = docInfoModelMapperProvider;
    }

    public static CompanyModelMapper_Factory create(Provider<DocInfoModelMapper> docInfoModelMapperProvider) {
        return new CompanyModelMapper_Factory(docInfoModelMapperProvider);
    }

    public static CompanyModelMapper newInstance(DocInfoModelMapper docInfoModelMapper) {
        return new CompanyModelMapper(docInfoModelMapper);
    }

    @Override
    public CompanyModelMapper get() {
        // Asks the provider for a DocInfoModelMapper on every get, so whether mappers share one
        // depends on how that provider is bound.
        return newInstance(docInfoModelMapperProvider.get());
    }
}

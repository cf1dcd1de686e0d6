/*
 * Dagger factory that builds a new CreditOrderDetailsIconMapper on each get() call, passing it the
 * context taken from the injected provider at that moment.
 */
package app.creditorder;

import app.context.AppContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditOrderDetailsIconMapperFactory implements Factory<CreditOrderDetailsIconMapper> {

    private final Provider<AppContextProvider> contextProvider;

    public CreditOrderDetailsIconMapperFactory(Provider<AppContextProvider> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CreditOrderDetailsIconMapperFactory create(Provider<AppContextProvider> contextProvider) {
        return new CreditOrderDetailsIconMapperFactory(contextProvider);
    }

    @Override
    public CreditOrderDetailsIconMapper get() {
        // The provider is asked on each call, so every mapper gets the context current at
        // creation.
        return new CreditOrderDetailsIconMapper(contextProvider.get());
    }

}

/*
 * Dagger factory that builds a new CreditOrderFieldValidator on each get() call, giving it the
 * context the injected provider returns at that time.
 */
package app.creditorder;

import app.context.AppContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditOrderFieldValidatorFactory implements Factory<CreditOrderFieldValidator> {

    private final Provider<AppContextProvider> contextProvider;

    public CreditOrderFieldValidatorFactory(Provider<AppContextProvider> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CreditOrderFieldValidatorFactory create(Provider<AppContextProvider> contextProvider) {
        // Static entry point wrapping the provider in a new factory.
        return new CreditOrderFieldValidatorFactory(contextProvider);
    }

    @Override
    public CreditOrderFieldValidator get() {
        return new CreditOrderFieldValidator(contextProvider.get());
    }

}

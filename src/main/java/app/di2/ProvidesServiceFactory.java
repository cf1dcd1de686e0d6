/*
 * Supplies a PaymentErrorHandler for dependency injection by asking
 * FeatureModule.provideFeatureThree for one, fed with an AppContextProvider and ErrorTransformers
 * taken from two providers. The static create and provideService methods let callers build the
 * factory, or run the provision step, without an instance; get joins the two.
 */
package app.di2;

import app.errors.ErrorTransformers;
import app.errors.PaymentErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesServiceFactory implements Factory<PaymentErrorHandler> {
    private final FeatureModule module;
    private final Provider<app.context.AppContextProvider> firstProvider;
    private final Provider<ErrorTransformers> secondProvider;

    public ProvidesServiceFactory(FeatureModule module,
                                  Provider<app.context.AppContextProvider> firstProvider,
                                  Provider<ErrorTransformers> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvidesServiceFactory create(FeatureModule module,
                                                Provider<app.context.AppContextProvider> firstProvider,
                                                Provider<ErrorTransformers> secondProvider) {
        return new ProvidesServiceFactory(module, firstProvider, secondProvider);
    }

    /**
     * Throws NullPointerException with the given message when the module returns null, so callers
     * never receive a null handler.
     */
    public static PaymentErrorHandler provideService(FeatureModule instance, app.context.AppContextProvider first, ErrorTransformers second) {
        return Preconditions.checkNotNull(instance.provideFeatureThree(first, second), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentErrorHandler get() {
        // Both providers are queried on every call, so whether the handler's inputs are shared or
        // fresh depends on how those providers are scoped.
        return provideService(module, firstProvider.get(), secondProvider.get());
    }
}

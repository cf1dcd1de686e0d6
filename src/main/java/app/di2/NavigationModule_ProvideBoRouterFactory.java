package app.di2;

import app.navigation4.PaymentsDelegatingRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideBoRouterFactory implements Factory<PaymentsDelegatingRouter> {
    private final NavigationModule module;

    public NavigationModule_ProvideBoRouterFactory(NavigationModule module) {
        this.module = module;
    }

    @Override
    public PaymentsDelegatingRouter get() {
        // Calls the module on every get(); this factory does no caching of its own.
        return provideBoRouter(module);
    }

    public static NavigationModule_ProvideBoRouterFactory create(NavigationModule module) {
        return new NavigationModule_ProvideBoRouterFactory(module);
    }

    public static PaymentsDelegatingRouter provideBoRouter(NavigationModule instance) {
        // A null from the module method throws NullPointerException with this message instead of
        // being injected.
        return Preconditions.checkNotNull(instance.provideBoRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

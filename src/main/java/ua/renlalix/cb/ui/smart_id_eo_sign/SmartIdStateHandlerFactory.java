/*
 * Supplies ErrorViewStateHandler instances to Dagger. On each get it fetches an AppContextProvider
 * from its provider and passes it to SmartIdEoSignModule.provideSmartIdStateHandler, which returns
 * a new handler every time. The constructor and create only store the module and the provider, so
 * no dependency is resolved before get.
 */
package ua.renlalix.cb.ui.smart_id_eo_sign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.context.AppContextProvider;

import ua.renlalix.cb.ui.smart_id.view_state_handler.ErrorViewStateHandler;

import javax.inject.Provider;

public final class SmartIdStateHandlerFactory implements Factory<ErrorViewStateHandler> {
    private final SmartIdEoSignModule module;

    private final Provider<AppContextProvider> dependenciesProvider;

    public SmartIdStateHandlerFactory(SmartIdEoSignModule module,
                                      Provider<AppContextProvider> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static SmartIdStateHandlerFactory create(SmartIdEoSignModule module,
                                                    Provider<AppContextProvider> dependenciesProvider) {
        return new SmartIdStateHandlerFactory(module, dependenciesProvider);
    }

    /**
     * Proxies {@link SmartIdEoSignModule#provideSmartIdStateHandler(AppContextProvider)}.
     */
    public static ErrorViewStateHandler provideSmartIdStateHandler(SmartIdEoSignModule instance,
                                                              AppContextProvider dependencies
    ) {
        // The static form lets a caller that already holds the module and the context build a
        // handler without a factory instance. It applies the same non-null rule as get and throws
        // NullPointerException if the module returns null.
        return Preconditions.checkNotNull(instance.provideSmartIdStateHandler(dependencies
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ErrorViewStateHandler get() {
        return provideSmartIdStateHandler(
                module, dependenciesProvider.get()
        );
    }
}

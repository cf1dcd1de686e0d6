package ua.renlalix.cb.ui.smart_id;

import app.config.SessionData;
import app.context.AppContextProvider;
import app.crypto.KeyStoreManager;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static helper for the encrypt binding; a null from the module method is turned into an
 * exception.
 */
public final class SmartIdModule_ProvideEncryptStrategyFactory implements Factory<KeyStoreManager> {
    public static KeyStoreManager provideEncryptStrategy(SmartIdModule instance,
                                                         AppContextProvider context,
                                                         SessionData sessionData,
                                                         ProfileAccountRouter router,
                                                         ResourceProvider resource) {
        // Same null check as the decrypt binding, so KeyStoreManager consumers never receive null
        // from here.
        return Preconditions.checkNotNull(
                instance.provideEncryptStrategy(context, sessionData, router, resource),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

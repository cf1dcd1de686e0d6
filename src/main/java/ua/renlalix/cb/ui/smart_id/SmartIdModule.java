/*
 * Dagger module that binds two crypto interfaces to biometric strategy objects. Both strategies
 * are built from the same four dependencies: the app context, session data, router and resources.
 */
package ua.renlalix.cb.ui.smart_id;

import app.context.AppContextProvider;
import app.config.SessionData;
import app.crypto.BiometricCipherStore;
import app.crypto.KeyStoreManager;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import strategy.BiometricDecryptStrategy;
import strategy.BiometricEncryptStrategy;

import dagger.Module;
import dagger.Provides;

@Module
public class SmartIdModule {

    /**
     * A request for KeyStoreManager yields a BiometricEncryptStrategy; the method carries no scope
     * annotation, so each request builds a new object.
     */
    @Provides
    KeyStoreManager provideEncryptStrategy(AppContextProvider context, SessionData sessionData,
                                           ProfileAccountRouter router, ResourceProvider resource) {
        return new BiometricEncryptStrategy(context, sessionData, router, resource);
    }

    /**
     * BiometricCipherStore is served by BiometricDecryptStrategy, which is built from the same
     * arguments as the encrypt strategy above.
     */
    @Provides
    BiometricCipherStore provideDecryptStrategy(AppContextProvider context, SessionData sessionData,
                                                ProfileAccountRouter router, ResourceProvider resource) {
        return new BiometricDecryptStrategy(context, sessionData, router, resource);
    }
}

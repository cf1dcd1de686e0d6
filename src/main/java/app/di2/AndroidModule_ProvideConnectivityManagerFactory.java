/*
 * Dagger factory for ConnectivityManager. It keeps the AndroidModule and a Provider of
 * Application. On each get() it resolves the Application and hands both to the static helper,
 * which calls the module's connectivity-service lookup and refuses a null result.
 */
package app.di2;

import android.app.Application;
import android.net.ConnectivityManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AndroidModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
    private final AndroidModule module;

    private final Provider<Application> applicationProvider;

    public AndroidModule_ProvideConnectivityManagerFactory(AndroidModule module,
                                                           Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ConnectivityManager get() {
        // Nothing is stored between calls; each get() repeats the provider lookup and the module
        // call.
        return provideConnectivityManager(module, applicationProvider.get());
    }

    public static AndroidModule_ProvideConnectivityManagerFactory create(AndroidModule module,
                                                                         Provider<Application> applicationProvider) {
        return new AndroidModule_ProvideConnectivityManagerFactory(module, applicationProvider);
    }

    /**
     * Static entry point shared with get(); checkNotNull turns a null service into a
     * NullPointerException with the message below instead of letting null reach an injection site.
     */
    public static ConnectivityManager provideConnectivityManager(AndroidModule instance, Application application) {
        return Preconditions.checkNotNull(
                instance.provideConnectivityManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}

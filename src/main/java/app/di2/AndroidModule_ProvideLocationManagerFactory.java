/*
 * Dagger factory for LocationManager built from an AndroidModule and a Provider of Application.
 * get() resolves the Application and delegates to the static provideLocationManager, which calls
 * the module's location-service lookup through the application context and null-checks the
 * outcome.
 */
package app.di2;

import android.app.Application;
import android.location.LocationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AndroidModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
    private final AndroidModule module;

    private final Provider<Application> applicationProvider;

    public AndroidModule_ProvideLocationManagerFactory(AndroidModule module,
                                                       Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LocationManager get() {
        // Each call repeats both the provider lookup and the system-service lookup; no state is
        // kept between calls.
        return provideLocationManager(module, applicationProvider.get());
    }

    public static AndroidModule_ProvideLocationManagerFactory create(AndroidModule module,
                                                                     Provider<Application> applicationProvider) {
        return new AndroidModule_ProvideLocationManagerFactory(module, applicationProvider);
    }

    /**
     * checkNotNull throws a NullPointerException with the message below when the lookup gives
     * null, so callers never receive a null manager.
     */
    public static LocationManager provideLocationManager(AndroidModule instance, Application application) {
        return Preconditions.checkNotNull(
                instance.provideLocationManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}

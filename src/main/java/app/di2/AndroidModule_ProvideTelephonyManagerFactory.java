/*
 * Dagger factory for TelephonyManager. It keeps the AndroidModule and a Provider of Application.
 * On demand it resolves the Application and asks the module for the telephony service from the
 * application context. The static helper rejects null.
 */
package app.di2;

import android.app.Application;
import android.telephony.TelephonyManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AndroidModule_ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
    private final AndroidModule module;

    private final Provider<Application> applicationProvider;

    public AndroidModule_ProvideTelephonyManagerFactory(AndroidModule module,
                                                        Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TelephonyManager get() {
        // Every get() repeats the Application lookup and the service lookup; the factory itself
        // holds only its two constructor arguments.
        return provideTelephonyManager(module, applicationProvider.get());
    }

    public static AndroidModule_ProvideTelephonyManagerFactory create(AndroidModule module,
                                                                      Provider<Application> applicationProvider) {
        return new AndroidModule_ProvideTelephonyManagerFactory(module, applicationProvider);
    }

    /**
     * Static so it can run without a factory; if the telephony lookup returns null, checkNotNull
     * throws a NullPointerException carrying the message below.
     */
    public static TelephonyManager provideTelephonyManager(AndroidModule instance, Application application) {
        return Preconditions.checkNotNull(
                instance.provideTelephonyManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}

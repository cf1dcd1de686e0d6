/*
 * Dagger factory for Resources: it pairs an AndroidModule with a Provider of Application and, on
 * each get(), returns the application's Resources through a null-checked static helper.
 */
package app.di2;

import android.app.Application;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AndroidModule_ProvideResourcesFactory implements Factory<Resources> {
    private final AndroidModule module;

    private final Provider<Application> applicationProvider;

    public AndroidModule_ProvideResourcesFactory(AndroidModule module,
                                                 Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Resources get() {
        // The Application is resolved from its provider every time, and the module reads
        // getResources() again on every call.
        return provideResources(module, applicationProvider.get());
    }

    public static AndroidModule_ProvideResourcesFactory create(AndroidModule module,
                                                               Provider<Application> applicationProvider) {
        return new AndroidModule_ProvideResourcesFactory(module, applicationProvider);
    }

    /**
     * Static helper used by get(); a null from getResources() becomes a NullPointerException with
     * the message below.
     */
    public static Resources provideResources(AndroidModule instance, Application application) {
        return Preconditions.checkNotNull(
                instance.provideResources(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}

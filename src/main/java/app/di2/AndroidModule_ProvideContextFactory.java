/*
 * Dagger factory that yields the locale-wrapped Context from AndroidModule.provideContext, given
 * the module and a Provider of Application, and checks the result is not null.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AndroidModule_ProvideContextFactory implements Factory<Context> {
    private final AndroidModule module;

    private final Provider<Application> applicationProvider;

    public AndroidModule_ProvideContextFactory(AndroidModule module,
                                               Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        // The Application is fetched from its provider on each call, and the module wraps it again
        // every time; no Context is cached here.
        return provideContext(module, applicationProvider.get());
    }

    public static AndroidModule_ProvideContextFactory create(AndroidModule module,
                                                             Provider<Application> applicationProvider) {
        return new AndroidModule_ProvideContextFactory(module, applicationProvider);
    }

    /**
     * Static so a component can call it directly; a null from the locale wrapping makes
     * checkNotNull throw a NullPointerException with the message below.
     */
    public static Context provideContext(AndroidModule instance, Application application) {
        return Preconditions.checkNotNull(
                instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger factory that produces AccountManager instances from an AndroidModule and a Provider of
 * Application. get() takes the Application from its provider and passes both to the static
 * provideAccountManager. That method calls the module and runs the result through
 * Preconditions.checkNotNull.
 */
package app.di2;

import android.accounts.AccountManager;
import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AndroidModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
    private final AndroidModule module;

    private final Provider<Application> applicationProvider;

    public AndroidModule_ProvideAccountManagerFactory(AndroidModule module,
                                                      Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AccountManager get() {
        return provideAccountManager(module, applicationProvider.get());
    }

    public static AndroidModule_ProvideAccountManagerFactory create(AndroidModule module,
                                                                    Provider<Application> applicationProvider) {
        return new AndroidModule_ProvideAccountManagerFactory(module, applicationProvider);
    }

    /**
     * Static, so it can be called without a factory instance; if the module's account-service
     * lookup yields null, checkNotNull throws a NullPointerException with the message below
     * instead of returning it.
     */
    public static AccountManager provideAccountManager(AndroidModule instance, Application application) {
        return Preconditions.checkNotNull(
                instance.provideAccountManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}

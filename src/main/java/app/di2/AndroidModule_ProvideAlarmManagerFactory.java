/*
 * Dagger factory for AlarmManager: it holds an AndroidModule and a Provider of Application, and on
 * demand sends the resolved Application through the module's alarm-service lookup with a null
 * check.
 */
package app.di2;

import android.app.AlarmManager;
import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AndroidModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
    private final AndroidModule module;

    private final Provider<Application> applicationProvider;

    public AndroidModule_ProvideAlarmManagerFactory(AndroidModule module,
                                                    Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AlarmManager get() {
        // The Application is resolved anew on every call, so any caching comes from that
        // provider's own binding, not from this factory.
        return provideAlarmManager(module, applicationProvider.get());
    }

    public static AndroidModule_ProvideAlarmManagerFactory create(AndroidModule module,
                                                                  Provider<Application> applicationProvider) {
        return new AndroidModule_ProvideAlarmManagerFactory(module, applicationProvider);
    }

    /**
     * A null from getSystemService makes checkNotNull throw a NullPointerException carrying the
     * message below.
     */
    public static AlarmManager provideAlarmManager(AndroidModule instance, Application application) {
        return Preconditions.checkNotNull(
                instance.provideAlarmManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}

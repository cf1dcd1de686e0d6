/*
 * Supplies the application's default SharedPreferences through AppModule.provideSharedPreferences,
 * resolving the Application on every get(). The returned store is the default preferences file for
 * the app context, distinct from the named review and update files that AppModule opens.
 */
package app.di2;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> application;

  public SharedPreferencesFactory(Provider<Application> application) {
    this.application = application;
  }

  public static SharedPreferencesFactory create(Provider<Application> application) {
    return new SharedPreferencesFactory(application);
  }

  public static SharedPreferences provide(Application application) {
    return Preconditions.checkNotNull(AppModule.provideSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    return provide(application.get());
  }
}

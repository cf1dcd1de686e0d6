/*
 * Supplies an AppUpdateManager through AppModule.provideUpdateData, which pairs a Play Core update
 * manager with the private app_update_data preferences. Each get() resolves the Application and
 * builds these objects anew.
 */
package app.di2;

import android.app.Application;

import app.core.AppUpdateManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UpdateDataFactory implements Factory<AppUpdateManager> {
  private final Provider<Application> application;

  public UpdateDataFactory(Provider<Application> application) {
    this.application = application;
  }

  public static UpdateDataFactory create(Provider<Application> application) {
    return new UpdateDataFactory(application);
  }

  public static AppUpdateManager provide(Application application) {
    return Preconditions.checkNotNull(AppModule.provideUpdateData(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppUpdateManager get() {
    return provide(application.get());
  }
}

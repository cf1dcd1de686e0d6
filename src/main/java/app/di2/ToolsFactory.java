/*
 * Supplies a ResourceProvider, implemented as a ContextResourceProvider over the Application,
 * through the static AppModule.provideTools. The Application is resolved on each get() and a new
 * provider object is returned every time.
 */
package app.di2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.resources.ResourceProvider;

public final class ToolsFactory implements Factory<ResourceProvider> {
  private final Provider<Application> application;

  public ToolsFactory(Provider<Application> application) {
    this.application = application;
  }

  public static ToolsFactory create(Provider<Application> application) {
    return new ToolsFactory(application);
  }

  public static ResourceProvider provide(Application application) {
    return Preconditions.checkNotNull(AppModule.provideTools(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResourceProvider get() {
    return provide(application.get());
  }
}

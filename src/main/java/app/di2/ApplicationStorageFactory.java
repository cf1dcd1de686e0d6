/*
 * Supplies a ChannelChangeHandler by resolving the Application on each get() and passing it to the
 * static AppModule.provideStorage, so no module instance is held. A null result is turned into a
 * NullPointerException by checkNotNull.
 */
package app.di2;

import android.app.Application;

import channel.ChannelChangeHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationStorageFactory implements Factory<ChannelChangeHandler> {
  private final Provider<Application> application;

  public ApplicationStorageFactory(Provider<Application> application) {
    this.application = application;
  }

  public static ApplicationStorageFactory create(Provider<Application> application) {
    return new ApplicationStorageFactory(application);
  }

  public static ChannelChangeHandler provide(Application application) {
    return Preconditions.checkNotNull(AppModule.provideStorage(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChannelChangeHandler get() {
    return provide(application.get());
  }
}

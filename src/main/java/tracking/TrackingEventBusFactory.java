/*
 * Dagger factory that builds a new TrackingEventBus on every get() call, passing in the
 * ProfileAccountRouter its provider returns at that moment. The static create() just wraps the
 * constructor.
 */
package tracking;

import app.navigation2.ProfileAccountRouter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackingEventBusFactory implements Factory<TrackingEventBus> {
  private final Provider<ProfileAccountRouter> routerProvider;

  public TrackingEventBusFactory(Provider<ProfileAccountRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static TrackingEventBusFactory create(Provider<ProfileAccountRouter> routerProvider) {
    return new TrackingEventBusFactory(routerProvider);
  }

  @Override
  public TrackingEventBus get() {
    return new TrackingEventBus(routerProvider.get());
  }
}

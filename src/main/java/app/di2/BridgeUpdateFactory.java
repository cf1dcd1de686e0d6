/*
 * Supplies a PushTokenManager from the Application, a SharedPreferences and a FlutterBridge,
 * passed to the static AppModule.provideBridgeUpdate. Each get() resolves the three providers
 * again, so the bridge provider is invoked every time a manager is requested.
 */
package app.di2;

import android.app.Application;
import android.content.SharedPreferences;

import app.core.PushTokenManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ua.renlalix.cb.bridge.FlutterBridge;

public final class BridgeUpdateFactory implements Factory<PushTokenManager> {
  private final Provider<Application> application;

  private final Provider<SharedPreferences> preferences;

  private final Provider<FlutterBridge> bridge;

  public BridgeUpdateFactory(Provider<Application> application,
      Provider<SharedPreferences> preferences, Provider<FlutterBridge> bridge) {
    this.application = application;
    this.preferences = preferences;
    this.bridge = bridge;
  }

  public static BridgeUpdateFactory create(Provider<Application> application,
      Provider<SharedPreferences> preferences, Provider<FlutterBridge> bridge) {
    return new BridgeUpdateFactory(application, preferences, bridge);
  }

  public static PushTokenManager provide(Application application,
      SharedPreferences sharedPreferences, FlutterBridge bridge) {
    return Preconditions.checkNotNull(AppModule.provideBridgeUpdate(application, sharedPreferences, bridge), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PushTokenManager get() {
    // Resolves the Application first, then preferences, then the bridge; a provider that throws
    // ends the call before the module runs.
    return provide(application.get(), preferences.get(), bridge.get());
  }
}

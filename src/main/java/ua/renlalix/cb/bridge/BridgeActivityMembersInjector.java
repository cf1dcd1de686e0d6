/*
 * Sets BridgeActivity's three package-private fields through static setters, while whole-instance
 * injectMembers throws UnsupportedOperationException.
 */
package ua.renlalix.cb.bridge;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import app.config.SessionData;

public final class BridgeActivityMembersInjector implements MembersInjector<BridgeActivity> {
  @Override
  public void injectMembers(BridgeActivity instance) {
    // BridgeActivity does not rely on this path, since its onCreate injects itself through a
    // Dagger component.
    throw new UnsupportedOperationException();
  }

  public static void injectSessionSettings(BridgeActivity instance, SessionData sessionSettings) {
    instance.sessionSettings = sessionSettings;
  }

  public static void injectDispatchingInjector(BridgeActivity instance,
      DispatchingAndroidInjector<Object> dispatchingInjector) {
    instance.dispatchingInjector = dispatchingInjector;
  }

  public static void injectFlutterBridge(BridgeActivity instance, FlutterBridge flutterBridge) {
    instance.flutterBridge = flutterBridge;
  }
}

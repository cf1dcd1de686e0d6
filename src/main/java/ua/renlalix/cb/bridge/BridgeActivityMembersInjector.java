package ua.renlalix.cb.bridge;

import app.config.SessionData;

/**
 * Sets BridgeActivity's package-private injected fields from generated component code.
 */
public final class BridgeActivityMembersInjector implements na.b_2<BridgeActivity> {
  public static void injectSessionSettings(BridgeActivity instance, SessionData sessionSettings) {
    instance.sessionSettings = sessionSettings;
  }

  public static void injectDispatchingInjector(BridgeActivity instance,
      oa.c_2<Object> dispatchingInjector) {
    instance.dispatchingInjector = dispatchingInjector;
  }

  public static void injectFlutterBridge(BridgeActivity instance, FlutterBridge flutterBridge) {
    instance.flutterBridge = flutterBridge;
  }
}

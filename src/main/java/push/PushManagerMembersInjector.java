/*
 * Dagger members-injector for PushManager with one static setter per injected field; the setters
 * write package-private fields directly, so this class must stay in PushManager's package.
 */
package push;

import android.content.SharedPreferences;

import app.config.UserSession;
import app.push.PushTypeRouter;

import dagger.MembersInjector;

import channel.ChannelChangeHandler;

import ua.renlalix.cb.bridge.FlutterBridge;

public final class PushManagerMembersInjector implements MembersInjector<PushManager> {
    @Override
    public void injectMembers(PushManager instance) {
        // Calling injectMembers on an instance throws, so only the static per-field setters can be
        // used.
        throw new UnsupportedOperationException();
    }

    public static void injectSender(PushManager instance, ChannelChangeHandler sender) {
        instance.sender = sender;
    }

    public static void injectMapper(PushManager instance, PushTypeRouter mapper) {
        instance.mapper = mapper;
    }

    public static void injectBridge(PushManager instance, FlutterBridge bridge) {
        instance.bridge = bridge;
    }

    public static void injectPreferences(PushManager instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectSettings(PushManager instance, UserSession settings) {
        instance.settings = settings;
    }
}

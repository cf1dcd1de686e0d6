/*
 * Gives push-handling code one entry point to injected collaborators: it picks a converter for a
 * payload, decides whether pushes are suppressed, forwards raw data to the channel handler and
 * passes new tokens to the Flutter bridge. Every field is filled by the constructor's injection,
 * so no method works on an instance before construction finishes.
 */
package push;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.config.UserSession;
import app.push.PushTypeRouter;
import app.util.Converter;

import java.util.Map;

import javax.inject.Inject;

import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.injection.components.DaggerAppComponent;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.core.entity.PushToken;
import channel.ChannelChangeHandler;

public class PushManager {

    @Inject
    PushTypeRouter mapper;
    @Inject
    FlutterBridge bridge;
    @Inject
    ChannelChangeHandler sender;
    @Inject
    SharedPreferences preferences;
    @Inject
    UserSession settings;

    public PushManager() {
        // Builds a component on top of the application's component and injects this instance, so
        // the app component must already exist.
        DaggerAppComponent.builder().appComponent(Privat24App.getAppComponent()).build().inject(this);
    }

    public Converter<PushPayload, PushMessage> map(PushPayload payload) {
        return mapper.map(payload);
    }


    public boolean isPushDisabled() {
        // Pushes count as disabled when no login is stored or the user turned notifications off; a
        // missing preference counts as enabled.
        return TextUtils.isEmpty(settings.getLogin()) || !preferences.getBoolean("key_notifications_enabled", true);
    }

    public void handleData(Map<String, String> data) {
        sender.handle(data);
    }

    public void onTokenReceived(PushToken token) {
        bridge.updateToken(token);
    }
}

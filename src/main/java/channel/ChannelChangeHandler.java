/*
 * Keeps the last reported channel in private SharedPreferences, so it survives restarts, and keeps
 * the last incoming message only in memory. Push maps and bridge messages land in that one slot,
 * and the newest wins.
 */
package channel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Keeps what the Flutter module and the pushes say about the user's message channel: the
 * channel chosen last (kept across starts) and the latest message received on it.
 */
public class ChannelChangeHandler {

    private static final String PREFS = "channel_storage";
    private static final String KEY_CHANNEL = "key_channel";

    private final SharedPreferences preferences;

    private Object lastMessage;

    public ChannelChangeHandler(Application application) {
        this.preferences = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The bridge reported another channel; its payload is stored as text. */
    public void onChannelChanged(Object channel) {
        // String.valueOf turns a channel of 3 into "3". A null channel puts null, which
        // SharedPreferences treats as removing the key, and apply() writes in the background.
        preferences.edit().putString(KEY_CHANNEL, channel == null ? null : String.valueOf(channel)).apply();
    }

    /** A message that came through the Flutter bridge. */
    public void handleMessage(Object data) {
        lastMessage = data;
    }

    /** A message that came as push data. */
    public void handle(Map<String, String> data) {
        handleMessage(data);
    }

}

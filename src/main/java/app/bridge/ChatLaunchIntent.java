/*
 * Describes a screen that opens BridgeActivity with an action and its data, built only through the
 * static factories. forChannel and forHelpChannel set action "open_chat" with a channel alias and
 * type, and forMessage sets "open_message" with a JSON payload. getActivityIntent copies all four
 * values into extras.
 */
package app.bridge;

import app.base.FragmentScreen;

import android.content.Context;
import android.content.Intent;

import ua.renlalix.cb.bridge.BridgeActivity;

public class ChatLaunchIntent extends FragmentScreen {

    private final String action;
    private final String channelAlias;
    private final String channelType;
    private final String payload;

    private ChatLaunchIntent(String action, String alias, String type, String payload) {
        this.action = action;
        this.channelAlias = alias;
        this.channelType = type;
        this.payload = payload;
    }

    public static ChatLaunchIntent forChannel(String channelAlias, String channelType) {
        return new ChatLaunchIntent("open_chat", channelAlias, channelType, null);
    }

    /**
     * Delegates to forChannel with a fixed alias and type, so help chats follow the same open_chat
     * path.
     */
    public static ChatLaunchIntent forHelpChannel() {
        return forChannel("channel:help", "help");
    }

    public static ChatLaunchIntent forMessage(String messageJson) {
        return new ChatLaunchIntent("open_message", null, null, messageJson);
    }

    @Override
    public Intent getActivityIntent(Context context) {
        Intent intent = new Intent(context, BridgeActivity.class);

        // Each extra is put even when null, so for a given action the unused keys are present in
        // the intent with null values.
        intent.putExtra("key_action", action);
        intent.putExtra("key_channel_alias", channelAlias);
        intent.putExtra("key_channel_type", channelType);
        intent.putExtra("key_payload", payload);

        return intent;
    }
}

/*
 * Immutable pairing of a MessageType with a token string. The constructor stores both exactly as
 * given, null included, and the getters only return them.
 */
package ua.renlalix.cb.core.entity;

/**
 * Push token of the device and the push service that issued it.
 */
public class PushToken {

    private final MessageType type;
    private final String token;

    public PushToken(MessageType type, String token) {
        this.type = type;
        this.token = token;
    }

    public MessageType getType() {
        return type;
    }

    public String getToken() {
        return token;
    }
}

/*
 * Fixed set of eight named event kinds, carrying no data or behavior.
 */
package app.bridge;

public enum BridgeEvent {
    READY,
    CLOSE,
    HOME,
    MESSAGE,
    TOKEN_CREATE,
    UPDATE_COUNTER,
    UNAUTHORIZED,
    CHANNEL_CHANGED,
}

package events;

/**
 * Sent after a message was copied to the clipboard.
 */
public class CopySuccessEvent {
}

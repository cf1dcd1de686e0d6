/*
 * Maps an error code from the server to the text shown for it.
 */
package app.labels;

/**
 * Text for an error code returned by the server.
 */
public interface ServerMessageSource {

    String serverErrorMessage(String errorCode);
}

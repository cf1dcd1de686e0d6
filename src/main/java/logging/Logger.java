/*
 * Static wrappers over android.util.Log. Messages go at info, warn, debug or error level.
 * String.valueOf turns a null message or throwable into the text "null" rather than throwing. The
 * throwable overloads also pass the throwable so the stack trace is printed.
 */
package logging;

import android.util.Log;

/**
 * The app's static log: messages and caught errors go to the Android log under one tag.
 */
public final class Logger {

    private static final String TAG = "CB";

    private Logger() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(Throwable t) {
        Log.w(TAG, String.valueOf(t), t);
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(Throwable t) {
        Log.d(TAG, String.valueOf(t), t);
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    /**
     * Logs exactly as error(Throwable) does, as does logException.
     */
    public static void logError(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    /**
     * The message is passed as given, without the String.valueOf wrapping the other methods use.
     */
    public static void logError(Throwable t, String message) {
        Log.e(TAG, message, t);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}

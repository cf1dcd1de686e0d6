/*
 * Static wrappers around android.util.Base64 with the NO_WRAP flag, so encoded text comes out as
 * one line with no line terminator at its end.
 */
package app.core;

import android.util.Base64;

import java.io.IOException;

/**
 * Base64 text to bytes and back (standard alphabet, no line breaks).
 */
public final class Base64Decoder {

    private Base64Decoder() {
    }

    public static byte[] decode(String value) {
        return Base64.decode(value, Base64.NO_WRAP);
    }

    /** Callers catch IOException, as from a stream encoder; this one does not throw it. */
    public static String encode(byte[] data) throws IOException {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

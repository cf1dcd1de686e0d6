// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-common/-core, not served): decoder.DecoderException.
package com.google.android.exoplayer2.decoder;

/** Thrown when a decoder error occurs. */
public class DecoderException extends Exception {

    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(Throwable cause) {
        super(cause);
    }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}

// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-common/-core, not served): Format.
// Only used as a type by the decoder classes in app/decoder.
package com.google.android.exoplayer2;

/** The format of a media stream. */
public final class Format {
}

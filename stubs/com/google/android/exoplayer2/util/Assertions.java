// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-common/-core, not served): util.Assertions.
package com.google.android.exoplayer2.util;

import android.text.TextUtils;

/** Checks that throw when a condition does not hold. */
public final class Assertions {

    private Assertions() {
    }

    /**
     * Always checks; the library checks only while ExoPlayerLibraryInfo.ASSERTIONS_ENABLED holds,
     * which it does by default.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException();
        }
        return string;
    }
}

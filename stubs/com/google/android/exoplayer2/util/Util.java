// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-common/-core, not served): util.Util.
package com.google.android.exoplayer2.util;

import android.os.Build;

public final class Util {

    /** The API level of the device, as in Build.VERSION.SDK_INT. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }
}

/*
 * Internal contract adding d, destroy and e to wa.c_2; implemented by a_2 and d_2.
 */
package eightbitlab.com.blurview;

import android.graphics.Canvas;

interface b_2 extends wa.c_2 {
    void d();
    void destroy();
    boolean e(Canvas canvas);
}

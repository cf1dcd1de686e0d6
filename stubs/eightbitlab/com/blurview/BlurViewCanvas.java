// Stand-in for BlurView (com.eightbitlab:blurview 1.6.x, not served): BlurViewCanvas.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** The canvas the blurred copy is drawn into, told apart from others by its type. */
public class BlurViewCanvas extends Canvas {

    public BlurViewCanvas(Bitmap bitmap) {
        super(bitmap);
    }
}

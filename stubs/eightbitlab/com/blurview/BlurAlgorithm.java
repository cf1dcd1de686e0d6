// Stand-in for BlurView (com.eightbitlab:blurview 1.6.x, not served): BlurAlgorithm.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {

    /** Blurs the bitmap; may return it modified in place (see canModifyBitmap) or a new one. */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    void destroy();

    boolean canModifyBitmap();

    Bitmap.Config getSupportedBitmapConfig();
}

// Stand-in for BlurView (com.eightbitlab:blurview 1.6.x, not served): NoOpBlurAlgorithm.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

/** Leaves the bitmap as it is. */
public class NoOpBlurAlgorithm implements BlurAlgorithm {

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        return bitmap;
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean canModifyBitmap() {
        return true;
    }

    @Override
    public Bitmap.Config getSupportedBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }
}

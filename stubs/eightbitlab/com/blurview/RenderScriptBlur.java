// Stand-in for BlurView (com.eightbitlab:blurview 1.6.x, not served): RenderScriptBlur.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/** Blurs with RenderScript's intrinsic blur (radius up to 25), in place. */
public class RenderScriptBlur implements BlurAlgorithm {

    private final Context context;
    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        // Made on the first blur, and again after destroy; the library makes them in its
        // constructor.
        if (renderScript == null) {
            renderScript = RenderScript.create(context);
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        }
        Allocation allocation = Allocation.createFromBitmap(renderScript, bitmap);
        // New on each call; the library reuses it while the bitmap size is unchanged.
        Allocation outAllocation = Allocation.createTyped(renderScript, allocation.getType());
        blurScript.setRadius(blurRadius);
        blurScript.setInput(allocation);
        blurScript.forEach(outAllocation);
        outAllocation.copyTo(bitmap);
        allocation.destroy();
        outAllocation.destroy();
        return bitmap;
    }

    @Override
    public void destroy() {
        if (blurScript != null) {
            blurScript.destroy();
            renderScript.destroy();
            blurScript = null;
            renderScript = null;
        }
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

/*
 * Renders a blurred copy of a source ViewGroup for a view: k() draws the source into a downscaled
 * bitmap d through canvas c and blurs it with algorithm b, then e(canvas) draws d scaled back up
 * plus an optional overlay color. Nothing draws until i() succeeds, since n stays false until then
 * and destroy() clears it again. Redraws come from the listener a(true) registers or from each e
 * call.
 */
package eightbitlab.com.blurview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class a_2 implements b_2 {
    final View e;
    private Drawable o;
    private wa.a_2 b;
    private float a = 16f;
    private Bitmap d;
    private wa.b_2 c;
    private final int[] h = new int[2];
    private final int[] i = new int[2];
    private final e_2 j = new e_2(8f);
    private float k = 1f;
    private final ViewGroup g;
    private boolean p;
    private boolean n;
    private boolean m = true;
    private int f;
    private final Paint q = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * Re-renders the blur before each frame and returns true so the frame goes ahead.
     */
    private final ViewTreeObserver.OnPreDrawListener l =
            new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    k();
                    return true;
                }
            };
    /**
     * Starts with c_2 as the algorithm and sizes from the view's current measured size; d()
     * repeats this sizing with whatever size the view has then.
     */
    a_2(View blurredView, ViewGroup sourceView, int overlayColor) {
        this.g = sourceView;
        this.e = blurredView;
        this.f = overlayColor;
        this.b = new c_2();
        i(blurredView.getMeasuredWidth(), blurredView.getMeasuredHeight());
    }

    /**
     * Bitmap size should depend on the size ot this BlurView on the screen.
     * Downscaling ensures faster blurring
     */
    private void g(int width, int height) {
        // j yields the bitmap width (a), height (b) and the factor c kept in k, which e and j()
        // use to map between view and bitmap pixels.
        final e_2.a_2 blurSizes = j.d(width, height);
        k = blurSizes.c;
        d = Bitmap.createBitmap(blurSizes.a, blurSizes.b, b.a());
    }

    private void h() {
        d = b.c(d, a);
        if (!b.b()) {
            c.setBitmap(d);
        }
    }

    /**
     * Set up Canvas properly so that it takes the View's offset over another View into account and
     * scales
     * everything according to different bitmap bitmap and View sizes.
     */
    private void j() {
        final int[] absoluteRootViewLocation = h;
        final int[] absoluteSelfViewLocation = i;

        g.getLocationOnScreen(absoluteRootViewLocation);
        e.getLocationOnScreen(absoluteSelfViewLocation);

        // Worked example: source at screen x 100, view at x 300 and k of 8 give left 200;
        // translating by -25 then scaling by 1/8 maps source x 200, the view's left edge, to
        // bitmap x 0, so only the area under the view lands in d, shrunk eightfold.
        final int left = absoluteSelfViewLocation[0] -
                absoluteRootViewLocation[0];
        final int top = absoluteSelfViewLocation[1] -
                absoluteRootViewLocation[1];

        final float scaleFactorH = k;
        final float scaleFactorW = k;

        final float scaledLeftPosition = -left / scaleFactorW;
        final float scaledTopPosition = -top / scaleFactorH;
        c.translate(scaledLeftPosition, scaledTopPosition);
        c.scale(1 / scaleFactorW, 1 / scaleFactorH);
    }

    @Override
    public wa.c_2 a(boolean autoUpdate) {
        // The listener is always removed first, so repeated a(true) calls never register it twice
        // and a(false) leaves it off.
        e.getViewTreeObserver()
                .removeOnPreDrawListener(l);

        if (autoUpdate) {
            e
                    .getViewTreeObserver()
                    .addOnPreDrawListener(l);
        }

        return this;
    }

    @Override
    public wa.c_2 b(wa.a_2 algorithm) {
        this.b = algorithm;
        return this;
    }

    @Override
    public wa.c_2 c(boolean rootBlur) {
        this.p = rootBlur;
        return this;
    }

    @Override
    public void d() {
        i(e.getMeasuredWidth(), e.getMeasuredHeight());
    }

    @Override
    public void destroy() {
        a(false);
        b.destroy();
        n = false;
    }

    @Override
    public boolean e(Canvas canvas) {
        if (m && n) {
            // Any wa.b_2 canvas, such as c during k(), gets nothing drawn and a false result;
            // every other canvas gets true.
            if (canvas instanceof wa.b_2) {
                // drawing into the internal blur canvas itself
                return false;
            } else {
                k();
                canvas.save();
                canvas.scale(k, k);
                canvas.drawBitmap(d, 0, 0, q);
                canvas.restore();
                if (f != Color.TRANSPARENT) {
                    canvas.drawColor(f);
                }
            }
        }
        return true;
    }


    @Override
    public wa.c_2 f(float radius) {
        a = radius;
        return this;
    }

    /**
     * 更新尺寸
     * 尺寸为零时关闭绘制。
     * 在其余情况下分配位图并启用模糊功能。
     */
    void i(int width, int height) {
        if (j.b(width, height)) {
            // Will not draw now. Saving CPU power.
            e.setWillNotDraw(true);
        } else {
            // Enabling BlurView if it wasn't previously
            e.setWillNotDraw(false);
            g(width, height);
            c = new wa.b_2(d);
            n = true;
            if (p) {
                j();
            }
        }

    }

    void k() {
        if (m && n) {
            if (o == null) {
                // Transparent image
                d.eraseColor(Color.TRANSPARENT);
            } else {
                o.draw(c);
            }

            // With rootBlur the transform set in i() stays on c; otherwise it is applied inside
            // save/restore on each pass, so repeated calls never stack translations.
            if (p) {
                g.draw(c);
            } else {
                c.save();
                j();
                g.draw(c);
                c.restore();
            }

            h();
        }
    }
}

/*
 * Implements b_2 with no effect: setters return this without storing anything, d and destroy do
 * nothing, and e returns true without drawing onto the canvas.
 */
package eightbitlab.com.blurview;

import android.graphics.Canvas;

class d_2 implements b_2 {
    @Override
    public wa.c_2 a(boolean autoUpdate) {
        return this;
    }

    @Override
    public wa.c_2 b(wa.a_2 algorithm) {
        return this;
    }

    @Override
    public wa.c_2 c(boolean rootBlur) {
        return this;
    }

    @Override
    public void d() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean e(Canvas canvas) {
        return true;
    }

    @Override
    public wa.c_2 f(float radius) {
        return this;
    }
}

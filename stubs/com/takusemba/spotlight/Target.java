// Stand-in for Spotlight 2.x (com.takusemba.spotlight, not served): Target.
package com.takusemba.spotlight;

import android.graphics.PointF;
import android.view.View;

import com.takusemba.spotlight.effet.Effect;
import com.takusemba.spotlight.effet.EmptyEffect;
import com.takusemba.spotlight.shape.RoundedRectangle;
import com.takusemba.spotlight.shape.Shape;

/** One place to spotlight: anchor, shape, effect, the overlay shown with it, and its listener. */
public class Target {

    private final PointF anchor;
    private final Shape shape;
    private final Effect effect;
    private final View overlay;
    private final OnTargetListener listener;

    private Target(PointF anchor, Shape shape, Effect effect, View overlay, OnTargetListener listener) {
        this.anchor = anchor;
        this.shape = shape;
        this.effect = effect;
        this.overlay = overlay;
        this.listener = listener;
    }

    public PointF getAnchor() {
        return anchor;
    }

    public Shape getShape() {
        return shape;
    }

    public Effect getEffect() {
        return effect;
    }

    public View getOverlay() {
        return overlay;
    }

    public OnTargetListener getListener() {
        return listener;
    }

    public static class Builder {

        private PointF anchor = new PointF(0f, 0f);
        private Shape shape = new RoundedRectangle(100f, 100f, 0f);
        private Effect effect = new EmptyEffect();
        private View overlay;
        private OnTargetListener listener;

        /**
         * Coordinates only here; the library's builder also takes a View or a PointF as the
         * anchor.
         */
        public Builder setAnchor(float x, float y) {
            this.anchor = new PointF(x, y);
            return this;
        }

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setEffect(Effect effect) {
            this.effect = effect;
            return this;
        }

        public Builder setOverlay(View overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder setOnTargetListener(OnTargetListener listener) {
            this.listener = listener;
            return this;
        }

        public Target build() {
            return new Target(anchor, shape, effect, overlay, listener);
        }
    }
}

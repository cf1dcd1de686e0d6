// Stand-in for Spotlight 2.x (com.takusemba.spotlight, not served): Spotlight.
// Targets are shown one after another without the library's animations.
package com.takusemba.spotlight;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/** Spotlights its targets one at a time over the container. */
public class Spotlight {

    private static final int NO_POSITION = -1;

    private final SpotlightView spotlight;
    private final List<Target> targets;
    private final ViewGroup container;
    private final OnSpotlightListener spotlightListener;
    private int currentIndex = NO_POSITION;

    private Spotlight(SpotlightView spotlight, List<Target> targets, ViewGroup container,
            OnSpotlightListener spotlightListener) {
        this.spotlight = spotlight;
        this.targets = targets;
        this.container = container;
        this.spotlightListener = spotlightListener;
    }

    /** Shows the spotlight with its first target. */
    public void start() {
        container.addView(spotlight, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (spotlightListener != null) {
            spotlightListener.onStarted();
        }
        show(0);
    }

    /** Moves to the next target; after the last one, finishes. */
    public void next() {
        show(currentIndex + 1);
    }

    public void previous() {
        if (currentIndex - 1 >= 0) {
            show(currentIndex - 1);
        }
    }

    /** Ends the current target and removes the spotlight. */
    public void finish() {
        endCurrentTarget();
        container.removeView(spotlight);
        if (spotlightListener != null) {
            spotlightListener.onEnded();
        }
    }

    /**
     * Private here; in the library, show(index) is public.
     */
    private void show(int index) {
        if (index >= targets.size()) {
            finish();
            return;
        }
        endCurrentTarget();
        currentIndex = index;
        Target target = targets.get(index);
        spotlight.setTarget(target);
        if (target.getListener() != null) {
            target.getListener().onStarted();
        }
    }

    private void endCurrentTarget() {
        if (currentIndex != NO_POSITION) {
            Target current = targets.get(currentIndex);
            currentIndex = NO_POSITION;
            if (current.getListener() != null) {
                current.getListener().onEnded();
            }
        }
    }

    public static class Builder {

        /**
         * Always used: unlike the library's builder, this one has no setBackgroundColorRes or
         * setBackgroundColorInt.
         */
        private static final int DEFAULT_OVERLAY_COLOR = 0x6000000;

        private final Activity activity;
        private List<Target> targets = new ArrayList<>();
        private long duration = 1000L;
        private TimeInterpolator interpolator = new DecelerateInterpolator(2f);
        private ViewGroup container;
        private OnSpotlightListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTargets(List<Target> targets) {
            if (targets.isEmpty()) {
                throw new IllegalArgumentException("targets should not be empty. ");
            }
            this.targets = targets;
            return this;
        }

        /**
         * Kept but never read, as is the interpolator from setAnimation; the library animates with
         * both.
         */
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setAnimation(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setOnSpotlightListener(OnSpotlightListener listener) {
            this.listener = listener;
            return this;
        }

        public Spotlight build() {
            ViewGroup root = container != null ? container : (ViewGroup) activity.getWindow().getDecorView();
            return new Spotlight(new SpotlightView(activity, DEFAULT_OVERLAY_COLOR), targets, root, listener);
        }
    }
}

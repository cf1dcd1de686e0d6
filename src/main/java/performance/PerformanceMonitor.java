/*
 * Counts slow stretches of frames on one screen by hooking Choreographer's per-frame callback. The
 * constructor starts watching at once. pause and stop unregister the callback, and resume
 * registers it again, optionally keeping a partly filled window. Each doFrame call posts itself
 * again, because a posted frame callback fires only once, and the setters take effect from the
 * next frame. Choreographer.getInstance is per thread, so all calls belong on the thread whose
 * frames are watched.
 */
package performance;

import android.app.Activity;
import android.view.Choreographer;

import logging.Logger;

/**
 * Watches the frame rate of a screen. While running and tracking is on, it measures the frames of
 * each window of windowSize frames; a window whose frames took longer than thresholdSeconds in
 * total is counted as slow and, with reporting on, logged.
 */
public class PerformanceMonitor implements Choreographer.FrameCallback {

    private final String screenName;
    private int windowSize = 60;
    private float thresholdSeconds = 1.0F;
    private boolean trackingEnabled = true;
    private boolean reportingEnabled = true;
    private boolean debug;

    private boolean running;
    /**
     * Frame time of the window's first frame. The window's length is measured from it, not from
     * the frame before it.
     */
    private long windowStartNanos;
    private long lastFrameNanos;
    private int framesInWindow;
    /**
     * Only grows, and is never reset. stop reports it in debug mode.
     */
    private int slowWindows;

    public PerformanceMonitor(Activity activity) {
        this.screenName = activity.getClass().getSimpleName();
        start();
    }

    public void setWindowSize(int windowSize) {
        this.windowSize = windowSize;
    }

    public void setThresholdSeconds(float thresholdSeconds) {
        this.thresholdSeconds = thresholdSeconds;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public void setReportingEnabled(boolean reportingEnabled) {
        this.reportingEnabled = reportingEnabled;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void pause() {
        if (running) {
            running = false;
            Choreographer.getInstance().removeFrameCallback(this);
            if (debug) Logger.debug("PerformanceMonitor pause " + screenName);
        }
    }

    /**
     * A retained fragment keeps the current window; otherwise measuring starts over.
     */
    public void resume(boolean retained) {
        if (!retained) {
            framesInWindow = 0;
            lastFrameNanos = 0;
        }
        start();
    }

    public void stop() {
        pause();
        if (debug) Logger.debug("PerformanceMonitor stop " + screenName + ", slow windows: " + slowWindows);
    }

    private void start() {
        if (!running) {
            running = true;
            // One posted callback at a time: the running flag keeps start from registering twice,
            // which would count every frame twice.
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) return;
        if (trackingEnabled) {
            // A fresh window starts at its first frame, so a window of N frames spans N-1
            // intervals. With 60 frames at 60 fps (16.7 ms apart) that is 59 × 16.7 ≈ 0.98 s,
            // under the 1 s threshold. At 50 fps it is 59 × 20 = 1.18 s, which counts as a slow
            // window.
            if (lastFrameNanos == 0 || framesInWindow == 0) {
                windowStartNanos = frameTimeNanos;
            }
            lastFrameNanos = frameTimeNanos;
            framesInWindow++;
            if (framesInWindow >= windowSize) {
                float seconds = (frameTimeNanos - windowStartNanos) / 1_000_000_000F;
                if (seconds > thresholdSeconds) {
                    slowWindows++;
                    if (reportingEnabled) {
                        Logger.log("Slow frames on " + screenName + ": " + windowSize + " frames in " + seconds + " s");
                    }
                }
                framesInWindow = 0;
            }
            Choreographer.getInstance().postFrameCallback(this);
        } else {
            // Nothing is measured without tracking, so frames are not watched until start() again.
            running = false;
        }
    }
}

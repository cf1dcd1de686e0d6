// Stand-in for BlurView (com.eightbitlab:blurview 1.6.x, not served): SizeScaler.
package eightbitlab.com.blurview;

/**
 * Scales a view size down for blurring; the width is rounded up to a multiple of 64 and the
 * height follows with the same factor.
 */
public class SizeScaler {

    private static final int ROUNDING_VALUE = 64;
    private final float scaleFactor;

    public SizeScaler(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    Size scale(int width, int height) {
        int scaledWidth = roundSize(downscaleSize(width));
        float roundingScaleFactor = (float) width / scaledWidth;
        int scaledHeight = (int) Math.ceil(height / roundingScaleFactor);
        return new Size(scaledWidth, scaledHeight, roundingScaleFactor);
    }

    boolean isZeroSized(int measuredWidth, int measuredHeight) {
        return downscaleSize(measuredHeight) == 0 || downscaleSize(measuredWidth) == 0;
    }

    private int roundSize(int value) {
        if (value % ROUNDING_VALUE == 0) {
            return value;
        }
        return value - (value % ROUNDING_VALUE) + ROUNDING_VALUE;
    }

    private int downscaleSize(float value) {
        return (int) Math.ceil(value / scaleFactor);
    }

    static class Size {

        final int width;
        final int height;
        // the scale of the rounded size against the original one
        final float scaleFactor;

        Size(int width, int height, float scaleFactor) {
            this.width = width;
            this.height = height;
            this.scaleFactor = scaleFactor;
        }
    }
}

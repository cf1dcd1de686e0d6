/*
 * A static-only helper, made non-instantiable by its private constructor.
 */
package image;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

/**
 * Binding helper that gives an ImageView a round background of the given colour.
 */
public final class ImageAdapters {

    private ImageAdapters() {
    }

    /**
     * Each call creates a new oval drawable and replaces the whole background. The oval stretches
     * to the view's bounds, so it is round only on a square view.
     */
    public static void setRoundColor(ImageView view, int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        view.setBackground(circle);
    }
}

// Stand-in for BlurView (com.eightbitlab:blurview 1.6.x, not served): BlurView.
// The view keeps the settings made through setupWith but draws its content unblurred; the
// blurring controllers of the library are not part of this stand-in.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private final Settings settings = new Settings();

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The root whose content would show blurred behind this view. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        // A second call keeps the earlier settings and only swaps the root, where the library
        // builds a new controller with default settings.
        settings.rootView = rootView;
        return settings;
    }

    private static final class Settings implements BlurViewFacade {

        ViewGroup rootView;
        boolean autoUpdate = true;
        BlurAlgorithm algorithm = new NoOpBlurAlgorithm();
        boolean fixedTransformationMatrix;
        float radius = 16f;

        @Override
        public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
            autoUpdate = enabled;
            return this;
        }

        @Override
        public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        @Override
        public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
            fixedTransformationMatrix = hasFixedTransformationMatrix;
            return this;
        }

        @Override
        public BlurViewFacade setBlurRadius(float radius) {
            this.radius = radius;
            return this;
        }
    }
}

// Stand-in for BlurView (com.eightbitlab:blurview 1.6.x, not served): BlurViewFacade.
package eightbitlab.com.blurview;

/** The settings of a BlurView, chained. */
public interface BlurViewFacade {

    /**
     * The library's facade also has setBlurEnabled, setOverlayColor and setFrameClearDrawable.
     */
    BlurViewFacade setBlurAutoUpdate(boolean enabled);

    BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm);

    BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix);

    BlurViewFacade setBlurRadius(float radius);
}

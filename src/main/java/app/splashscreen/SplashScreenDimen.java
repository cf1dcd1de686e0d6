/*
 * Integer identifiers for the splash-screen icon dimensions: sizes, mask sizes and mask strokes,
 * each with and without an icon background, so code can fetch every dimension by name.
 */
package app.splashscreen;

public final class SplashScreenDimen {
    public static final int splashscreen_icon_mask_size_no_background = 2131165629;
    public static final int splashscreen_icon_mask_size_with_background = 2131165630;
    public static final int splashscreen_icon_mask_stroke_no_background = 2131165631;
    public static final int splashscreen_icon_mask_stroke_with_background = 2131165632;
    public static final int splashscreen_icon_size = 2131165633;
    public static final int splashscreen_icon_size_no_background = 2131165634;
    public static final int splashscreen_icon_size_with_background = 2131165635;
}

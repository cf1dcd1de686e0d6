/*
 * Integer identifiers for the splash-screen theme attributes, letting code refer to an attribute
 * such as the icon size or background by name.
 */
package app.splashscreen;

public final class SplashScreenAttr {
    public static final int postSplashScreenTheme = 2130969233;
    public static final int splashScreenIconSize = 2130969313;
    public static final int windowSplashScreenAnimatedIcon = 2130969497;
    public static final int windowSplashScreenAnimationDuration = 2130969498;
    public static final int windowSplashScreenBackground = 2130969499;
    public static final int windowSplashScreenIconBackgroundColor = 2130969500;
}

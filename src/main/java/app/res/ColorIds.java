/*
 * Copies color resource ids from R into plain int constants for code that takes a color resource.
 * Each value is an id, not a color. Resolve it with ContextCompat.getColor or Resources.getColor
 * before painting, because passing it straight to setTextColor or setBackgroundColor would use the
 * id's bits as the color.
 */
package app.res;

import ua.renlalix.cb.R;

/**
 * Android color resource ids; each constant is the id the resource table assigns to that color.
 */
public final class ColorIds {
    /**
     * The ids come from the build's resource table and can change from one build to the next, so
     * they must not be stored across app updates.
     */
    public static final int basicBackgroundDark = R.color.basicBackgroundDark;
    public static final int basicBackgroundLight = R.color.basicBackgroundLight;
    public static final int black = R.color.black;
    public static final int blueLight = R.color.blueLight;
    public static final int blueLightLight = R.color.blueLightLight;
    public static final int bluePrimaryDark = R.color.bluePrimaryDark;
    public static final int bluePrimaryLight = R.color.bluePrimaryLight;
    public static final int brightCyan = R.color.brightCyan;
    public static final int brownGrey = R.color.brownGrey;
    public static final int brownishGrey = R.color.brownishGrey;
    public static final int dark_tangerine = R.color.dark_tangerine;
    public static final int default_shadow_color = R.color.default_shadow_color;
    public static final int green = R.color.green;
    public static final int greenblue = R.color.greenblue;
    public static final int lavender = R.color.lavender;
    public static final int lightishBlue = R.color.lightishBlue;
    public static final int melon = R.color.melon;
    public static final int orange = R.color.orange;
    public static final int pale_tangerine = R.color.pale_tangerine;
    public static final int purpleishBlue = R.color.purpleishBlue;
    public static final int red = R.color.red;
    public static final int tangerine = R.color.tangerine;
    public static final int temp = R.color.temp;
    public static final int textIconInactiveDark = R.color.textIconInactiveDark;
    /**
     * The light and dark variants are separate resources; choosing between them is up to the
     * caller.
     */
    public static final int textIconInactiveLight = R.color.textIconInactiveLight;
    public static final int textIconPrimaryLight = R.color.textIconPrimaryLight;
    public static final int veryLightPink = R.color.veryLightPink;
    public static final int white = R.color.white;
}

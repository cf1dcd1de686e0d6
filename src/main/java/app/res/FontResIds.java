/*
 * Integer ids of the font family resources, one per style and weight, for APIs such as
 * ResourcesCompat.getFont that take a font resource id.
 */
package app.res;

public final class FontResIds {
    public static final int roboto = 2131296256;
    public static final int roboto_bold = 2131296257;
    public static final int roboto_italic = 2131296258;
    public static final int roboto_medium = 2131296259;
    public static final int roboto_regular = 2131296260;
    public static final int roboto_w400 = 2131296261;
    public static final int roboto_w500 = 2131296262;
    public static final int roboto_w600 = 2131296263;
    public static final int roboto_w700 = 2131296264;
}

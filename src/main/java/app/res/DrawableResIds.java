/*
 * Integer ids of drawable resources, including loading, phone and sign variants, for APIs that
 * take a drawable resource id.
 */
package app.res;

public final class DrawableResIds {
    public static final int box_loading       = 2131886100;
    public static final int box_loading_green = 2131886101;
    public static final int drawer            = 2131886103;
    public static final int phone_blue        = 2131886106;
    public static final int phone_green       = 2131886107;
    public static final int sign              = 2131886108;
    public static final int sign_green        = 2131886109;
}

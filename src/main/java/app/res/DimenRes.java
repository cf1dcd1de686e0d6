/*
 * Copies dimension resource ids from R into int constants. They are ids, not sizes:
 * getDimensionPixelSize rounds the resolved value to whole pixels, getDimensionPixelOffset
 * truncates it, and getDimension keeps the float.
 */
package app.res;

import ua.renlalix.cb.R;

/**
 * Android dimension resource ids; each constant is the id the resource table assigns to that
 * dimension.
 */
public final class DimenRes {
    /**
     * The names are the resource names unchanged; the size used is always the one the resource
     * holds.
     */
    public static final int action_icon_round_radius = R.dimen.action_icon_round_radius;
    public static final int calendar_item_day_size = R.dimen.calendar_item_day_size;
    public static final int chip_elevation = R.dimen.chip_elevation;
    public static final int chip_elevation_small = R.dimen.chip_elevation_small;
    public static final int default_margin_16 = R.dimen.default_margin_16;
    public static final int default_margin_24 = R.dimen.default_margin_24;
    public static final int default_margin_8 = R.dimen.default_margin_8;
    /**
     * divider and divider_margin are two separate resources, each resolved on its own.
     */
    public static final int divider = R.dimen.divider;
    public static final int divider_margin = R.dimen.divider_margin;
    public static final int list_item_margin = R.dimen.list_item_margin;
    public static final int rounded_background_radius = R.dimen.rounded_background_radius;
    public static final int rounded_background_radius_12dp = R.dimen.rounded_background_radius_12dp;
    public static final int rounded_background_radius_4dp = R.dimen.rounded_background_radius_4dp;
    public static final int card_background_stroke_width = R.dimen.card_background_stroke_width;
    public static final int select_action_height = R.dimen.select_action_height;
    public static final int title_view_item_margin = R.dimen.title_view_item_margin;
    public static final int title_view_item_size = R.dimen.title_view_item_size;
}

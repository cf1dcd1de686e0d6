/*
 * Mirrors the R.styleable tables of the custom views. A view passes its int[] to
 * obtainStyledAttributes, reads each value from the returned TypedArray at the matching index
 * constant, and recycles the array afterwards. An index has meaning only with its own view's
 * array: ShadowLayout_shadowColor read against the TitleView array would fetch a different
 * attribute or none.
 */
package app.res;

import ua.renlalix.cb.R;

/**
 * Styleable attribute sets of the custom views: each int[] lists a view's attribute ids, and each
 * View_attr index is that attribute's position in the TypedArray read with the set.
 */
public final class Styleables {
    public static final int[] AppSearchView = R.styleable.AppSearchView;
    /**
     * The android_ prefix marks a framework attribute that the view re-declares, so layouts set it
     * as android:textColor, not in the app's namespace.
     */
    public static final int AppSearchView_android_textColor = R.styleable.AppSearchView_android_textColor;
    public static final int AppSearchView_android_textSize = R.styleable.AppSearchView_android_textSize;
    public static final int[] AuthOtvView = R.styleable.AuthOtvView;
    public static final int AuthOtvView_android_textColor = R.styleable.AuthOtvView_android_textColor;
    public static final int AuthOtvView_android_textColorHint = R.styleable.AuthOtvView_android_textColorHint;
    public static final int AuthOtvView_android_tint = R.styleable.AuthOtvView_android_tint;
    public static final int[] CircularProgressBar = R.styleable.CircularProgressBar;
    /**
     * With a single attribute in the set, this index addresses the array's only entry.
     */
    public static final int CircularProgressBar_progressColor = R.styleable.CircularProgressBar_progressColor;
    public static final int[] CreditStatusView = R.styleable.CreditStatusView;
    /**
     * The attribute names carry the cs_ prefix as declared; layouts write them with that prefix in
     * the res-auto namespace.
     */
    public static final int CreditStatusView_cs_contentAlign = R.styleable.CreditStatusView_cs_contentAlign;
    public static final int CreditStatusView_cs_dateEnabled = R.styleable.CreditStatusView_cs_dateEnabled;
    public static final int CreditStatusView_cs_dateTextColor = R.styleable.CreditStatusView_cs_dateTextColor;
    public static final int CreditStatusView_cs_srcIcon = R.styleable.CreditStatusView_cs_srcIcon;
    public static final int CreditStatusView_cs_statusText = R.styleable.CreditStatusView_cs_statusText;
    public static final int CreditStatusView_cs_statusTextColor = R.styleable.CreditStatusView_cs_statusTextColor;
    public static final int CreditStatusView_cs_textLayoutMargin = R.styleable.CreditStatusView_cs_textLayoutMargin;
    /**
     * No index constant is defined here for CurrencyRateView, HorizontalProgressBar,
     * SegmentedGroup or VectorCompatTextView; only their arrays are copied.
     */
    public static final int[] CurrencyRateView = R.styleable.CurrencyRateView;
    public static final int[] CustomCompatEditText = R.styleable.CustomCompatEditText;
    public static final int CustomCompatEditText_activeLineColor = R.styleable.CustomCompatEditText_activeLineColor;
    public static final int CustomCompatEditText_inactiveLineColor = R.styleable.CustomCompatEditText_inactiveLineColor;
    public static final int[] DateRangePicker = R.styleable.DateRangePicker;
    /**
     * One index per attribute of the DateRangePicker set; a value the layout leaves out makes
     * hasValue false and the getter return the default passed in.
     */
    public static final int DateRangePicker_drp_disabledTextColor = R.styleable.DateRangePicker_drp_disabledTextColor;
    public static final int DateRangePicker_drp_primaryTextColor = R.styleable.DateRangePicker_drp_primaryTextColor;
    public static final int DateRangePicker_drp_rangeColor = R.styleable.DateRangePicker_drp_rangeColor;
    public static final int DateRangePicker_drp_rangeTextColor = R.styleable.DateRangePicker_drp_rangeTextColor;
    public static final int DateRangePicker_drp_secondaryTextColor = R.styleable.DateRangePicker_drp_secondaryTextColor;
    public static final int DateRangePicker_drp_selectedColor = R.styleable.DateRangePicker_drp_selectedColor;
    public static final int DateRangePicker_drp_selectedTextColor = R.styleable.DateRangePicker_drp_selectedTextColor;
    public static final int DateRangePicker_drp_textSize = R.styleable.DateRangePicker_drp_textSize;
    public static final int DateRangePicker_drp_titleTextSize = R.styleable.DateRangePicker_drp_titleTextSize;
    public static final int DateRangePicker_drp_todayAccentColor = R.styleable.DateRangePicker_drp_todayAccentColor;
    public static final int[] DotView = R.styleable.DotView;
    /**
     * DotView reads an active and an inactive icon; getDrawable returns null for an icon the
     * layout does not set.
     */
    public static final int DotView_activeIcon = R.styleable.DotView_activeIcon;
    public static final int DotView_inactiveIcon = R.styleable.DotView_inactiveIcon;
    /**
     * Same name as StyleRes.ExpandableView, but that one is a style id and this one is the
     * attribute array.
     */
    public static final int[] ExpandableView = R.styleable.ExpandableView;
    public static final int ExpandableView_exBottomPadding = R.styleable.ExpandableView_exBottomPadding;
    public static final int ExpandableView_exLeftPadding = R.styleable.ExpandableView_exLeftPadding;
    public static final int ExpandableView_exRightPadding = R.styleable.ExpandableView_exRightPadding;
    public static final int ExpandableView_exTint = R.styleable.ExpandableView_exTint;
    public static final int ExpandableView_exTopPadding = R.styleable.ExpandableView_exTopPadding;
    public static final int[] HorizontalProgressBar = R.styleable.HorizontalProgressBar;
    public static final int[] SegmentedGroup = R.styleable.SegmentedGroup;
    public static final int[] SelectActionView = R.styleable.SelectActionView;
    /**
     * SelectActionView mixes the framework tint with its own sav_ active and inactive colors.
     */
    public static final int SelectActionView_android_tint = R.styleable.SelectActionView_android_tint;
    public static final int SelectActionView_sav_activeColor = R.styleable.SelectActionView_sav_activeColor;
    public static final int SelectActionView_sav_inactiveColor = R.styleable.SelectActionView_sav_inactiveColor;
    /**
     * The five ShadowLayout indices are read from one TypedArray obtained with this array, and it
     * must not be read after recycle.
     */
    public static final int[] ShadowLayout = R.styleable.ShadowLayout;
    public static final int ShadowLayout_shadowColor = R.styleable.ShadowLayout_shadowColor;
    public static final int ShadowLayout_shadowDx = R.styleable.ShadowLayout_shadowDx;
    public static final int ShadowLayout_shadowDy = R.styleable.ShadowLayout_shadowDy;
    public static final int ShadowLayout_shadowHardware = R.styleable.ShadowLayout_shadowHardware;
    public static final int ShadowLayout_shadowRadius = R.styleable.ShadowLayout_shadowRadius;
    public static final int[] TitleView = R.styleable.TitleView;
    /**
     * TitleView has both the framework android:text and its own tv_text; they are separate indices
     * and can hold different values.
     */
    public static final int TitleView_android_background = R.styleable.TitleView_android_background;
    public static final int TitleView_android_text = R.styleable.TitleView_android_text;
    public static final int TitleView_android_textColor = R.styleable.TitleView_android_textColor;
    public static final int TitleView_tv_border_color = R.styleable.TitleView_tv_border_color;
    public static final int TitleView_tv_icon = R.styleable.TitleView_tv_icon;
    public static final int TitleView_tv_text = R.styleable.TitleView_tv_text;
    public static final int[] VectorCompatTextView = R.styleable.VectorCompatTextView;
}

/*
 * Holds a table of named int identifiers as public static final fields, with no methods and no
 * instance state. Of the 281 fields, 238 take their number where they are declared, and 43 are
 * declared blank and assigned in the static initializer at the end. The split matters to callers.
 * Declared values are compile-time constants that get copied into the code that reads them. Blank
 * ones are read from this class at run time, which first runs the static block.
 */
package res;

/**
 * The class is final and has no declared constructor, so Java gives it the implicit public
 * no-argument constructor; an instance carries nothing, and every use goes through the static
 * fields.
 */
public final class Attr {
    /**
     * The constant initializer makes this a constant variable. Other classes compile the number
     * 2130968578 in directly, so a change here does not reach them until they are recompiled too.
     */
    public static final int actionBarDivider = 2130968578;
    public static final int actionBarItemBackground = 2130968579;
    /**
     * Although final, this field is not a compile-time constant because it is blank. Its value
     * 2130968580 arrives only when the static block runs, so it cannot be used as a switch case
     * label or an annotation element value.
     */
    public static final int actionBarPopupTheme;
    /**
     * Reading actionBarSize from another class triggers Attr's class initialization and so runs
     * the static block. Reading a declared constant such as actionBarDivider does not, because its
     * number was already substituted at compile time.
     */
    public static final int actionBarSize;
    /**
     * actionBarSplitStyle, at 2130968582, sits three above actionBarItemBackground at 2130968579.
     * The values in between, 2130968580 and 2130968581, belong to the blank fields
     * actionBarPopupTheme and actionBarSize, so declared and static-block values interleave in one
     * rising run.
     */
    public static final int actionBarSplitStyle = 2130968582;
    public static final int actionBarStyle;
    public static final int actionBarTabBarStyle;
    public static final int actionBarTabStyle;
    public static final int actionBarTabTextStyle;
    public static final int actionBarTheme;
    public static final int actionBarWidgetTheme;
    /**
     * actionButtonStyle, at 2130968589, follows actionBarWidgetTheme, which the static block sets
     * to 2130968588; both places must be read to see the full sequence.
     */
    public static final int actionButtonStyle = 2130968589;
    public static final int actionDropDownStyle;
    /**
     * actionLayout is 2130968591, one above actionDropDownStyle's static-block value of
     * 2130968590. The declared fields after it then rise by one each up to 2130968601, where
     * actionModePopupWindowStyle takes the next slot, 2130968602.
     */
    public static final int actionLayout = 2130968591;
    public static final int actionMenuTextAppearance = 2130968592;
    public static final int actionMenuTextColor = 2130968593;
    public static final int actionModeBackground = 2130968594;
    public static final int actionModeCloseButtonStyle = 2130968595;
    public static final int actionModeCloseContentDescription = 2130968596;
    public static final int actionModeCloseDrawable = 2130968597;
    public static final int actionModeCopyDrawable = 2130968598;
    public static final int actionModeCutDrawable = 2130968599;
    public static final int actionModeFindDrawable = 2130968600;
    public static final int actionModePasteDrawable = 2130968601;
    public static final int actionModePopupWindowStyle;
    public static final int actionModeSelectAllDrawable = 2130968603;
    public static final int actionModeShareDrawable = 2130968604;
    public static final int actionModeSplitBackground = 2130968605;
    public static final int actionModeStyle;
    public static final int actionModeTheme = 2130968607;
    public static final int actionModeWebSearchDrawable = 2130968608;
    public static final int actionOverflowButtonStyle;
    public static final int actionOverflowMenuStyle;
    public static final int actionProviderClass = 2130968611;
    /**
     * actionViewClass jumps from 2130968611 to 2130968613, and activityChooserViewStyle jumps to
     * 2130968617. The numbers are not contiguous, so a new field's value cannot be worked out from
     * its position in this list.
     */
    public static final int actionViewClass = 2130968613;
    public static final int activityChooserViewStyle = 2130968617;
    public static final int alertDialogButtonGroupStyle = 2130968619;
    /**
     * These three consecutive blank fields get 2130968620, 2130968621 and 2130968622 in the static
     * block, directly after alertDialogButtonGroupStyle at 2130968619.
     */
    public static final int alertDialogCenterButtons;
    public static final int alertDialogStyle;
    public static final int alertDialogTheme;
    public static final int allowStacking = 2130968625;
    public static final int alpha = 2130968626;
    public static final int alphabeticModifiers = 2130968627;
    public static final int arrowHeadLength = 2130968633;
    public static final int arrowShaftLength = 2130968634;
    public static final int autoCompleteTextViewStyle;
    public static final int autoSizeMaxTextSize = 2130968636;
    public static final int autoSizeMinTextSize = 2130968637;
    public static final int autoSizePresetSizes = 2130968638;
    public static final int autoSizeStepGranularity = 2130968639;
    public static final int autoSizeTextType = 2130968640;
    public static final int background = 2130968641;
    public static final int backgroundSplit = 2130968648;
    public static final int backgroundStacked = 2130968649;
    public static final int backgroundTint = 2130968650;
    public static final int backgroundTintMode = 2130968651;
    public static final int barLength = 2130968655;
    public static final int borderlessButtonStyle = 2130968671;
    public static final int buttonBarButtonStyle = 2130968689;
    public static final int buttonBarNegativeButtonStyle = 2130968690;
    public static final int buttonBarNeutralButtonStyle = 2130968691;
    public static final int buttonBarPositiveButtonStyle = 2130968692;
    public static final int buttonBarStyle = 2130968693;
    public static final int buttonCompat = 2130968694;
    public static final int buttonGravity = 2130968695;
    public static final int buttonIconDimen = 2130968696;
    public static final int buttonPanelSideLayout = 2130968697;
    /**
     * buttonStyle is blank and takes 2130968699 in the static block, between buttonPanelSideLayout
     * at 2130968697 and buttonStyleSmall at 2130968700; this listing skips 2130968698.
     */
    public static final int buttonStyle;
    public static final int buttonStyleSmall = 2130968700;
    public static final int buttonTint = 2130968701;
    public static final int buttonTintMode = 2130968702;
    /**
     * checkboxStyle gets 2130968719 in the static block, and checkedTextViewStyle follows at
     * 2130968726, a gap of seven.
     */
    public static final int checkboxStyle;
    public static final int checkedTextViewStyle = 2130968726;
    public static final int closeIcon = 2130968750;
    public static final int closeItemLayout = 2130968757;
    public static final int collapseContentDescription = 2130968758;
    public static final int collapseIcon = 2130968759;
    public static final int color = 2130968762;
    /**
     * The color fields from colorAccent to colorControlNormal are blank, except
     * colorBackgroundFloating. The static block fills 2130968763 and 2130968765 to 2130968768
     * around the declared 2130968764, and colorError closes the run at 2130968769.
     */
    public static final int colorAccent;
    public static final int colorBackgroundFloating = 2130968764;
    public static final int colorButtonNormal;
    public static final int colorControlActivated;
    public static final int colorControlHighlight;
    public static final int colorControlNormal;
    public static final int colorError = 2130968769;
    /**
     * colorPrimary is blank at 2130968776, while colorPrimaryDark right after it is declared at
     * 2130968777. Only the declared one may appear where Java demands a constant expression.
     */
    public static final int colorPrimary;
    public static final int colorPrimaryDark = 2130968777;
    public static final int colorSwitchThumbNormal;
    public static final int commitIcon = 2130968788;
    public static final int contentDescription = 2130968792;
    public static final int contentInsetEnd = 2130968793;
    public static final int contentInsetEndWithActions = 2130968794;
    public static final int contentInsetLeft = 2130968795;
    public static final int contentInsetRight = 2130968796;
    public static final int contentInsetStart = 2130968797;
    public static final int contentInsetStartWithNavigation = 2130968798;
    public static final int controlBackground = 2130968805;
    public static final int customNavigationLayout = 2130968846;
    public static final int defaultQueryHint = 2130968854;
    public static final int dialogCornerRadius = 2130968856;
    public static final int dialogPreferredPadding = 2130968857;
    /**
     * dialogTheme gets 2130968858 in the static block, between dialogPreferredPadding at
     * 2130968857 and displayOptions at 2130968860.
     */
    public static final int dialogTheme;
    public static final int displayOptions = 2130968860;
    public static final int divider = 2130968861;
    public static final int dividerHorizontal = 2130968865;
    public static final int dividerPadding = 2130968866;
    public static final int dividerVertical = 2130968867;
    public static final int drawableBottomCompat = 2130968869;
    public static final int drawableEndCompat = 2130968870;
    public static final int drawableLeftCompat = 2130968873;
    public static final int drawableRightCompat = 2130968876;
    public static final int drawableSize = 2130968877;
    public static final int drawableStartCompat = 2130968879;
    public static final int drawableTint = 2130968880;
    public static final int drawableTintMode = 2130968882;
    public static final int drawableTopCompat = 2130968884;
    public static final int drawerArrowStyle = 2130968886;
    /**
     * dropDownListViewStyle gets 2130968887 in the static block, between drawerArrowStyle at
     * 2130968886 and dropdownListPreferredItemHeight at 2130968888.
     */
    public static final int dropDownListViewStyle;
    public static final int dropdownListPreferredItemHeight = 2130968888;
    public static final int editTextBackground = 2130968899;
    public static final int editTextColor = 2130968900;
    /**
     * editTextStyle gets 2130968901, the slot between editTextColor at 2130968900 and elevation at
     * 2130968902.
     */
    public static final int editTextStyle;
    public static final int elevation = 2130968902;
    public static final int expandActivityOverflowButtonDrawable = 2130968930;
    public static final int firstBaselineToTopHeight = 2130968955;
    /**
     * The twelve fields from font to fontWeight are all declared with values and run without gaps
     * from 2130968959 to 2130968970.
     */
    public static final int font = 2130968959;
    public static final int fontFamily = 2130968960;
    public static final int fontProviderAuthority = 2130968961;
    public static final int fontProviderCerts = 2130968962;
    public static final int fontProviderFetchStrategy = 2130968963;
    public static final int fontProviderFetchTimeout = 2130968964;
    public static final int fontProviderPackage = 2130968965;
    public static final int fontProviderQuery = 2130968966;
    public static final int fontProviderSystemFontFamily = 2130968967;
    public static final int fontStyle = 2130968968;
    public static final int fontVariationSettings = 2130968969;
    public static final int fontWeight = 2130968970;
    public static final int gapBetweenBars = 2130968972;
    public static final int goIcon = 2130968974;
    public static final int height = 2130968979;
    public static final int hideOnContentScroll = 2130968985;
    public static final int homeAsUpIndicator = 2130968991;
    public static final int homeLayout = 2130968992;
    public static final int icon = 2130968997;
    public static final int iconTint = 2130969003;
    public static final int iconTintMode = 2130969004;
    public static final int iconifiedByDefault = 2130969005;
    /**
     * imageButtonStyle gets 2130969008 in the static block, above iconifiedByDefault at 2130969005
     * and below indeterminateProgressStyle at 2130969012.
     */
    public static final int imageButtonStyle;
    public static final int indeterminateProgressStyle = 2130969012;
    public static final int initialActivityCount = 2130969013;
    public static final int isLightTheme = 2130969015;
    public static final int itemPadding = 2130969025;
    public static final int lastBaselineToBottomHeight = 2130969047;
    public static final int layout = 2130969053;
    public static final int lineHeight = 2130969127;
    public static final int listChoiceBackgroundIndicator = 2130969129;
    public static final int listChoiceIndicatorMultipleAnimated = 2130969130;
    public static final int listChoiceIndicatorSingleAnimated = 2130969131;
    public static final int listDividerAlertDialog = 2130969132;
    public static final int listItemLayout = 2130969133;
    public static final int listLayout = 2130969134;
    /**
     * listMenuViewStyle and listPopupWindowStyle are blank and receive 2130969135 and 2130969136.
     * They continue from listLayout at 2130969134, and the declared run resumes at
     * listPreferredItemHeight, 2130969137.
     */
    public static final int listMenuViewStyle;
    public static final int listPopupWindowStyle;
    public static final int listPreferredItemHeight = 2130969137;
    public static final int listPreferredItemHeightLarge = 2130969138;
    public static final int listPreferredItemHeightSmall = 2130969139;
    public static final int listPreferredItemPaddingEnd = 2130969140;
    public static final int listPreferredItemPaddingLeft = 2130969141;
    public static final int listPreferredItemPaddingRight = 2130969142;
    public static final int listPreferredItemPaddingStart = 2130969143;
    public static final int logo = 2130969146;
    public static final int logoDescription = 2130969147;
    public static final int maxButtonHeight = 2130969187;
    public static final int measureWithLargestChild = 2130969192;
    public static final int menu = 2130969193;
    public static final int multiChoiceItemLayout = 2130969195;
    public static final int navigationContentDescription = 2130969197;
    public static final int navigationIcon = 2130969198;
    public static final int navigationMode = 2130969199;
    public static final int numericModifiers = 2130969204;
    public static final int overlapAnchor = 2130969205;
    public static final int paddingBottomNoButtons = 2130969206;
    public static final int paddingEnd = 2130969208;
    public static final int paddingStart = 2130969211;
    public static final int paddingTopNoTitle = 2130969212;
    public static final int panelBackground = 2130969213;
    /**
     * panelMenuListTheme is blank at 2130969214, while its neighbours panelBackground (2130969213)
     * and panelMenuListWidth (2130969215) are declared with values.
     */
    public static final int panelMenuListTheme;
    public static final int panelMenuListWidth = 2130969215;
    /**
     * popupMenuStyle gets 2130969230 in the static block; popupTheme and popupWindowStyle after it
     * are declared at 2130969231 and 2130969232.
     */
    public static final int popupMenuStyle;
    public static final int popupTheme = 2130969231;
    public static final int popupWindowStyle = 2130969232;
    public static final int preserveIconSpacing = 2130969237;
    public static final int progressBarPadding = 2130969240;
    public static final int progressBarStyle = 2130969241;
    public static final int queryBackground = 2130969244;
    public static final int queryHint = 2130969245;
    /**
     * radioButtonStyle (2130969247) and ratingBarStyle (2130969249) are blank;
     * ratingBarStyleIndicator (2130969250) and ratingBarStyleSmall (2130969251) follow with
     * declared values.
     */
    public static final int radioButtonStyle;
    public static final int ratingBarStyle;
    public static final int ratingBarStyleIndicator = 2130969250;
    public static final int ratingBarStyleSmall = 2130969251;
    public static final int searchHintIcon = 2130969265;
    public static final int searchIcon = 2130969266;
    /**
     * searchViewStyle and seekBarStyle are blank fields set to 2130969267 and 2130969270 in the
     * static block.
     */
    public static final int searchViewStyle;
    public static final int seekBarStyle;
    public static final int selectableItemBackground = 2130969271;
    public static final int selectableItemBackgroundBorderless = 2130969272;
    public static final int showAsAction = 2130969291;
    public static final int showDividers = 2130969295;
    public static final int showText = 2130969297;
    public static final int showTitle = 2130969298;
    public static final int singleChoiceItemLayout = 2130969302;
    public static final int spinBars = 2130969310;
    public static final int spinnerDropDownItemStyle = 2130969311;
    /**
     * spinnerStyle gets 2130969312, between spinnerDropDownItemStyle at 2130969311 and splitTrack
     * at 2130969318.
     */
    public static final int spinnerStyle;
    public static final int splitTrack = 2130969318;
    public static final int srcCompat = 2130969319;
    public static final int state_above_anchor = 2130969327;
    public static final int subMenuArrow = 2130969339;
    public static final int submitBackground = 2130969340;
    public static final int subtitle = 2130969341;
    public static final int subtitleTextAppearance = 2130969342;
    public static final int subtitleTextColor = 2130969343;
    public static final int subtitleTextStyle = 2130969344;
    public static final int suggestionRowLayout = 2130969348;
    public static final int switchMinWidth = 2130969349;
    public static final int switchPadding = 2130969350;
    /**
     * switchStyle gets 2130969351, between switchPadding at 2130969350 and switchTextAppearance at
     * 2130969353.
     */
    public static final int switchStyle;
    public static final int switchTextAppearance = 2130969353;
    public static final int textAllCaps = 2130969381;
    public static final int textAppearanceLargePopupMenu = 2130969392;
    public static final int textAppearanceListItem = 2130969394;
    public static final int textAppearanceListItemSecondary = 2130969395;
    public static final int textAppearanceListItemSmall = 2130969396;
    public static final int textAppearancePopupMenuHeader = 2130969398;
    public static final int textAppearanceSearchResultSubtitle = 2130969399;
    public static final int textAppearanceSearchResultTitle = 2130969400;
    public static final int textAppearanceSmallPopupMenu = 2130969401;
    public static final int textColorAlertDialogListItem = 2130969404;
    /**
     * textColorSearchUrl gets 2130969405, between textColorAlertDialogListItem at 2130969404 and
     * textLocale at 2130969409.
     */
    public static final int textColorSearchUrl;
    public static final int textLocale = 2130969409;
    public static final int theme = 2130969412;
    public static final int thickness = 2130969414;
    public static final int thumbTextPadding = 2130969418;
    public static final int thumbTint = 2130969419;
    public static final int thumbTintMode = 2130969420;
    public static final int tickMark = 2130969424;
    public static final int tickMarkTint = 2130969425;
    public static final int tickMarkTintMode = 2130969426;
    public static final int tint = 2130969427;
    public static final int tintMode = 2130969428;
    /**
     * title and the title-prefixed fields after it share a prefix but not a value; titleMargin is
     * 2130969433, and this listing skips 2130969432.
     */
    public static final int title = 2130969431;
    public static final int titleMargin = 2130969433;
    public static final int titleMarginBottom = 2130969434;
    public static final int titleMarginEnd = 2130969435;
    public static final int titleMarginStart = 2130969436;
    public static final int titleMarginTop = 2130969437;
    public static final int titleMargins = 2130969438;
    public static final int titleTextAppearance = 2130969439;
    public static final int titleTextColor = 2130969440;
    public static final int titleTextStyle = 2130969441;
    /**
     * The two toolbar fields are blank and receive 2130969443 and 2130969444; declared values
     * resume with tooltipForegroundColor at 2130969445.
     */
    public static final int toolbarNavigationButtonStyle;
    public static final int toolbarStyle;
    public static final int tooltipForegroundColor = 2130969445;
    public static final int tooltipFrameBackground = 2130969446;
    public static final int tooltipText = 2130969448;
    public static final int track = 2130969449;
    public static final int trackTint = 2130969454;
    public static final int trackTintMode = 2130969455;
    public static final int ttcIndex = 2130969458;
    public static final int viewInflaterClass = 2130969485;
    public static final int voiceIcon = 2130969486;
    /**
     * The ten window fields run without gaps from 2130969487 to 2130969496, all declared with
     * values.
     */
    public static final int windowActionBar = 2130969487;
    public static final int windowActionBarOverlay = 2130969488;
    public static final int windowActionModeOverlay = 2130969489;
    public static final int windowFixedHeightMajor = 2130969490;
    public static final int windowFixedHeightMinor = 2130969491;
    public static final int windowFixedWidthMajor = 2130969492;
    public static final int windowFixedWidthMinor = 2130969493;
    public static final int windowMinWidthMajor = 2130969494;
    public static final int windowMinWidthMinor = 2130969495;
    public static final int windowNoTitle = 2130969496;

    static {
        // The static initializer runs once, when Attr is initialized. Java requires each of the 43
        // blank finals to be assigned exactly once here. Deleting a line here, or giving one of
        // those fields an initializer at its declaration while keeping its line here, stops the
        // class from compiling.
        actionBarPopupTheme = 2130968580;
        actionBarSize = 2130968581;
        actionBarStyle = 2130968583;
        actionBarTabBarStyle = 2130968584;
        actionBarTabStyle = 2130968585;
        actionBarTabTextStyle = 2130968586;
        actionBarTheme = 2130968587;
        actionBarWidgetTheme = 2130968588;
        actionDropDownStyle = 2130968590;
        actionModePopupWindowStyle = 2130968602;
        actionModeStyle = 2130968606;
        actionOverflowButtonStyle = 2130968609;
        actionOverflowMenuStyle = 2130968610;
        alertDialogCenterButtons = 2130968620;
        alertDialogStyle = 2130968621;
        alertDialogTheme = 2130968622;
        autoCompleteTextViewStyle = 2130968635;
        buttonStyle = 2130968699;
        checkboxStyle = 2130968719;
        colorAccent = 2130968763;
        colorButtonNormal = 2130968765;
        colorControlActivated = 2130968766;
        colorControlHighlight = 2130968767;
        colorControlNormal = 2130968768;
        colorPrimary = 2130968776;
        colorSwitchThumbNormal = 2130968784;
        dialogTheme = 2130968858;
        dropDownListViewStyle = 2130968887;
        editTextStyle = 2130968901;
        imageButtonStyle = 2130969008;
        listMenuViewStyle = 2130969135;
        listPopupWindowStyle = 2130969136;
        panelMenuListTheme = 2130969214;
        popupMenuStyle = 2130969230;
        radioButtonStyle = 2130969247;
        ratingBarStyle = 2130969249;
        searchViewStyle = 2130969267;
        seekBarStyle = 2130969270;
        spinnerStyle = 2130969312;
        switchStyle = 2130969351;
        textColorSearchUrl = 2130969405;
        toolbarNavigationButtonStyle = 2130969443;
        // The order of statements in this block does not matter, because each one stores a literal
        // and none reads another field.
        toolbarStyle = 2130969444;
    }
}

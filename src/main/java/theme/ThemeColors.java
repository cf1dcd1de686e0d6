/*
 * Defines a theme as a set of abstract base colours plus its identity (id, preference name and
 * name resource), and derives every other colour from them. Each default method forwards to
 * exactly one base getter. Some wrap the result with ColorStateList.valueOf, which gives one
 * colour for every view state. An implementation therefore supplies only the abstract methods, and
 * all the aliases follow from them. isDark judges darkness from the background colour, and isGreen
 * decides by runtime type. Nothing is stored here; every alias call goes back to its base getter.
 */
package theme;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * The colours of one app theme. A theme gives the base colours below; the bindings and screens read
 * them under many names (the default methods), each of which maps onto one base colour.
 */
public interface ThemeColors {

    /**
     * Numeric identity of the theme; the shown themes pass 0 to 3 through their constructors.
     */
    int getId();

    /** Name under which the chosen theme is stored in the preferences. */
    String getName();

    /** String resource with the name shown in the interface settings. */
    int getNameRes();

    /** The colour the theme is built on; ThemeManager.isDarkTheme judges by it. */
    int getBaseColor();

    /** Background of the screens. */
    int getBackgroundColor();

    /** Background of cards, dialogs, sheets and input fields. */
    int getCardBackgroundColor();

    /** Background behind progress and refresh indicators. */
    int getSecondaryBackgroundColor();

    /** Main brand colour (toolbars, headers). */
    int getPrimaryColor();

    /** Second brand colour. */
    int getSecondaryColor();

    /** Accent: buttons, active elements, links. */
    int getAccentColor();

    /** Main text. */
    int getPrimaryTextColor();

    /** Secondary text: subtitles, labels, captions. */
    int getSecondaryTextColor();

    /** Least prominent text. */
    int getTertiaryTextColor();

    /** Text and icons drawn on the accent colour. */
    int getTextIsOnAccentColor();

    /** Hints of input fields. */
    int getHintColor();

    /** Icons and their tints. */
    int getIconColor();

    /** Outlines of cards, buttons and fields. */
    int getStrokeColor();

    /** Divider lines. */
    int getDividerColor();

    /** Shadows. */
    int getShadowColor();

    /** Inactive and disabled elements. */
    int getInactiveColor();

    /** Errors and negative amounts. */
    int getErrorColor();

    /** Positive amounts. */
    int getColorPositive();

    /** Highlighted (found) text. */
    int getHighlightColor();

    /** Progress indicators. */
    int getProgressColor();

    /** A dark theme has a dark background (weighted luma below one half). */
    default boolean isDark() {
        // Alpha is ignored; only the red, green and blue channels of the background count.
        int color = getBackgroundColor();
        // The weights sum to 1, so a grey gives its own channel over 255: (127,127,127) gives
        // about 0.498 and is dark, (128,128,128) gives about 0.502 and is light, and white gives
        // 1.0.
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 < 0.5;
    }

    default boolean isDarkTheme() {
        // Judges only by the background, through isDark; a theme that overrides isDark changes
        // this answer too.
        return isDark();
    }

    default String getClassName() {
        // Applies to implementations that do not extend BaseTheme, which overrides it;
        // getCanonicalName gives null for anonymous and local classes.
        return getClass().getCanonicalName();
    }

    // ---- the other names of the base colours

    default int getToolbarSubtitleColor() {
        // Each alias below returns the value of the one base getter it calls, so changing a base
        // colour changes all of its aliases at once.
        return getSecondaryTextColor();
    }

    default int getNameResId() {
        // Same string resource as getNameRes.
        return getNameRes();
    }

    default int getProgressStyle() {
        // Returns the progress colour value itself, not a style resource id.
        return getProgressColor();
    }


    default int Accent() {
        // Accent and accentColor differ only in case; both return getAccentColor, as do many
        // getters below.
        return getAccentColor();
    }

    default int accentColor() {
        return getAccentColor();
    }

    default int Background() {
        // Background, background and backgroundColor all give the screen background, not the card
        // background.
        return getBackgroundColor();
    }

    default int background() {
        return getBackgroundColor();
    }

    default int backgroundColor() {
        return getBackgroundColor();
    }

    default ColorStateList checkBoxTintList() {
        // ColorStateList.valueOf gives one colour for every state, so checked and unchecked boxes
        // get the same on-accent tint.
        return ColorStateList.valueOf(getTextIsOnAccentColor());
    }

    default int getAccent() {
        return getAccentColor();
    }

    default int getAccentText() {
        return getAccentColor();
    }

    default int getAccentTextColor() {
        return getAccentColor();
    }

    default int getActiveColor() {
        return getAccentColor();
    }

    default int getActiveTextColor() {
        return getAccentColor();
    }

    default int getAmountColor() {
        // Amounts use the accent here, while getBlack and getRed return the primary text and error
        // colours.
        return getAccentColor();
    }

    default int getAppBarColor() {
        // App bar, header, toolbar and top background all take the primary colour.
        return getPrimaryColor();
    }

    default int getBackgroundPrimary() {
        return getBackgroundColor();
    }

    default int getBadgeBackgroundColor() {
        return getAccentColor();
    }

    default int getBadgeColor() {
        return getAccentColor();
    }

    default int getBalloonColor() {
        return getAccentColor();
    }

    /** A background (the amounts block, add-action cards, sheets), not the second brand colour. */
    default int getBgSecondary() {
        return getCardBackgroundColor();
    }

    default int getBorderColor() {
        // Border, card stroke, search stroke, switch stroke and root stroke all share
        // getStrokeColor.
        return getStrokeColor();
    }

    default int getButtonBackgroundColor() {
        return getAccentColor();
    }

    default ColorStateList getButtonBackgroundTint() {
        // One accent colour for every state: a pressed or disabled button gets no different tint
        // from this list.
        return ColorStateList.valueOf(getAccentColor());
    }

    default int getButtonColor() {
        return getAccentColor();
    }

    default ColorStateList getButtonColors() {
        return ColorStateList.valueOf(getAccentColor());
    }

    default int getButtonIconColor() {
        // Button icons and text use the on-accent colour, since the button background getters
        // return the accent.
        return getTextIsOnAccentColor();
    }

    default int getButtonStrokeColor() {
        return getStrokeColor();
    }

    default int getButtonTextColor() {
        return getTextIsOnAccentColor();
    }

    default ColorStateList getButtonTextColors() {
        return ColorStateList.valueOf(getTextIsOnAccentColor());
    }

    default ColorStateList getButtonTint() {
        return ColorStateList.valueOf(getAccentColor());
    }

    default ColorStateList getButtonTintList() {
        return ColorStateList.valueOf(getAccentColor());
    }

    default int getCardBackground() {
        return getCardBackgroundColor();
    }

    default int getCardBorderColor() {
        return getStrokeColor();
    }

    default int getCardColor() {
        // Card, container, fill, surface and panel colours are all the card background.
        return getCardBackgroundColor();
    }

    default int getCardNumberTextColor() {
        // Card numbers use the primary text colour, like other plain text.
        return getPrimaryTextColor();
    }

    default int getCardStroke() {
        return getStrokeColor();
    }

    default int getCardStrokeColor() {
        return getStrokeColor();
    }

    default ColorStateList getChipBackgroundColor() {
        // The chip background as a one-colour list of the card background.
        return ColorStateList.valueOf(getCardBackgroundColor());
    }

    default int getChipTextColor() {
        return getPrimaryTextColor();
    }

    default int getColor() {
        // Takes no argument and always returns the accent; it is not a general colour lookup.
        return getAccentColor();
    }

    default int getColorAccent() {
        return getAccentColor();
    }

    default int getColorNegative() {
        // Negative amounts and errors share the error colour; getRed and
        // getWrongIndicatorTextColor return it too.
        return getErrorColor();
    }

    default int getColorPrimary() {
        return getPrimaryColor();
    }

    default int getContainerColor() {
        return getCardBackgroundColor();
    }

    default int getCornerRadius() {
        return getStrokeColor();
    }

    default int getCurrencyTextColor() {
        // Currency labels use the secondary text colour, as do labels and captions.
        return getSecondaryTextColor();
    }

    default int getCustomerRestrictCardColor() {
        // The customer-restrict getters map to card background, icon, stroke and primary text, the
        // same values plain cards get.
        return getCardBackgroundColor();
    }

    default int getCustomerRestrictIconColor() {
        return getIconColor();
    }

    default int getCustomerRestrictStrokeColor() {
        return getStrokeColor();
    }

    default int getCustomerRestrictTextColor() {
        return getPrimaryTextColor();
    }

    default int getDialogBackgroundColor() {
        // Dialogs, sheets, fields, search, tooltips and panels all take the card background.
        return getCardBackgroundColor();
    }

    default ColorStateList getDialogColors() {
        // As one-colour lists, dialogs take the card background and the primary text.
        return ColorStateList.valueOf(getCardBackgroundColor());
    }

    default ColorStateList getDialogTextColors() {
        return ColorStateList.valueOf(getPrimaryTextColor());
    }

    default int getDisabledTextColor() {
        // Disabled text, inactive text, unselected text and the rate control share
        // getInactiveColor.
        return getInactiveColor();
    }

    default int getDividerFormColor() {
        return getDividerColor();
    }

    default int getDividerRes() {
        // Returns the divider colour value itself, not a resource id.
        return getDividerColor();
    }

    default int getEdge() {
        return getDividerColor();
    }

    default int getEmptyBackgroundColor() {
        // Empty states sit on the card background, not on the screen background.
        return getCardBackgroundColor();
    }

    default int getEndIconColor() {
        return getIconColor();
    }

    default int getFabColor() {
        // The floating button is filled with the accent; getFabIconColor uses the on-accent
        // colour, while getFabTintColor gives the plain icon colour.
        return getAccentColor();
    }

    default int getFabIconColor() {
        return getTextIsOnAccentColor();
    }

    default int getFabTintColor() {
        return getIconColor();
    }

    default int getFieldBackgroundColor() {
        return getCardBackgroundColor();
    }

    default int getFillColor() {
        return getCardBackgroundColor();
    }

    default int getHeaderColor() {
        return getPrimaryColor();
    }

    default int getHeaderTextColor() {
        return getPrimaryTextColor();
    }

    default int getHint() {
        return getHintColor();
    }

    default int getHintTextColor() {
        // Hints, search hints and getHint share getHintColor.
        return getHintColor();
    }

    default int getIconTint() {
        return getIconColor();
    }

    default int getIconTintColor() {
        return getIconColor();
    }

    default int getImageButtonTint() {
        return getIconColor();
    }

    default int getImageTint() {
        return getIconColor();
    }

    default int getInactiveLineColor() {
        // Inactive lines use the divider colour, not getInactiveColor.
        return getDividerColor();
    }

    default int getInactiveTextColor() {
        return getInactiveColor();
    }

    default int getIndicatorActiveColor() {
        return getAccentColor();
    }

    default int getInputBackgroundColor() {
        return getCardBackgroundColor();
    }

    default int getInputTextColor() {
        return getPrimaryTextColor();
    }

    default int getItemColor() {
        return getAccentColor();
    }

    default int getLabelBackgroundColor() {
        return getCardBackgroundColor();
    }

    default int getLabelTextColor() {
        return getSecondaryTextColor();
    }

    default int getLine() {
        return getDividerColor();
    }

    default int getLineColor() {
        return getDividerColor();
    }

    default int getMarkerColor() {
        // Markers share the highlight colour with found text.
        return getHighlightColor();
    }

    default int getMenuIconColor() {
        return getIconColor();
    }

    default int getMessageColor() {
        return getSecondaryTextColor();
    }

    default int getNavigationBarBackground() {
        // The navigation bar follows the screen background.
        return getBackgroundColor();
    }

    default int getNbuColor() {
        return getAccentColor();
    }

    default ColorStateList getNegative() {
        // The error colour as a one-colour list, for views that take a ColorStateList.
        return ColorStateList.valueOf(getErrorColor());
    }

    default int getNoticeBackgroundColor() {
        return getCardBackgroundColor();
    }

    default int getNoticeColor() {
        return getAccentColor();
    }

    default int getOnBackground() {
        return getPrimaryTextColor();
    }

    default int getOnBackgroundSecond() {
        return getSecondaryTextColor();
    }

    default int getOnSurfaceBackgroundColor() {
        return getCardBackgroundColor();
    }

    default int getOutlineColor() {
        return getDividerColor();
    }

    default int getPanelAccentColor() {
        return getAccentColor();
    }

    default int getPanelColor() {
        return getCardBackgroundColor();
    }

    default int getPeriodButtonIconColor() {
        return getIconColor();
    }

    default int getPrimary() {
        return getPrimaryColor();
    }

    default int getPrimaryDarkColor() {
        // The dark variant is not derived: it is the primary colour itself.
        return getPrimaryColor();
    }

    default int getPrimaryText() {
        return getPrimaryTextColor();
    }

    default int getProgressBackground() {
        // Progress and refresh backgrounds share getSecondaryBackgroundColor, which is separate
        // from the card and screen backgrounds.
        return getSecondaryBackgroundColor();
    }

    default int getProgressBackgroundColor() {
        return getSecondaryBackgroundColor();
    }

    default int getRateControlInactive() {
        return getInactiveColor();
    }

    default int getRefreshBackgroundColor() {
        return getSecondaryBackgroundColor();
    }

    default int getRootBackground() {
        return getBackgroundColor();
    }

    default int getRootStrokeColor() {
        return getStrokeColor();
    }

    default int getSearchBackgroundColor() {
        return getCardBackgroundColor();
    }

    default int getSearchHintColor() {
        return getHintColor();
    }

    default int getSearchStrokeColor() {
        return getStrokeColor();
    }

    default int getSearchTextColor() {
        return getPrimaryTextColor();
    }

    default int getSecondaryIconColor() {
        // Secondary icons and their tint use the secondary text colour, not getIconColor.
        return getSecondaryTextColor();
    }

    default int getSecondaryIconTint() {
        return getSecondaryTextColor();
    }

    default int getSecondaryText() {
        return getSecondaryTextColor();
    }

    default int getSecondaryTextPrimary() {
        return getSecondaryTextColor();
    }

    default int getShadow() {
        return getShadowColor();
    }

    default int getSheetBackgroundColor() {
        return getCardBackgroundColor();
    }

    default int getStartIconColor() {
        return getIconColor();
    }

    default int getStrokePrimary() {
        return getStrokeColor();
    }

    default int getSubtitleColor() {
        return getSecondaryTextColor();
    }

    default int getSubtitleTextColor() {
        return getSecondaryTextColor();
    }

    default int getSurfaceColor() {
        return getCardBackgroundColor();
    }

    default int getSwapperPrimary() {
        return getPrimaryColor();
    }

    default int getSwapperSecondary80p() {
        return getSecondaryColor();
    }

    default int getSwapperTertiary() {
        return getTertiaryTextColor();
    }

    default int getSwitchStrokeColor() {
        return getStrokeColor();
    }

    default ColorStateList getTabColors() {
        // One accent colour for every state, so selected and unselected tabs look alike through
        // this list; getTabTextColors does the same with the primary text.
        return ColorStateList.valueOf(getAccentColor());
    }

    default int getTabIndicatorColor() {
        return getAccentColor();
    }

    default ColorStateList getTabTextColors() {
        return ColorStateList.valueOf(getPrimaryTextColor());
    }

    default int getTertiaryColor() {
        // Tertiary text, not a third brand colour.
        return getTertiaryTextColor();
    }

    default int getText() {
        return getPrimaryTextColor();
    }

    default int getTextColor() {
        return getPrimaryTextColor();
    }

    default ColorStateList getTextColorList() {
        return ColorStateList.valueOf(getPrimaryTextColor());
    }

    default int getTextColorPrimary() {
        return getPrimaryTextColor();
    }

    default int getTextColorSecondary() {
        return getSecondaryTextColor();
    }

    default ColorStateList getTextColorStateList() {
        return ColorStateList.valueOf(getPrimaryTextColor());
    }

    default int getTextIsOnAccentColor84Brightness122Opacity10p() {
        // Same value as getTextIsOnAccentColor; nothing in this body changes it.
        return getTextIsOnAccentColor();
    }

    default int getTextIsOnLayoutColor() {
        return getPrimaryTextColor();
    }

    default int getTextPrimary() {
        return getPrimaryTextColor();
    }

    default int getTextSecondary() {
        return getSecondaryTextColor();
    }

    default int getTextTertiary() {
        return getTertiaryTextColor();
    }

    default ColorStateList getTextTintList() {
        // Carries the icon colour, like getTintList, not a text colour.
        return ColorStateList.valueOf(getIconColor());
    }

    default int getTint() {
        return getIconColor();
    }

    default int getTintColor() {
        return getIconColor();
    }

    default ColorStateList getTintList() {
        return ColorStateList.valueOf(getIconColor());
    }

    /** Fill of the card actions (under the primary text) and the transfer's accent. */
    default int getTintRes() {
        // Returns the resolved accent colour, not a resource id.
        return getAccentColor();
    }

    /** Behind the title bar's title and grey subtitle, so the screen's background. */
    default int getTitleBackgroundColor() {
        return getBackgroundColor();
    }

    default int getTitleBarTextColor() {
        return getPrimaryTextColor();
    }

    default int getTitleColor() {
        return getPrimaryTextColor();
    }

    default int getTitleTextColor() {
        return getPrimaryTextColor();
    }

    default int getToolbarColor() {
        return getPrimaryColor();
    }

    default int getTooltipBackground() {
        return getCardBackgroundColor();
    }

    default int getTopBackgroundColor() {
        return getPrimaryColor();
    }

    default int getUnselectedTextColor() {
        return getInactiveColor();
    }

    default ColorStateList getWhite2070() {
        // A one-colour list of the on-accent colour.
        return ColorStateList.valueOf(getTextIsOnAccentColor());
    }

    default int getWindow() {
        // The window background is the screen background.
        return getBackgroundColor();
    }

    default int getWrongIndicatorTextColor() {
        return getErrorColor();
    }

    default int getXAxisTextColor() {
        // Both chart axes take the secondary text colour.
        return getSecondaryTextColor();
    }

    default int getYAxisTextColor() {
        return getSecondaryTextColor();
    }

    default int highlightColor() {
        return getHighlightColor();
    }

    default int iconColor() {
        return getIconColor();
    }

    default int iconTint() {
        return getIconColor();
    }

    default int labelColor() {
        return getSecondaryTextColor();
    }

    default int panelBackground() {
        return getCardBackgroundColor();
    }

    default int primaryColor() {
        return getPrimaryColor();
    }

    default int primaryTextColor() {
        return getPrimaryTextColor();
    }

    default int ScreenBackground() {
        // Gives the screen background, as getWindow and getRootBackground do.
        return getBackgroundColor();
    }

    default int secondaryTextColor() {
        return getSecondaryTextColor();
    }

    default int ShadowColor() {
        // ShadowColor and shadowColor differ only in case; both return getShadowColor.
        return getShadowColor();
    }

    default int shadowColor() {
        return getShadowColor();
    }

    default int strokeColor() {
        return getStrokeColor();
    }

    default int textColor() {
        return getPrimaryTextColor();
    }

    default int TextPrimary() {
        return getPrimaryTextColor();
    }

    default int TextSecondary() {
        return getSecondaryTextColor();
    }

    default int tint() {
        // tint, iconTint and iconColor all return the icon colour.
        return getIconColor();
    }

    default int titleColor() {
        // titleColor and the title getters above all give the primary text colour.
        return getPrimaryTextColor();
    }

    /** Whether this is one of the green themes (light or dark green). */
    default boolean isGreen() {
        // ThemeLightGreen passes through GreenTheme. ThemeDarkGreen does not implement GreenTheme,
        // so it needs its own check. Subclasses of either also count, while ThemeDarkBlue and
        // ThemeLight give false.
        return this instanceof GreenTheme || this instanceof ThemeDarkGreen;
    }

    default boolean hasGreenAccent() {
        // Same answer as isGreen.
        return isGreen();
    }

    /** The message dialog's check for the green loading animation. */
    default boolean isLocked() {
        // True for both green themes and false for the others, since it returns isGreen.
        return isGreen();
    }

    /** The shadow colour ChipStyler gives raised chips. */
    default int getChipElevation() {
        // Returns a colour value, the shadow colour, not an elevation in pixels.
        return getShadowColor();
    }

    /** Amount colours: plain amounts in the primary text colour, negative ones in the error colour. */
    default int getBlack() {
        return getPrimaryTextColor();
    }

    default int getRed() {
        // Same value as getErrorColor and getColorNegative.
        return getErrorColor();
    }
}

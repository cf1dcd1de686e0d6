/*
 * Supplies the shared palette of the light themes: a white background, black primary text and
 * fixed greys for text, lines and hints, with the accent and secondary colours chosen by each
 * concrete theme. Identity and the two resource ids come in through the constructor. Every getter
 * resolves its resource through BaseTheme.color when called, so nothing is cached.
 */
package theme;

import android.content.Context;

import ua.renlalix.cb.R;

/**
 * Colours of the light themes. Each theme gives its id, name and accent colours.
 */
abstract class LightColors extends BaseTheme {

    private final int id;
    private final String name;
    private final int nameRes;
    /**
     * The primary, accent and progress getters all resolve this resource, so these three colours
     * are equal in every light theme.
     */
    private final int accentRes;
    private final int secondaryRes;

    LightColors(Context context, int id, String name, int nameRes, int accentRes, int secondaryRes) {
        super(context);
        this.id = id;
        this.name = name;
        this.nameRes = nameRes;
        this.accentRes = accentRes;
        this.secondaryRes = secondaryRes;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getNameRes() {
        return nameRes;
    }

    @Override
    public int getBackgroundColor() {
        // ThemeColors.isDark reads this colour, so its luma must be at least one half for these
        // themes to count as light.
        return color(R.color.white);
    }

    @Override
    public int getCardBackgroundColor() {
        return color(R.color.white_new);
    }

    @Override
    public int getSecondaryBackgroundColor() {
        return color(R.color.whiteTwo);
    }

    @Override
    public int getPrimaryColor() {
        return color(accentRes);
    }

    @Override
    public int getSecondaryColor() {
        return color(secondaryRes);
    }

    @Override
    public int getAccentColor() {
        return color(accentRes);
    }

    @Override
    public int getPrimaryTextColor() {
        // Black primary text is the base colour, through BaseTheme.getBaseColor.
        return color(R.color.black);
    }

    @Override
    public int getSecondaryTextColor() {
        // brownishGrey here is the dark themes' stroke and divider colour; light strokes and
        // dividers use veryLightPink instead.
        return color(R.color.brownishGrey);
    }

    @Override
    public int getTertiaryTextColor() {
        return color(R.color.brownGrey);
    }

    @Override
    public int getTextIsOnAccentColor() {
        return color(R.color.white);
    }

    @Override
    public int getHintColor() {
        return color(R.color.brownGrey);
    }

    @Override
    public int getIconColor() {
        // Icons use textIconPrimaryLight, not the primary text colour; in the dark themes both are
        // white.
        return color(R.color.textIconPrimaryLight);
    }

    @Override
    public int getStrokeColor() {
        return color(R.color.veryLightPink);
    }

    @Override
    public int getDividerColor() {
        return color(R.color.veryLightPink);
    }

    @Override
    public int getShadowColor() {
        return color(R.color.default_shadow_color);
    }

    @Override
    public int getInactiveColor() {
        return color(R.color.textIconInactiveLight);
    }

    @Override
    public int getErrorColor() {
        return color(R.color.red);
    }

    @Override
    public int getColorPositive() {
        return color(R.color.green);
    }

    @Override
    public int getHighlightColor() {
        return color(R.color.yellow);
    }

    @Override
    public int getProgressColor() {
        return color(accentRes);
    }
}

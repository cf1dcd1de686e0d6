package theme;

import android.content.Context;

import ua.renlalix.cb.R;

/**
 * Dark theme with green accents.
 */
public class ThemeDarkGreen extends BaseTheme {

    public ThemeDarkGreen(Context context) {
        super(context);
    }

    @Override
    public int getId() {
        return 3;
    }

    @Override
    public String getName() {
        return "dark_green";
    }

    @Override
    public int getNameRes() {
        return R.string.theme_dark_green_name;
    }

    @Override
    public int getBackgroundColor() {
        return color(R.color.basicBackgroundDark);
    }

    @Override
    public int getCardBackgroundColor() {
        return color(R.color.black_new);
    }

    @Override
    public int getSecondaryBackgroundColor() {
        return color(R.color.dark_grey);
    }

    @Override
    public int getPrimaryColor() {
        return color(R.color.green);
    }

    @Override
    public int getSecondaryColor() {
        return color(R.color.greenblue);
    }

    @Override
    public int getAccentColor() {
        return color(R.color.green);
    }

    @Override
    public int getPrimaryTextColor() {
        return color(R.color.white);
    }

    @Override
    public int getSecondaryTextColor() {
        return color(R.color.textIconInactiveLight);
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
        return color(R.color.white);
    }

    @Override
    public int getStrokeColor() {
        return color(R.color.brownishGrey);
    }

    @Override
    public int getDividerColor() {
        return color(R.color.brownishGrey);
    }

    @Override
    public int getShadowColor() {
        return color(R.color.default_shadow_color);
    }

    @Override
    public int getInactiveColor() {
        return color(R.color.textIconInactiveDark);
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
        return color(R.color.green);
    }
}

package theme;

import android.content.Context;

import ua.renlalix.cb.R;

/**
 * Dark theme with blue accents.
 */
public class ThemeDarkBlue extends BaseTheme {

    public ThemeDarkBlue(Context context) {
        super(context);
    }

    @Override
    public int getId() {
        return 2;
    }

    @Override
    public String getName() {
        return "dark_blue";
    }

    @Override
    public int getNameRes() {
        return R.string.theme_dark_blue_name;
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
        return color(R.color.bluePrimaryDark);
    }

    @Override
    public int getSecondaryColor() {
        return color(R.color.lightishBlue);
    }

    @Override
    public int getAccentColor() {
        return color(R.color.bluePrimaryDark);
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
        return color(R.color.bluePrimaryDark);
    }
}

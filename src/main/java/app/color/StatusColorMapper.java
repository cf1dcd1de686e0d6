/*
 * Chooses a color resource id, not a resolved color int, for a status color. BLUE and GRAY get a
 * light or dark variant depending on the theme. A null status, like any unlisted one, gets the
 * theme's inactive text and icon color. The theme is read on every call, so the result follows the
 * current theme.
 */
package app.color;

import theme.ThemeManager;
import app.util.Converter;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.StatusColor;

public class StatusColorMapper extends Converter<StatusColor, Integer> {
    final ThemeManager provider;

    public StatusColorMapper(ThemeManager provider) {
        this.provider = provider;
    }

    @Override
    public Integer map(StatusColor item) {
        final boolean isDarkTheme = provider.isDarkTheme();
        final int inactive = isDarkTheme ? R.color.textIconInactiveDark : R.color.textIconInactiveLight;

        // Null is handled before the switch because switching on a null enum would throw.
        if (item == null) {
            return inactive;
        }

        switch (item) {
            case RED:
                return R.color.red;
            case BLUE:
                return isDarkTheme ? R.color.bluePrimaryDark : R.color.bluePrimaryLight;
            case GRAY:
                return isDarkTheme ? R.color.textIconInactiveDark : R.color.textIconInactiveLight;
            case ORANGE:
                return R.color.orange;
            case PURPLE:
                return R.color.lavender;
            case GREEN:
                return R.color.green;
            default:
                return inactive;

        }
    }

    @Override
    public StatusColor reverseMap(Integer value) {
        throw new UnsupportedOperationException("reverse map not supported");
    }
}

/*
 * Converts an AmountColor to an ARGB color int. BLACK and RED come from the theme's current color
 * scheme, while GREEN and any other value use fixed platform colors. Only the forward direction
 * works.
 */
package app.color;

import android.graphics.Color;

import theme.ThemeManager;
import app.util.Converter;
import ua.renlalix.cb.core.entity.AmountColor;

public class AmountColorMapper extends Converter<AmountColor, Integer> {
    private final ThemeManager provider;

    public AmountColorMapper(ThemeManager provider) {
        this.provider = provider;
    }

    @Override
    public Integer map(AmountColor item) {
        // A null item throws NullPointerException here, because switching on an enum dereferences
        // it. The scheme is fetched on every call, so a theme switch shows up without building a
        // new mapper.
        switch (item) {
            case BLACK:
                return provider.getColorScheme().getBlack();
            case RED:
                return provider.getColorScheme().getRed();
            case GREEN:
                return Color.GREEN;
            default:
                return Color.DKGRAY;
        }
    }

    @Override
    public AmountColor reverseMap(Integer value) {
        throw new UnsupportedOperationException("reverse map not supported");
    }
}

/*
 * Maps a one-letter status code to a StatusColor while ignoring case; null, empty and any unlisted
 * code give GRAY.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.StatusColor;
import app.util.Converter;

public class StatusColorMapper extends Converter<String, StatusColor> {

    @Override
    public StatusColor map(String type) {
        if (type == null) return StatusColor.GRAY;
        // Lowercasing before the switch lets "C" match "c" and give GREEN, while codes longer than
        // one letter never match and fall through to GRAY.
        switch (type.toLowerCase()) {
            case "a":
            case "i":
                return StatusColor.ORANGE;
            case "p":
            case "m":
            case "g":
                return StatusColor.BLUE;
            case "e":
            case "r":
            case "d":
                return StatusColor.RED;
            case "c":
            case "f":
                return StatusColor.GREEN;
            default:
                return StatusColor.GRAY;
        }
    }

    @Override
    public String reverseMap(StatusColor statusColor) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}

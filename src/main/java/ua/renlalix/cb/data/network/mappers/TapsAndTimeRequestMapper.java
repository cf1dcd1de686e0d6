/*
 * Converts a recorded tap into a TapsAndTimeRequest of three strings: coordinates, time and press
 * duration. Mapping back throws.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.Locale;

import app.util.Converter;
import ua.renlalix.cb.core.entity.TapsEndTimeEntity;
import ua.renlalix.cb.data.network.request.TapsAndTimeRequest;

public class TapsAndTimeRequestMapper extends Converter<TapsEndTimeEntity, TapsAndTimeRequest> {

    @Override
    public TapsAndTimeRequest map(TapsEndTimeEntity object) throws Exception {
        // Locale.US keeps the digits ASCII whatever the device locale; e.g. x 120 and y 45 give
        // "120:45".
        String formattedCoords = String.format(Locale.US, "%d:%d", object.getX(), object.getY());
        return new TapsAndTimeRequest(formattedCoords, String.valueOf(object.getUnixTime()), String.valueOf(object.getPressDuration()));
    }

    @Override
    public TapsEndTimeEntity reverseMap(TapsAndTimeRequest object) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}

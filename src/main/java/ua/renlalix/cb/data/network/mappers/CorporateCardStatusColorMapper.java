/*
 * Maps a corporate card operation status to the color used to show it; mapping back throws
 * UnsupportedOperationException.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CorporateCardOperationStatusType;
import ua.renlalix.cb.core.entity.StatusColor;

public class CorporateCardStatusColorMapper extends Converter<CorporateCardOperationStatusType, StatusColor> {

    @Override
    public StatusColor map(CorporateCardOperationStatusType object) {
        // A null status and any constant not listed below both end at GRAY, so an unlisted status
        // gets a neutral color instead of an exception.
        if (object != null) {
            switch (object) {
                case NEW:
                    return StatusColor.BLUE;
                case IN_PROCESSING:
                    return StatusColor.ORANGE;
                case COMPLETED:
                    return StatusColor.GREEN;
                // ERROR falls through to share RED with REJECTED.
                case ERROR:
                case REJECTED:
                    return StatusColor.RED;
                default:
                    return StatusColor.GRAY;
            }
        } else {
            return StatusColor.GRAY;
        }
    }

    @Override
    public CorporateCardOperationStatusType reverseMap(StatusColor object) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}

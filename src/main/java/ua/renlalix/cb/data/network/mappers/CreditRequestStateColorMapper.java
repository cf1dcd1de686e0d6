/*
 * Picks a status color from the whole response rather than from a state alone, because for
 * unlisted states it also looks at the external state comment.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.StatusColor;
import ua.renlalix.cb.data.network.response.CreditRequestResponse;
import ua.renlalix.cb.data.network.response.CreditRequestState;

public class CreditRequestStateColorMapper extends Converter<CreditRequestResponse, StatusColor> {

    @Override
    public StatusColor map(CreditRequestResponse response) {
        // Same fallback as CreditRequestEntityMapper: external state first, then the plain state;
        // with both null the color is BLUE.
        CreditRequestState state = response.getExternalState();
        if (state == null) state = response.getState();
        if (state == null) return StatusColor.BLUE;

        switch (state) {
            case KV:
            case UO:
                return StatusColor.GREEN;
            case E:
            case OX:
            case OF:
                return StatusColor.RED;
            // Any other state is ORANGE when an external state comment is present, even an empty
            // one, and BLUE when it is null.
            default:
                if (response.getExternalStateComment() == null) {
                    return StatusColor.BLUE;
                }
                return StatusColor.ORANGE;
        }
    }

    @Override
    public CreditRequestResponse reverseMap(StatusColor statusColor) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}

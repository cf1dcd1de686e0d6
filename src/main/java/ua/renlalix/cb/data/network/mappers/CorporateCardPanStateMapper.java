/*
 * Maps the integer state of a card PAN from the corporates summary to a CorporateCardEntity.State.
 * It reads the state string only for code 1 and the holder id only for codes 1, 5, 6 and 12. It
 * converts one way only; reverseMap throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CorporateCardEntity.State;
import ua.renlalix.cb.data.network.response.CorporatesSummaryResponse;

/**
 * Derives the card state from the numeric state code and the holder id.
 */
public class CorporateCardPanStateMapper extends Converter<CorporatesSummaryResponse.Pan, State> {
    @Override
    public State map(CorporatesSummaryResponse.Pan response) {
        // A code that is not listed gives null.
        switch (response.getState()) {
            // These six codes give BLOCKED whatever the holder id and state string are.
            case 0:
            case 2:
            case 3:
            case 4:
            case 8:
            case 10:
                return State.BLOCKED;
            case 1:
                // For code 1, a state string of "f" means expired before the holder id is checked.
                if ("f".equalsIgnoreCase(response.getStateString())) {
                    return State.EXPIRED;
                }
                // A zero holder id means the card is not active yet.
                return response.getClientIdEkbFiz() != 0 ? State.OPEN : State.NOT_ACTIVE;
            // These codes skip the state-string test made for code 1; for example, code 6 with
            // holder id 0 gives NOT_ACTIVE, and with any other id gives OPEN.
            case 5:
            case 6:
            case 12:
                return response.getClientIdEkbFiz() != 0 ? State.OPEN : State.NOT_ACTIVE;
            case 9:
                return State.CLOSED;
            case 15:
                return State.EXPIRED;
            default:
            {
                return null;
            }
        }
    }

    @Override
    public CorporatesSummaryResponse.Pan reverseMap(State entity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}

/*
 * Turns a corporate card operation status into display text from the CardOperationMessageSource,
 * with one message method for each of the five handled statuses. Only this direction is supported.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.CardOperationMessageSource;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CorporateCardOperationStatusType;

public class CorporateCardStatusMapper extends Converter<CorporateCardOperationStatusType, String> {

    private final CardOperationMessageSource textProvider;

    public CorporateCardStatusMapper(CardOperationMessageSource textProvider){
        this.textProvider = textProvider;
    }

    @Override
    public String map(CorporateCardOperationStatusType type) {

        // A null status gives an empty string rather than an error, and any constant not listed in
        // the switch also falls to the empty-string default.
        if(type == null){
            return "";
        }

        switch (type){
            case NEW: return textProvider.statusNew();
            case IN_PROCESSING: return textProvider.inProcessingStatus();
            case COMPLETED: return textProvider.statusCompleted();
            case ERROR: return textProvider.statusError();
            case REJECTED: return textProvider.statusRejected();
            default: return "";
        }
    }

    @Override
    public CorporateCardOperationStatusType reverseMap(String s) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}

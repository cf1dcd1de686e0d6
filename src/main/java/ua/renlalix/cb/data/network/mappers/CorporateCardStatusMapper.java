package ua.renlalix.cb.data.network.mappers;

import app.labels.CorporateCardLabels;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CorporateCardOperationStatusType;

/**
 * Turns an operation status into its label text.
 */
public class CorporateCardStatusMapper extends Converter<CorporateCardOperationStatusType, String> {

    private final CorporateCardLabels textProvider;

    public CorporateCardStatusMapper(CorporateCardLabels textProvider){
        this.textProvider = textProvider;
    }

    @Override
    public String map(CorporateCardOperationStatusType type) {

        if(type == null){
            // A null status and any status without a case below both give "", so new enum values
            // show blank until they get a case here.
            return "";
        }

        switch (type){
            case NEW: return textProvider.getNewStatus();
            case IN_PROCESSING: return textProvider.getInProcessingStatus();
            case COMPLETED: return textProvider.getCompletedStatus();
            case ERROR: return textProvider.getErrorStatus();
            case REJECTED: return textProvider.getRejectedStatus();
            default: return "";
        }
    }

    @Override
    public CorporateCardOperationStatusType reverseMap(String s) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}

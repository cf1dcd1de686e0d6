/*
 * Translates single-letter operation status codes to CorporateCardOperationStatusType and back: n
 * new, h in processing, r completed, e error, b rejected.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.CorporateCardOperationStatusType;

import app.util.Converter;

public class CorporateCardOperationStatusMapper extends Converter<String, CorporateCardOperationStatusType> {
    @Override
    public CorporateCardOperationStatusType map(String value) {
        // A null code is handled first because a string switch on null would throw
        // NullPointerException.
        if (value == null) return null;
        switch (value) {
            case "n":
                return CorporateCardOperationStatusType.NEW;
            case "h":
                return CorporateCardOperationStatusType.IN_PROCESSING;
            case "r":
                return CorporateCardOperationStatusType.COMPLETED;
            case "e":
                return CorporateCardOperationStatusType.ERROR;
            case "b":
                return CorporateCardOperationStatusType.REJECTED;
            // Unknown letters, including upper case ones, give null rather than an error.
            default:
                return null;
        }
    }

    @Override
    public String reverseMap(CorporateCardOperationStatusType o) {
        if (o != null) {
            switch (o) {
                case NEW:
                    return "n";
                case IN_PROCESSING:
                    return "h";
                case COMPLETED:
                    return "r";
                case ERROR:
                    return "e";
                case REJECTED:
                    return "b";
            }
        }
        // Reached for null, and for any constant the switch does not list.
        return null;
    }
}

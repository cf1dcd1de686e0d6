/*
 * Produces the localized status text for an electronic document by looking the status up as a key
 * in TextLabels.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.TextLabels;
import app.util.Converter;
import ua.renlalix.cb.data.network.response.ElectronicDocumentResponse;

public class ElectronicDocumentStatusMapper extends Converter<ElectronicDocumentResponse, String> {

    private final TextLabels localizedStrings;

    public ElectronicDocumentStatusMapper(TextLabels localizedStrings) {
        this.localizedStrings = localizedStrings;
    }

    @Override
    public String map(ElectronicDocumentResponse object) {
        // The addition status takes precedence: when it equals PAYMENT_WAS_CREATED, the main
        // status is ignored. Comparing from the literal side keeps a null addition status from
        // throwing.
        if ("PAYMENT_WAS_CREATED".equals(object.getAdditionStatus())) {
            return localizedStrings.getString("additional_payment_was_created");
        }
        // The raw status value itself is the string key.
        return localizedStrings.getString(object.getStatus());
    }

    @Override
    public ElectronicDocumentResponse reverseMap(String object) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}

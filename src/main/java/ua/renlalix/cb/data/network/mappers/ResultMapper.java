/*
 * Converts between the server's confirmation result strings and ConfirmResult by matching constant
 * names.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.ConfirmResult;

import app.util.Converter;

/**
 * Maps the server's confirmation result names to ConfirmResult and back; anything unrecognised,
 * including null, maps to UNDEFINED.
 */
public class ResultMapper extends Converter<String, ConfirmResult> {
    @Override public ConfirmResult map(String value) {
        if (value == null) {
            return ConfirmResult.UNDEFINED;
        }
        for (ConfirmResult result : ConfirmResult.values()) {
            // Matching ignores letter case, and the first constant whose name matches is returned.
            if (result.name().equalsIgnoreCase(value)) {
                return result;
            }
        }
        return ConfirmResult.UNDEFINED;
    }

    @Override public String reverseMap(ConfirmResult o) {
        // Always lower case, so map(reverseMap(r)) gives back r for every non-null r.
        return o == null ? null : o.name().toLowerCase();
    }
}

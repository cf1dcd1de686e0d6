/*
 * Translates the response's result into the AntiFraudResult enum by constant name. Only map is
 * supported; reverseMap always throws.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.AntiFraudResult;
import ua.renlalix.cb.data.network.response.SmartIdAntiFraudResponse;

import app.util.Converter;

/**
 * Reads the anti-fraud decision from the response; a missing decision maps to UNKNOWN.
 */
public class AntiFraudResultMapper extends Converter<SmartIdAntiFraudResponse, AntiFraudResult> {

    @Override
    public AntiFraudResult map(SmartIdAntiFraudResponse response) {
        if (response == null || response.getResult() == null) {
            return AntiFraudResult.UNKNOWN;
        }
        // valueOf needs a constant of the same name in AntiFraudResult; a name in the response's
        // enum that is missing there throws IllegalArgumentException.
        return AntiFraudResult.valueOf(response.getResult().name());
    }

    @Override
    public SmartIdAntiFraudResponse reverseMap(AntiFraudResult result) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}

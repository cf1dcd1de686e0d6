/*
 * Translates between short type codes in network data and CorporateEntity.Type values, using the
 * same three pairs in both directions, so each known value round-trips unchanged. Null, empty or
 * unknown input maps to null instead of throwing.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import app.util2.StringUtils;
import ua.renlalix.cb.core.entity.CorporateEntity;

public class CorporateTypeMapper extends Converter<String, CorporateEntity.Type> {

    @Override
    public CorporateEntity.Type map(String entity) {
        if (StringUtils.isNullOrEmpty(entity))
            return null;
        else
            switch (entity) {
                // Matching is exact and case-sensitive, so "corp" or " CORP" falls to the default
                // and yields null.
                case "CORP":
                    return CorporateEntity.Type.CORPORATE;
                case "FUEL":
                    return CorporateEntity.Type.FUEL;
                case "ACCKEY":
                    return CorporateEntity.Type.ACCOUNT_KEY;
                default:
                    return null;
            }
    }

    @Override
    public String reverseMap(CorporateEntity.Type entity) {
        if (entity == null)
            return null;
        else
            switch (entity) {
                case CORPORATE:
                    return "CORP";
                case FUEL:
                    return "FUEL";
                case ACCOUNT_KEY:
                    return "ACCKEY";
                // Any enum constant without a case here maps to null instead of a code.
                default:
                    return null;
            }

    }
}

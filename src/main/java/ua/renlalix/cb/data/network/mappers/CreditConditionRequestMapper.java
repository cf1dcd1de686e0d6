/*
 * Converts the credit item condition to its request code: USED becomes "bu" and NEW becomes "new".
 * The reverse direction throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderConditionEntity;

public class CreditConditionRequestMapper extends Converter<CreditOrderConditionEntity, String> {


    @Override
    public String map(CreditOrderConditionEntity creditOrderConditionEntity) {
        switch (creditOrderConditionEntity) {
            case USED:
                return "bu";
            case NEW:
                return "new";
        }
        // Unmatched values yield an empty string rather than null. A null argument throws in the
        // switch before this line.
        return "";
    }

    @Override
    public CreditOrderConditionEntity reverseMap(String creditOrderConditionEntity) {
        throw new IllegalStateException("reverseMap unsupported");
    }
}

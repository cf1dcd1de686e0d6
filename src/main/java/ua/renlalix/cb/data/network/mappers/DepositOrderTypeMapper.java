/*
 * Maps a deposit order type code to DepositOrderEntity.Type: "0" maps to opening, "2" to
 * termination, "8" to withdrawal and "9" to changing conditions. Reverse mapping throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.DepositOrderEntity;

public class DepositOrderTypeMapper extends Converter<String, DepositOrderEntity.Type> {
    @Override
    public DepositOrderEntity.Type map(String entity) {
        // A switch on a null String throws NullPointerException, hence the guard. Null and any
        // unlisted code, such as "1", fall through to the final return of null.
        if (entity != null) {
            switch (entity) {
                case "0":
                    return DepositOrderEntity.Type.OPENING_DEPOSIT;
                case "2":
                    return DepositOrderEntity.Type.TERMINATION_DEPOSIT;
                case "8":
                    return DepositOrderEntity.Type.WITHDRAWAL_DEPOSIT;
                case "9":
                    return DepositOrderEntity.Type.CHANGE_CONDITIONS;

            }
        }
            return null;
    }

    @Override
    public String reverseMap(DepositOrderEntity.Type entity) {
        throw new UnsupportedOperationException();
    }
}

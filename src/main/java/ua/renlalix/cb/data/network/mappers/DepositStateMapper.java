/*
 * Decodes the one-letter deposit state codes from the network into DepositEntity.State; mapping
 * back throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.DepositEntity;

public class DepositStateMapper extends Converter<String, DepositEntity.State> {

    @Override
    public DepositEntity.State map(String object) {
        if (object == null) {
            return null;
        }
        switch (object) {
            case "n":
                return DepositEntity.State.NEW;
            case "a":
                return DepositEntity.State.ACTIVE;
            case "c":
                return DepositEntity.State.CLOSED;
            case "b":
                return DepositEntity.State.BLOCKED;
        }
        // Any other value, such as an uppercase letter or an empty string, also gives null, so
        // callers must handle a null state.
        return null;
    }

    @Override
    public String reverseMap(DepositEntity.State object) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}

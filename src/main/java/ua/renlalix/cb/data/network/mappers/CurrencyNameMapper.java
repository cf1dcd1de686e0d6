/*
 * Converts between currency code strings and CurrencyEntity constants, using the enum constant's
 * own name in both directions, so reverseMap of a mapped value gives back the same code.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CurrencyEntity;

/**
 * Maps a currency code to its enum constant by exact, case-sensitive name.
 */
public class CurrencyNameMapper extends Converter<String, CurrencyEntity> {

    @Override
    public CurrencyEntity map(String s) {
        try {
            // valueOf is case-sensitive, so a code in the wrong letter case fails like an unknown
            // one, and valueOf throws NullPointerException for a null code.
            return CurrencyEntity.valueOf(s);
        }catch (Exception e){
            // Any lookup failure, whether a null or an unknown name, is reported as
            // IllegalArgumentException naming the input.
            throw new IllegalArgumentException("unknown currency " + s);
        }
    }

    @Override
    public String reverseMap(CurrencyEntity currencyEntity) {
        // A null entity makes name() throw NullPointerException.
        return currencyEntity.name();
    }
}

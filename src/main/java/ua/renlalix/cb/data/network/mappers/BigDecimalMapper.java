/*
 * Overrides only map of AmountFormatMapper, so all other behaviour is inherited unchanged.
 */
package ua.renlalix.cb.data.network.mappers;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes amounts for the deposit requests: two decimals, a dot and no grouping, for example
 * 20000 becomes "20000.00". Reading text back is AmountFormatMapper's.
 */
public class BigDecimalMapper extends AmountFormatMapper {

    @Override
    public String map(BigDecimal value) {
        // Null is sent as "0.00", as the display form does.
        if (value == null) value = BigDecimal.ZERO;
        // RoundingMode.DOWN truncates toward zero: 12.349 becomes "12.34" and -12.349 becomes
        // "-12.34".
        return value.setScale(2, RoundingMode.DOWN).toPlainString();
    }
}

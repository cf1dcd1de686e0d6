/*
 * True only when amount is strictly above zero, so zero gives false.
 */
package app.core;

import java.math.BigDecimal;

public class DecimalUtils {
    public static boolean isPositive(BigDecimal amount) {
        return amount.compareTo(new BigDecimal(0)) > 0;
    }
}

/*
 * Integer helpers: clamp bounds a value to min..max and returns min when min exceeds max, and
 * leadingDigit gives the first decimal digit of the value's magnitude.
 */
package app.util2;

public class MathUtils {


    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int leadingDigit(int value) {
        // Math.abs overflows for MIN_VALUE, whose leading digit is 2
        int absValue = value == Integer.MIN_VALUE ? 2 : Math.abs(value);
        while (absValue >= 10) {
            absValue /= 10;
        }
        return absValue;
    }

}

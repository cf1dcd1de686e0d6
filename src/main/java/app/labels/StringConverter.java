/*
 * One-method string conversion that ConfigLabels, FuelLabels and others implement.
 */
package app.labels;

public interface StringConverter {
    String convert(String src);
}

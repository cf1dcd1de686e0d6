package app.labels;

/**
 * Formatting for amounts and currencies. The count-based methods choose wording from a number.
 */
public interface AmountLabels {
    String formatAmount(String amount);

    String getCurrencyName(String currencyCode);

    String getCurrencySymbol(String currencyCode);

    String getPlural(int count);

    String getUnit(int count);

    String getZero();

    String getSeparator();

    String getWords(int count);
}

package app.labels;

/**
 * Labels for rates. Count and level take ints so the text can vary with the number.
 */
public interface RateLabels {
    String getRateTitle();

    String getRateName(String code);

    String getRateUnit();

    String getRateEmpty();

    String getRateValue(String code);

    String getRateCount(int count);

    String getRateHint();

    String getRateLevel(int level);
}

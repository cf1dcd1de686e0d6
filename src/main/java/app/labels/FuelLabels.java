package app.labels;

import ua.renlalix.cb.core.entity.FuelType;

/**
 * Label source for fuel screens, covering field captions, button texts, formatting and names for
 * each FuelType on top of the inherited convert.
 */
public interface FuelLabels extends StringConverter {
    String getFuelLabel(String label);

    String getOctane();

    String getPrice();

    String getVolume();

    String getTotal();

    String getCurrency();

    @Override
    String convert(String src);

    String getTitle();

    String getSubtitle();

    String getEmpty();

    /**
     * Builds one price line from a name, a value and a currency code, so callers pass the currency
     * rather than a symbol.
     */
    String formatPrice(String name, String value, String currencyCode);

    String getButton();

    String getError(String messageCode);

    String getHint();

    String getFuelTypeName(FuelType type);

    String getLiter();

    String getDiscount();

    String getNote();

    String getDate();

    String getStatus();

    String getCategory();

    String getDescription(String label);

    String getAction();

    String getName();

    String getCode();

    String getDone();

    String getCancel();

    String getConfirm();

    String getBack();

    String getNext();
}

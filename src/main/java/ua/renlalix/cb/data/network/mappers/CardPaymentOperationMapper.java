/*
 * Turns a card payment operation into a display string: the amount, then a unit label. The label
 * is the fuel label when a fuel type is set, otherwise the currency name, otherwise "-". Only the
 * forward direction is supported.
 */
package ua.renlalix.cb.data.network.mappers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.labels.FuelLabels;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;

public class CardPaymentOperationMapper extends Converter<CardPaymentOperationEntity, String> {

    private final FuelLabels fuelTypeProvider;
    private final DecimalFormat amountFormat;

    public CardPaymentOperationMapper(FuelLabels fuelTypeProvider) {
        this.fuelTypeProvider = fuelTypeProvider;
        // The format always shows exactly two fraction digits, groups thousands with a space and
        // uses a dot as the decimal separator, so 1234.5 becomes "1 234.50".
        amountFormat = new DecimalFormat();
        amountFormat.setMaximumFractionDigits(2);
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setGroupingUsed(true);
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormatSymbols.setGroupingSeparator(' ');
        amountFormat.setDecimalFormatSymbols(decimalFormatSymbols);
    }

    @Override
    public String map(CardPaymentOperationEntity value) {
        // Fuel type wins over currency, so an operation that carries both is labelled with the
        // fuel text.
        String currency = value.getFuelType() != null ? fuelTypeProvider.getFuelTypeText(value.getFuelType())
                : (value.getCurrencyEntity() != null
                    ? value.getCurrencyEntity().name() : "-");
        return String.format("%s %s",
                amountFormat.format(value.getAmount()), currency);
    }

    @Override
    public CardPaymentOperationEntity reverseMap(String productEntity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}

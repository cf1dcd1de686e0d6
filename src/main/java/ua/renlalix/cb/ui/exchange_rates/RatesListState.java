/*
 * An immutable pair of a rates list and the type it belongs to, observed from the view model and
 * handed to the adapter's setRates.
 */
package ua.renlalix.cb.ui.exchange_rates;

import java.util.List;

import rates.ExchangeRateItem;

public class RatesListState {

    private final List<ExchangeRateItem> rates;
    private final ExchangeRatesType type;

    /**
     * The list is kept as given, not copied; the adapter copies its elements in setRates.
     */
    public RatesListState(List<ExchangeRateItem> rates, ExchangeRatesType type) {
        this.rates = rates;
        this.type = type;
    }

    public List<ExchangeRateItem> getRates() {
        return rates;
    }

    public ExchangeRatesType getType() {
        return type;
    }
}

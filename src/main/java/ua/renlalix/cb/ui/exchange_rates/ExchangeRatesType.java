/*
 * The two rate sources; the first one selects the two-rate row layout in the adapter.
 */
package ua.renlalix.cb.ui.exchange_rates;

public enum ExchangeRatesType {
    PRIVATBANK,
    NBU
}

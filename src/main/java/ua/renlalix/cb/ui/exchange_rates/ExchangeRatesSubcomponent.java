package ua.renlalix.cb.ui.exchange_rates;

import oa.b_2;

/**
 * Injection subcomponent for ExchangeRatesFragment.
 */
public interface ExchangeRatesSubcomponent extends b_2<ExchangeRatesFragment> {

    interface Builder extends b_2.a_2<ExchangeRatesFragment> {
    }
}

package ua.renlalix.cb.ui.exchange_rates;

import oa.b_2;

/**
 * Injection subcomponent for ExchangeRatesListFragment.
 */
public interface ExchangeRatesListSubcomponent extends b_2<ExchangeRatesListFragment> {

    interface Builder extends b_2.a_2<ExchangeRatesListFragment> {
    }
}

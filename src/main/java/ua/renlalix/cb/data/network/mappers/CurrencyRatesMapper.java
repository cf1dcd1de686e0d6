/*
 * Converts a rates response into a map keyed by currency, holding buy and sale rates as value and
 * delta pairs. Only USD and EUR are read; each key is present only when the response carries that
 * currency, and a null response gives an empty map.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.CurrencyRateEntity;
import ua.renlalix.cb.core.entity.CurrencyRatesEntity;
import ua.renlalix.cb.data.network.response.CurrencyRatesResponse;

import app.util.Converter;

public class CurrencyRatesMapper
    extends Converter<CurrencyRatesResponse, Map<CurrencyEntity, CurrencyRatesEntity>> {

    /**
     * Copies one rate's value and delta unchanged.
     */
    private CurrencyRateEntity toRateEntity(CurrencyRatesResponse.Currency.Rate rateResponse) {
        return new CurrencyRateEntity(rateResponse.getValue(), rateResponse.getDelta());
    }

    /**
     * Builds one currency entry from its buy and sale rates; both rate objects must be non-null
     * because their getters are called directly.
     */
    private CurrencyRatesEntity toRatesEntity(CurrencyEntity code,
        CurrencyRatesResponse.Currency rates) {
        CurrencyRateEntity buy = toRateEntity(rates.getBuyRate());
        CurrencyRateEntity sale = toRateEntity(rates.getSaleRate());
        return new CurrencyRatesEntity(code, buy, sale);
    }

    @Override
    public Map<CurrencyEntity, CurrencyRatesEntity> map(CurrencyRatesResponse value) {
        Map<CurrencyEntity, CurrencyRatesEntity> map = new HashMap<>();
        if (value != null) {
            if (value.getUSD() != null) {
                map.put(CurrencyEntity.USD, toRatesEntity(CurrencyEntity.USD, value.getUSD()));
            }
            if (value.getEUR() != null) {
                map.put(CurrencyEntity.EUR, toRatesEntity(CurrencyEntity.EUR, value.getEUR()));
            }
        }
        return map;
    }

    @Override public CurrencyRatesResponse reverseMap(Map<CurrencyEntity, CurrencyRatesEntity> o) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}

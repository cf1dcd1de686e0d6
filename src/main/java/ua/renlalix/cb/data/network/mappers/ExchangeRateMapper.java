/*
 * Copies the currency code and rate of a credit exchange rate response into a new ExchangeRate.
 * The reverse direction is unsupported and throws UnsupportedOperationException.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.ExchangeRate;
import ua.renlalix.cb.data.network.response.CreditExchangeRateResponse;

public class ExchangeRateMapper extends Converter<CreditExchangeRateResponse, ExchangeRate> {
    @Override
    public ExchangeRate map(CreditExchangeRateResponse entity) {
        return new ExchangeRate(entity.getCcy(), entity.getRate());
    }

    @Override
    public CreditExchangeRateResponse reverseMap(ExchangeRate entity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}

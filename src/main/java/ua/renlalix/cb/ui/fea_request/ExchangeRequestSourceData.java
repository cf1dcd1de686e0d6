/*
 * Immutable holder for the three inputs that ExchangeRequestDetailsDataMapper.map reads: the
 * company, the exchange request and the rate snapshot, passed together as one source value.
 */
package ua.renlalix.cb.ui.fea_request;

import ua.renlalix.cb.core.entity.FeaExchangeRatesEntity;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

public class ExchangeRequestSourceData {

    private final Company company;
    private final ExchangeRequest exchangeRequest;
    /**
     * May be null; the mapper then treats the trading session as closed and disables session-gated
     * actions.
     */
    private final FeaExchangeRatesEntity feaExchangeRatesEntity;

    public ExchangeRequestSourceData(Company company, ExchangeRequest exchangeRequest, FeaExchangeRatesEntity feaExchangeRatesEntity) {
        this.company = company;
        this.exchangeRequest = exchangeRequest;
        this.feaExchangeRatesEntity = feaExchangeRatesEntity;
    }

    public Company getCompany() {
        return company;
    }

    public ExchangeRequest getExchangeRequest() {
        return exchangeRequest;
    }

    public FeaExchangeRatesEntity getFeaExchangeRatesEntity() {
        return feaExchangeRatesEntity;
    }
}

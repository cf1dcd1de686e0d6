/*
 * Builds an ExchangePayment from the form data of a new FEA request. The request type decides
 * which side's sum is copied and where the rate comes from. Only mapping in this direction works.
 */
package ua.renlalix.cb.ui.fea_new_request;

import app.util.Converter;

import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestData;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.ui.fea_new_request.di.NewFeaRequestScope;
import ua.renlalix.cb.utils.rest.models.ExchangePayment;
import ua.renlalix.cb.utils.rest.models.FeaExchangeType;

@NewFeaRequestScope
public class NewFeaRequestPaymentMapper extends Converter<NewFeaRequestData, ExchangePayment> {
    @Override
    public ExchangePayment map(NewFeaRequestData data) {
        ExchangePayment payment = new ExchangePayment();
        NewFeaRequestType newFeaRequestType = data.getNewFeaRequestType();
        FeaExchangeType exchangeType = data.getExchangeType();
        // SALE copies the source sum, BUY and BUY_WITHOUT_OBLIGATION copy the target sum, and
        // CONVERT copies the target sum with its explicit rate.
        switch (newFeaRequestType) {
            case SALE:
                // In each handled case the value date is the current device time in epoch
                // milliseconds.
                payment.setValutDate(System.currentTimeMillis());
                payment.setCurrencyFrom(data.getAmountFrom().getCurrency());
                payment.setCurrencyTo(data.getAmountTo().getCurrency());
                payment.setUserSumFrom(data.getAmountFrom().getValue());
                // An NBU exchange type takes the NBU rate; any other type, null included, takes
                // the commerce rate.
                if (FeaExchangeType.NBU == exchangeType) {
                    payment.setExchangeRate(data.getNbuRate());
                } else {
                    payment.setExchangeRate(data.getCommerceRate());
                }
                payment.setExchangeType(exchangeType);
                break;
            case BUY:
            case BUY_WITHOUT_OBLIGATION:
                payment.setValutDate(System.currentTimeMillis());
                payment.setCurrencyFrom(data.getAmountFrom().getCurrency());
                payment.setCurrencyTo(data.getAmountTo().getCurrency());
                payment.setUserSumTo(data.getAmountTo().getValue());
                if (FeaExchangeType.NBU == exchangeType) {
                    payment.setExchangeRate(data.getNbuRate());
                } else {
                    payment.setExchangeRate(data.getCommerceRate());
                }
                payment.setExchangeType(exchangeType);
                break;
            case CONVERT:
                payment.setValutDate(System.currentTimeMillis());
                payment.setCurrencyFrom(data.getAmountFrom().getCurrency());
                payment.setCurrencyTo(data.getAmountTo().getCurrency());
                payment.setUserSumTo(data.getAmountTo().getValue());
                // Here the rate comes from the request's exchange rate value, whatever the
                // exchange type.
                payment.setExchangeRate(data.getExchangeRate().getValue());
                payment.setExchangeType(exchangeType);
                break;
            // Any other request type returns a payment with no fields set.
            default:
                break;
        }
        return payment;
    }

    @Override
    public NewFeaRequestData reverseMap(ExchangePayment paymentsResponse) {
        // Always throws, so callers must not convert a payment back into request data.
        throw new IllegalStateException("reverseMap unsupported");
    }
}

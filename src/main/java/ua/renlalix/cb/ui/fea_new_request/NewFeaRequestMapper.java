/*
 * Builds the outgoing exchange-order request from the form data collected for a new request, and
 * reverseMap always throws. map reuses the request already held in the data when there is one,
 * marks it as an order and fills in payer, recipient, the optional contract and the payment
 * fields. It then picks the order type and the rates from the request type and the exchange type.
 */
package ua.renlalix.cb.ui.fea_new_request;

import app.util.Converter;
import app.util.Maybe;

import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestData;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.ui.fea_new_request.di.NewFeaRequestScope;
import ua.renlalix.cb.utils.rest.models.ExchangeContract;
import ua.renlalix.cb.utils.rest.models.ExchangePayment;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.FeaExchangeType;
import ua.renlalix.cb.utils.rest.models.FeaOrderType;
import ua.renlalix.cb.utils.rest.models.FeaPayer;
import ua.renlalix.cb.utils.rest.models.FeaRecipient;

@NewFeaRequestScope
public class NewFeaRequestMapper extends Converter<NewFeaRequestData, ExchangeRequest> {

    @Override
    public ExchangeRequest map(NewFeaRequestData data) {
        // The fallback request is constructed on every call, because Java evaluates the orElse
        // argument even when an existing request is present.
        ExchangeRequest exchangeRequest = data.getExchangeRequestOptional()
                .orElse(new ExchangeRequest(new ExchangePayment()));

        exchangeRequest.setPreCheckOrderRemotely(false);
        exchangeRequest.setModelType("order");

        exchangeRequest.setPayer(new FeaPayer(data.getAccountFrom()));
        exchangeRequest.setRecipient(new FeaRecipient(data.getAccountTo()));

        Maybe<ExchangeContract> contractOptional = data.getFeaContract();
        if (contractOptional.isPresent()) {
            ExchangeContract contract = contractOptional.get();
            exchangeRequest.setAgreementId(contract.getRef());
            exchangeRequest.setAgreementNumber(contract.getNum());
        }

        ExchangePayment payment = exchangeRequest.getPayment();

        // Both dates come from separate clock reads at mapping time, so they can differ by a
        // millisecond.
        payment.setCreateDate(System.currentTimeMillis());
        payment.setValutDate(System.currentTimeMillis());
        payment.setPaymentType("order");

        payment.setUserSumFrom(data.getAmountFrom().getValue());
        payment.setCurrencyFrom(data.getAmountFrom().getCurrency());

        payment.setUserSumTo(data.getAmountTo().getValue());
        payment.setCurrencyTo(data.getAmountTo().getCurrency());

        NewFeaRequestType requestType = data.getNewFeaRequestType();

        // SALE maps to SALE, both buy variants map to PURCHASE and CONVERT maps to CONVERT; any
        // other type leaves the inner order type as the request already had it.
        if (requestType == NewFeaRequestType.SALE) {
            payment.setInnerOrderType(FeaOrderType.SALE);
        } else if (requestType == NewFeaRequestType.BUY || requestType == NewFeaRequestType.BUY_WITHOUT_OBLIGATION) {
            payment.setInnerOrderType(FeaOrderType.PURCHASE);
        } else if (requestType == NewFeaRequestType.CONVERT) {
            payment.setInnerOrderType(FeaOrderType.CONVERT);
        }

        FeaExchangeType exchangeType = data.getExchangeType();
        payment.setExchangeType(exchangeType);

        // NBU and COMMERCE use the matching rate as the applied rate and also record both rates
        // separately. FREE uses the user-entered rate and leaves the separate NBU and commerce
        // fields as they were.
        if (exchangeType == FeaExchangeType.NBU) {
            payment.setExchangeRate(data.getNbuRate());
            payment.setCommerceExchangeRate(data.getCommerceRate());
            payment.setNbuExchangeRate(data.getNbuRate());
        } else if (exchangeType == FeaExchangeType.COMMERCE) {
            payment.setExchangeRate(data.getCommerceRate());
            payment.setCommerceExchangeRate(data.getCommerceRate());
            payment.setNbuExchangeRate(data.getNbuRate());

        } else if (exchangeType == FeaExchangeType.FREE) {
            payment.setExchangeRate(data.getExchangeRate().getValue());
        }

        payment.setCommissionInUa(data.getCommission().getValue());
        payment.setReason(data.getReason());

        // True only for BUY_WITHOUT_OBLIGATION; every other type, including plain BUY, sends
        // false.
        payment.setNoObligations(requestType == NewFeaRequestType.BUY_WITHOUT_OBLIGATION);

        exchangeRequest.setPayment(payment);

        return exchangeRequest;
    }

    @Override
    public NewFeaRequestData reverseMap(ExchangeRequest request) {
        throw new IllegalStateException("reverseMap unsupported");
    }
}

/*
 * Chooses which concrete form-data class backs the screen. It stores the app context, the request
 * kind and the optional existing request, then build maps the kind to one class and passes the
 * other two values through unchanged. NewFeaRequestModule creates a factory and calls build once
 * for each provision.
 */
package ua.renlalix.cb.ui.fea_new_request.base;

import app.util.Maybe;

import app.context.AppContextProvider;

import ua.renlalix.cb.ui.fea_new_request.type_buy.NewFeaRequestBuyData;
import ua.renlalix.cb.ui.fea_new_request.type_buy_without_obligation.NewFeaRequestBuyWithoutObligationData;
import ua.renlalix.cb.ui.fea_new_request.type_convert.NewFeaRequestConvertData;
import ua.renlalix.cb.ui.fea_new_request.type_sale.NewFeaRequestSaleData;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

public class NewFeaRequestDetailsDataFactory {

    private final AppContextProvider app;

    private final Maybe<ExchangeRequest> exchangeRequestOptional;

    private final NewFeaRequestType newFeaRequestType;

    public NewFeaRequestDetailsDataFactory(AppContextProvider app,
                                           NewFeaRequestType newFeaRequestType,
                                           Maybe<ExchangeRequest> exchangeRequestOptional) {
        this.app = app;
        this.newFeaRequestType = newFeaRequestType;
        this.exchangeRequestOptional = exchangeRequestOptional;
    }

    /**
     * Each call returns a new instance, for example BUY gives NewFeaRequestBuyData and CONVERT
     * gives NewFeaRequestConvertData. A null type throws NullPointerException at the switch before
     * any case is tried.
     */
    public NewFeaRequestDetailsData build() {
        switch (newFeaRequestType) {
            case BUY:
                return new NewFeaRequestBuyData(app, exchangeRequestOptional);
            case SALE:
                return new NewFeaRequestSaleData(app, exchangeRequestOptional);
            case CONVERT:
                return new NewFeaRequestConvertData(app, exchangeRequestOptional);
            case BUY_WITHOUT_OBLIGATION:
                return new NewFeaRequestBuyWithoutObligationData(app, exchangeRequestOptional);
        }
        // Java needs a return or throw after a switch on an enum that has no default case. With
        // all four constants handled, this is reached only if a constant is added without a
        // matching case.
        throw new IllegalStateException("Unexpected value: " + newFeaRequestType);
    }
}

/*
 * Buy request without obligation. It reuses the COMMERCE type and the amount mapping of
 * NewFeaRequestBuyData, but reports its own type and title, turns off the contract field and fixes
 * a default destination.
 */
package ua.renlalix.cb.ui.fea_new_request.type_buy_without_obligation;

import app.context.AppContextProvider;
import app.util.Maybe;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.ui.fea_new_request.type_buy.NewFeaRequestBuyData;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

public class NewFeaRequestBuyWithoutObligationData extends NewFeaRequestBuyData {

    public NewFeaRequestBuyWithoutObligationData(AppContextProvider appContext, Maybe<ExchangeRequest> exchangeRequest) {
        super(appContext, exchangeRequest);

        // The destination is prefilled from a string resource right after the parent constructor
        // runs. Returning false from getDestinationEnabled below keeps that field from being
        // reported as enabled.
        setDestination(appContext.getContext().getString(R.string.fea_new_request_buy_without_obligation_default_destination));
    }

    @Override
    public NewFeaRequestType getNewFeaRequestType() {
        return NewFeaRequestType.BUY_WITHOUT_OBLIGATION;
    }

    @Override
    public String getTitle() {
        return app.getContext().getString(R.string.fea_buy_without_obligation_order_title);
    }

    @Override
    public boolean getDestinationEnabled() {
        return false;
    }

    @Override
    public boolean isEnableContract() {
        return false;
    }
}

/*
 * Form data for a currency sale request with the COMMERCE exchange type. The amount roles are the
 * reverse of buy: the amount sold is amountFrom, and the credited result is amountTo, titled with
 * the credit-amount string. A default destination is set from resources in the constructor. Unlike
 * the buy-without-obligation variant, getDestinationEnabled is not overridden, so its value comes
 * from the base class.
 */
package ua.renlalix.cb.ui.fea_new_request.type_sale;

import app.context.AppContextProvider;
import app.util.Maybe;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.core.models.SumInputViewModel;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestBaseData;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.FeaExchangeType;

public class NewFeaRequestSaleData extends NewFeaRequestBaseData {

    public NewFeaRequestSaleData(AppContextProvider appContext, Maybe<ExchangeRequest> exchangeRequest) {
        super(appContext, FeaExchangeType.COMMERCE, exchangeRequest);

        setDestination(appContext.getContext().getString(R.string.fea_new_request_sale_default_destination));
    }

    @Override
    public NewFeaRequestType getNewFeaRequestType() {
        return NewFeaRequestType.SALE;
    }

    /**
     * Swapping this getter with getSourceAmount would exchange which field is labelled as the sale
     * amount and which as the credit amount.
     */
    @Override
    public SumInputViewModel getResultAmount() {
        return amountTo;
    }

    @Override
    public String getResultAmountTitle() {
        return app.getContext().getString(R.string.amount_for_credit);
    }

    @Override
    public SumInputViewModel getSourceAmount() {
        return amountFrom;
    }

    @Override
    public String getSourceAmountTitle() {
        return app.getContext().getString(R.string.sale_amount);
    }

    @Override
    public String getTitle() {
        return app.getContext().getString(R.string.fea_sale_order_title);
    }

    @Override
    public boolean isCustomExchangeRate() {
        return false;
    }

    @Override
    public boolean isEnableContract() {
        return false;
    }
}

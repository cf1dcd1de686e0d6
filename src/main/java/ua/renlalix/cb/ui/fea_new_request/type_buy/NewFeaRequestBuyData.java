/*
 * Form data for a currency purchase request. It uses the COMMERCE exchange type and maps the base
 * class's two amount fields to the buy roles: the amount being bought (getSourceAmount) is
 * amountTo, and the resulting debit is amountFrom. The exchange rate is not custom and the
 * contract field is enabled. Titles are read from string resources through the app context on
 * every call.
 */
package ua.renlalix.cb.ui.fea_new_request.type_buy;

import app.context.AppContextProvider;
import app.util.Maybe;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.core.models.SumInputViewModel;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestBaseData;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.FeaExchangeType;

public class NewFeaRequestBuyData extends NewFeaRequestBaseData {

    public NewFeaRequestBuyData(AppContextProvider appContext, Maybe<ExchangeRequest> exchangeRequest) {
        super(appContext, FeaExchangeType.COMMERCE, exchangeRequest);
    }

    @Override
    public NewFeaRequestType getNewFeaRequestType() {
        return NewFeaRequestType.BUY;
    }

    /**
     * Result and source are the reverse of sale: here the debit side is amountFrom, whereas
     * NewFeaRequestSaleData returns amountTo.
     */
    @Override
    public SumInputViewModel getResultAmount() {
        return amountFrom;
    }

    @Override
    public String getResultAmountTitle() {
        return app.getContext().getString(R.string.amount_for_debit);
    }

    @Override
    public SumInputViewModel getSourceAmount() {
        return amountTo;
    }

    @Override
    public String getSourceAmountTitle() {
        return app.getContext().getString(R.string.buy_amount);
    }

    @Override
    public String getTitle() {
        return app.getContext().getString(R.string.fea_buy_order_title);
    }

    @Override
    public boolean isCustomExchangeRate() {
        return false;
    }

    @Override
    public boolean isEnableContract() {
        return true;
    }
}

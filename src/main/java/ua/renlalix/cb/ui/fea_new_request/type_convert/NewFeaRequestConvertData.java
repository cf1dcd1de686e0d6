/*
 * Form data for a conversion request, using the FREE exchange type instead of the COMMERCE type
 * used by buy and sale. Its amount mapping matches buy: the entered amount is amountTo and the
 * debit is amountFrom, titled with the debit string. Of the four request types shown, it is the
 * only one whose isCustomExchangeRate returns true. The contract field is disabled.
 */
package ua.renlalix.cb.ui.fea_new_request.type_convert;

import app.context.AppContextProvider;
import app.util.Maybe;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.core.models.SumInputViewModel;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestBaseData;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.FeaExchangeType;

public class NewFeaRequestConvertData extends NewFeaRequestBaseData {

    public NewFeaRequestConvertData(AppContextProvider appContext, Maybe<ExchangeRequest> exchangeRequest) {
        super(appContext, FeaExchangeType.FREE, exchangeRequest);
    }

    @Override
    public NewFeaRequestType getNewFeaRequestType() {
        return NewFeaRequestType.CONVERT;
    }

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
        return app.getContext().getString(R.string.convert_amount);
    }

    @Override
    public String getTitle() {
        return app.getContext().getString(R.string.fea_convert_order_title);
    }

    /**
     * true here versus false for buy, buy without obligation and sale; this flag is the only
     * capability that separates conversion from those types.
     */
    @Override
    public boolean isCustomExchangeRate() {
        return true;
    }

    @Override
    public boolean isEnableContract() {
        return false;
    }
}

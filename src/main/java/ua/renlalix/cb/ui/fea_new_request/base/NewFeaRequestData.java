/*
 * Read-only view of a request draft: its type, contract, both accounts, the amount, rate and
 * commission inputs, the two rate strings and the reason. NewFeaRequestDetailsData extends it with
 * setters and observable forms.
 */
package ua.renlalix.cb.ui.fea_new_request.base;

import app.util.Maybe;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.ui.core.models.SumInputViewModel;
import ua.renlalix.cb.utils.rest.models.ExchangeContract;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.FeaExchangeType;

public interface NewFeaRequestData {

    /**
     * NewFeaRequestBaseData leaves this to its subclasses.
     */
    NewFeaRequestType getNewFeaRequestType();

    FeaExchangeType getExchangeType();

    Maybe<ExchangeContract> getFeaContract();

    AccountEntity getAccountFrom();

    AccountEntity getAccountTo();

    SumInputViewModel getAmountFrom();

    SumInputViewModel getAmountTo();

    SumInputViewModel getExchangeRate();

    SumInputViewModel getCommission();

    String getCommerceRate();

    String getNbuRate();

    SumInputViewModel getCommission2();

    String getReason();

    Maybe<ExchangeRequest> getExchangeRequestOptional();

}

/*
 * Read-write contract for the request form. It adds LiveData views of the exchange type and
 * contract, setters for accounts, rates, tariff and reason, and the per-kind labels and flags.
 * NewFeaRequestBaseData holds the shared state, and the factory picks a concrete class by request
 * kind.
 */
package ua.renlalix.cb.ui.fea_new_request.base;

import androidx.lifecycle.LiveData;

import app.util.Maybe;

import java.math.BigDecimal;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.ui.core.models.SumInputViewModel;
import ua.renlalix.cb.utils.rest.models.ExchangeContract;
import ua.renlalix.cb.utils.rest.models.FeaExchangeType;

import adapters.ObservableString;

public interface NewFeaRequestDetailsData extends NewFeaRequestData {

    /**
     * Observable form of getExchangeType; observers are notified after setFeaExchangeType posts a
     * new value.
     */
    LiveData<FeaExchangeType> getFeaExchangeType();

    /**
     * Observable form of getFeaContract; it holds an empty Maybe, not null, when no contract is
     * chosen.
     */
    LiveData<Maybe<ExchangeContract>> getContract();

    void setContract(Maybe<ExchangeContract> contract);

    AccountEntity getSourceAccount();

    void setSourceAccount(AccountEntity accountFrom);

    AccountEntity getDestinationAccount();

    void setDestinationAccount(AccountEntity accountTo);

    SumInputViewModel getSourceAmount();

    String getSourceAmountTitle();

    SumInputViewModel getResultAmount();

    String getResultAmountTitle();

    boolean getDestinationEnabled();

    BigDecimal getTariff();

    void setTariff(BigDecimal tariff);

    ObservableString getDestination();

    /**
     * The text set here is what getReason returns in NewFeaRequestBaseData.
     */
    void setDestination(String reason);

    boolean isEnableContract();

    void setNeedValidateCommission2(boolean needValidateCommission2);

    boolean isNeedValidateCommission2();

    boolean isCustomExchangeRate();

    String getTitle();

    void setFeaExchangeType(FeaExchangeType type);

    void setCommerceRate(String commerceRate);

    void setNbuRate(String nbuRate);

}

/*
 * Holds the editable state of one request form shared by every request kind. The constructor seeds
 * the amount, rate and commission inputs either from an existing request's payment or with blank
 * defaults. After that the UI writes through the setters: choosing an account also sets that
 * side's amount currency. The exchange type and contract sit in LiveData so screens can observe
 * them, while the other fields are plain values read on demand.
 */
package ua.renlalix.cb.ui.fea_new_request.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.Maybe;

import java.math.BigDecimal;

import app.context.AppContextProvider;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.ui.core.models.SumInputViewModel;
import ua.renlalix.cb.utils.rest.models.ExchangeContract;
import ua.renlalix.cb.utils.rest.models.ExchangePayment;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.FeaExchangeType;

import adapters.ObservableString;

/**
 * Abstract because it does not implement the title, amount-title, source/result amount,
 * contract-enabled, custom-rate and request-type methods of the interfaces, so each concrete
 * request kind must add them.
 */
abstract public class NewFeaRequestBaseData implements NewFeaRequestDetailsData {
    protected final AppContextProvider app;
    private final MutableLiveData<FeaExchangeType> feaExchangeType;
    private final Maybe<ExchangeRequest> exchangeRequestOptional;

    /**
     * Starts as an empty Maybe rather than null, so observers and getFeaContract always get a
     * Maybe to test.
     */
    private final MutableLiveData<Maybe<ExchangeContract>> contract = new MutableLiveData<>(Maybe.empty());
    private final ObservableString destination = new ObservableString();

    private AccountEntity accountFrom;
    private AccountEntity accountTo;

    protected final SumInputViewModel amountFrom;
    protected final SumInputViewModel amountTo;
    private final SumInputViewModel exchangeRate;
    private final SumInputViewModel commission;
    private final SumInputViewModel commission2;

    private String commerceRate;
    private String nbuRate;

    private boolean isNeedValidateCommission2;
    private BigDecimal tariff;

    public NewFeaRequestBaseData(AppContextProvider app,
                                 FeaExchangeType type,
                                 Maybe<ExchangeRequest> exchangeRequestOptional) {
        this.app = app;
        this.feaExchangeType = new MutableLiveData<>(type);
        this.exchangeRequestOptional = exchangeRequestOptional;
        // With an existing request, every input is pre-filled from its payment; the amount
        // currencies come from the payment until an account setter overwrites them.
        if (exchangeRequestOptional.isPresent()) {
            ExchangePayment exchangePayment = exchangeRequestOptional.get().getPayment();
            this.amountFrom = new SumInputViewModel(app.getContext(), exchangePayment.getUserSumFrom());
            this.amountFrom.setCurrency(exchangePayment.getCurrencyFrom());
            this.amountTo = new SumInputViewModel(app.getContext(), exchangePayment.getUserSumTo());
            this.amountTo.setCurrency(exchangePayment.getCurrencyTo());
            this.exchangeRate = new SumInputViewModel(app.getContext(), exchangePayment.getExchangeRate());
            // The commission is always in UAH, whatever the payment currencies are.
            this.commission = new SumInputViewModel(app.getContext(), exchangePayment.getCommissionInUa(), "UAH");
        } else {
            // For a new request the amounts and rate start blank and have no currency until
            // setSourceAccount or setDestinationAccount supplies one.
            this.amountFrom = new SumInputViewModel(app.getContext(), "");
            this.amountTo = new SumInputViewModel(app.getContext(), "");
            this.exchangeRate = new SumInputViewModel(app.getContext(), "");
            this.commission = new SumInputViewModel(app.getContext(), "0", "UAH");
        }
        // The second commission is not read from the payment, so it starts at "0" UAH even when
        // editing an existing request.
        this.commission2 = new SumInputViewModel(app.getContext(), "0", "UAH");
        // Computed once from the initial type: for example BUY gives true and FREE gives false. A
        // later setFeaExchangeType does not recompute it; only setNeedValidateCommission2 changes
        // it.
        this.isNeedValidateCommission2 = type != FeaExchangeType.FREE;
    }

    @Override
    public LiveData<FeaExchangeType> getFeaExchangeType() {
        return this.feaExchangeType;
    }

    @Override
    public Maybe<ExchangeRequest> getExchangeRequestOptional() {
        return this.exchangeRequestOptional;
    }

    @Override
    public FeaExchangeType getExchangeType() {
        // Snapshot of the observable type; because setFeaExchangeType posts asynchronously, this
        // can still return the previous type right after a set.
        return this.feaExchangeType.getValue();
    }

    @Override
    public void setFeaExchangeType(FeaExchangeType type) {
        // postValue lets this be called from any thread, but the new value reaches getValue and
        // observers only after the main thread runs.
        this.feaExchangeType.postValue(type);
    }

    @Override
    public LiveData<Maybe<ExchangeContract>> getContract() {
        return this.contract;
    }

    @Override
    public Maybe<ExchangeContract> getFeaContract() {
        return this.contract.getValue();
    }

    @Override
    public void setContract(Maybe<ExchangeContract> contract) {
        // Also posted asynchronously, so getFeaContract may briefly lag behind this call.
        this.contract.postValue(contract);
    }

    @Override
    public AccountEntity getAccountFrom() {
        return this.accountFrom;
    }

    @Override
    public AccountEntity getSourceAccount() {
        return this.accountFrom;
    }

    @Override
    public void setSourceAccount(AccountEntity accountFrom) {
        this.accountFrom = accountFrom;
        // The account must not be null, since its currency is read at once to retag the source
        // amount.
        this.amountFrom.setCurrency(accountFrom.getCurrency());
    }

    @Override
    public AccountEntity getAccountTo() {
        return this.accountTo;
    }

    @Override
    public AccountEntity getDestinationAccount() {
        return this.accountTo;
    }

    @Override
    public void setDestinationAccount(AccountEntity accountTo) {
        this.accountTo = accountTo;
        // Same rule as setSourceAccount: a null account throws, and the target amount takes the
        // account's currency.
        this.amountTo.setCurrency(accountTo.getCurrency());
    }

    @Override
    public SumInputViewModel getAmountFrom() {
        return this.amountFrom;
    }

    @Override
    public SumInputViewModel getAmountTo() {
        return this.amountTo;
    }

    @Override
    public boolean getDestinationEnabled() {
        // The destination field is enabled for every kind that does not override this.
        return true;
    }

    @Override
    public SumInputViewModel getExchangeRate() {
        return this.exchangeRate;
    }

    @Override
    public SumInputViewModel getCommission() {
        return this.commission;
    }

    @Override
    public SumInputViewModel getCommission2() {
        return this.commission2;
    }

    @Override
    public String getCommerceRate() {
        return commerceRate;
    }

    @Override
    public void setCommerceRate(String commerceRate) {
        this.commerceRate = commerceRate;
    }

    @Override
    public String getNbuRate() {
        return nbuRate;
    }

    @Override
    public void setNbuRate(String nbuRate) {
        this.nbuRate = nbuRate;
    }

    @Override
    public boolean isNeedValidateCommission2() {
        return this.isNeedValidateCommission2;
    }

    @Override
    public void setNeedValidateCommission2(boolean needValidateCommission2) {
        this.isNeedValidateCommission2 = needValidateCommission2;
    }

    @Override
    public ObservableString getDestination() {
        return this.destination;
    }

    @Override
    public String getReason() {
        // The reason is the text of the destination field, so setDestination and getReason read
        // and write one value.
        return this.destination.get();
    }

    @Override
    public void setDestination(String destination) {
        this.destination.set(destination);
    }

    @Override
    public BigDecimal getTariff() {
        return tariff;
    }

    @Override
    public void setTariff(BigDecimal tariff) {
        this.tariff = tariff;
    }
}

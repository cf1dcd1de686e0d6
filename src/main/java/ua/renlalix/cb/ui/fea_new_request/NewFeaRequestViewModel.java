/*
 * Backs a screen that builds a new FEA exchange request from a shared, mutable details object. It
 * loads exchange rates and the trade session state, asks the server to clarify the resulting sum
 * and commissions, and then saves, signs or sends the request. onInit wires the contract name, the
 * retry stream and the debounced clarify pipeline, then loads rates. The rate load fills
 * feaSessionState and feaExchangeRates, which setCurrency, calcCommission2 and handleAction read
 * later. Amount and rate edits pass through debounces into clarify, which writes its results back
 * into details, and handleAction checks session permissions and validator results in a fixed order
 * before it chooses save, send-for-sign or local signing.
 */
package ua.renlalix.cb.ui.fea_new_request;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.payment.model.ExchangeDocument;

import app.navigation2.ProfileAccountRouter;

import payments.PaymentsClient;

import app.account.FeaRepository;

import app.resources.ResourceProvider;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.FeaExchangeRate;
import ua.renlalix.cb.core.entity.FeaExchangeRatesEntity;
import ua.renlalix.cb.core.entity.FeaSessionState;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.core.models.SumInputViewModel;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestDetailsData;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangeContract;
import ua.renlalix.cb.utils.rest.models.ExchangePayment;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.FeaExchangeType;
import ua.renlalix.cb.utils.rest.models.json.ClarifySumResponse;

import io.reactivex.Observable;

import app.livedata.SingleLiveEvent;

import app.util.Maybe;

import validation.ValidationErrorsException;
import validation.ValidationException;

public class NewFeaRequestViewModel extends AppViewModel {

    private final FeaRepository feaService;
    private final PaymentsClient feaPaymentsClient;
    /**
     * The request type picks the rate table, which clarified sum is written to the result, and
     * which session permission is checked.
     */
    private final NewFeaRequestType type;
    /**
     * Shared form state: onInit, clarify and setCurrency write into it, and both mappers and the
     * validator read from it.
     */
    private final NewFeaRequestDetailsData details;
    private final NewFeaRequestMapper newFeaRequestMapper;
    private final NewFeaRequestPaymentMapper newFeaClarifyMapper;
    private final NewFeaRequestValidator newFeaRequestValidator;
    private final ProfileAccountRouter rootRouter;
    private final ResourceProvider resProvider;
    private final Company company;

    /**
     * Fed from the selected contract in onInit; null means no contract is chosen, and handleAction
     * uses that to decide which BUY permission applies.
     */
    private final MediatorLiveData<String> contractName;
    /**
     * Each updateClarify pushes this view model here, and setupClarify debounces it so a burst of
     * edits sends a single clarify request.
     */
    private final io.reactivex.subjects.PublishSubject<NewFeaRequestViewModel> clarifyPublishSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Carries clarify error messages, debounced by 500 ms so that quick repeated failures show
     * only one message.
     */
    private final io.reactivex.subjects.PublishSubject<String> showErrorMessageWithDebounce = io.reactivex.subjects.PublishSubject.create();

    private final MutableLiveData<RequestViewState> viewState = new MutableLiveData<>();
    private final SingleLiveEvent<Throwable> errorEvent = new SingleLiveEvent<>();
    /**
     * Starts at RUNNING because rates are loaded during init, while the full-screen state starts
     * idle at SUCCESS.
     */
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>(ViewState.RUNNING);
    private final MutableLiveData<ViewState> fullScreenNetworkState = new MutableLiveData<>(ViewState.SUCCESS);
    /**
     * Has no value until the first clarify, which handleAction treats as no clarify error.
     */
    private final MutableLiveData<ViewState> clarifyNetworkState = new MutableLiveData<>();

    private final SingleLiveEvent<ExchangeRequest> showSignDialogLiveEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<ExchangeRequest> onSaveLiveEvent = new SingleLiveEvent<>();

    /**
     * Stays null until the first successful rate load; the save and sign paths treat null as a
     * session that is not extended.
     */
    private FeaSessionState feaSessionState;
    private FeaExchangeRatesEntity feaExchangeRates;

    /**
     * Stays empty until setCurrency finds a matching rate, so updateViewState shows no rate until
     * then.
     */
    private Maybe<BigDecimal> commerceRate;
    private Maybe<BigDecimal> nbuRate;

    private final MutableLiveData<FeaExchangeRatesEntity> feaExchangeRatesEntityMutableLiveData = new MutableLiveData<>();

    @Nullable
    private io.reactivex.disposables.Disposable clarifyTask;

    /**
     * Kept so that ignoreCommission2ErrorAndRetryAction can replay the action the user last asked
     * for.
     */
    private NewFeaRequestAction lastAction;

    public NewFeaRequestViewModel(
            Company company,
            ProfileAccountRouter rootRouter,
            FeaRepository feaService,
            PaymentsClient feaPaymentsClient,
            NewFeaRequestType type,
            NewFeaRequestDetailsData details,
            NewFeaRequestMapper newFeaRequestMapper,
            NewFeaRequestPaymentMapper newFeaClarifyMapper,
            NewFeaRequestValidator newFeaRequestValidator,
            ResourceProvider resProvider) {
        this.company = company;
        this.rootRouter = rootRouter;
        this.feaService = feaService;
        this.feaPaymentsClient = feaPaymentsClient;
        this.type = type;
        this.details = details;
        this.newFeaRequestMapper = newFeaRequestMapper;
        this.newFeaClarifyMapper = newFeaClarifyMapper;
        this.newFeaRequestValidator = newFeaRequestValidator;
        this.resProvider = resProvider;

        commerceRate = Maybe.empty();
        nbuRate = Maybe.empty();
        contractName = new MediatorLiveData<>();

        // The error stream is subscribed in the constructor, so clarify failures have a listener
        // before any request can fail.
        setupShowingErrorWithDebounce();
    }

    /**
     * Computes the second commission in national currency: the source sum times the tariff
     * percent, scaled to 4 decimals, times the NBU rate. SALE reads purchase rates and both BUY
     * types read sale rates. CONVERT, a null tariff, or a missing rate or NBU rate all give zero.
     * Example: sum 1000 at tariff 0.5 gives 5.0000, and times an NBU rate of 36.5 that is 182.5.
     */
    private BigDecimal calcCommission2(NewFeaRequestDetailsData details, BigDecimal tariff) {
        if (tariff == null) {
            return BigDecimal.ZERO;
        }
        Map<String, FeaExchangeRate> rates;
        if (type == NewFeaRequestType.SALE) {
            rates = feaExchangeRates.getPurchaseRates();
        } else if (type == NewFeaRequestType.BUY
                || type == NewFeaRequestType.BUY_WITHOUT_OBLIGATION) {
            rates = feaExchangeRates.getSaleRates();
        } else {
            rates = null;
        }
        if (rates == null) {
            return BigDecimal.ZERO;
        }
        final SumInputViewModel sourceAmount = details.getSourceAmount();
        final FeaExchangeRate feaExchangeRate = rates.get(sourceAmount.getCurrency());
        if (feaExchangeRate == null || feaExchangeRate.getNbuRate() == null) {
            return BigDecimal.ZERO;
        }
        // The division by 100 carries an explicit scale and rounding mode, which keeps BigDecimal
        // from throwing on a non-terminating quotient such as a tariff of 1/3 percent.
        return sourceAmount.getSumValue()
                .multiply(tariff)
                .divide(new BigDecimal(100), 4, RoundingMode.HALF_UP)
                .multiply(feaExchangeRate.getNbuRate());
    }

    /**
     * Marks clarify as running, cancels any earlier request, maps details to a payment and calls
     * clarifySum on the io scheduler. The response is handled on the main thread.
     */
    private void clarify() {
        clarifyNetworkState.postValue(ViewState.RUNNING);
        if (clarifyTask != null && !clarifyTask.isDisposed()) {
            clarifyTask.dispose();
        }
        final ExchangePayment exchangeRequest = newFeaClarifyMapper.map(details);

        clarifyTask = feaService.clarifySum(exchangeRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((ClarifySumResponse response) -> {
            // mapping
            switch (type) {
                case SALE:
                    details.getResultAmount().setSumValue(response.getCalcSumToWithCommission());
                    break;
                case BUY:
                case BUY_WITHOUT_OBLIGATION:
                case CONVERT:
                    details.getResultAmount().setSumValue(response.getCalcSumFromWithCommission());
                    break;
            }
            clarifyNetworkState.postValue(ViewState.SUCCESS);
            details.getCommission().setSumValue(response.getCommission());
            details.setTariff(response.getTariff());

            // Если не конвертация, то требуем ввод
            boolean needValidate = type != NewFeaRequestType.CONVERT;

            // The validation flag is set again on each successful clarify, which undoes an earlier
            // ignoreCommission2ErrorAndRetryAction.
            details.setNeedValidateCommission2(needValidate);
            // Commission2 is computed locally from the tariff the server returned and then rounded
            // HALF_UP by the amount field itself.
            details.getCommission2().setSumValueRounded(calcCommission2(details, response.getTariff()), RoundingMode.HALF_UP);
        }, e -> {
            // The failed state holds the throwable, and handleAction reads it as hasError for the
            // validator; the tariff is cleared as well.
            clarifyNetworkState.postValue(ViewState.failed(e));
            details.setTariff(null);
            // A failure without a message updates the state but shows no text.
            if (e.getMessage() != null) {
                showErrorMessageWithDebounce.onNext(e.getMessage());
            }
        });
        untilCleared(clarifyTask);
    }

    /**
     * Loads rates and decides the screen state in order. A closed session or a conversion in an
     * extended session gives EMPTY. A disallowed operation for the type gives a
     * FeaSessionStateException, and BUY fails only when both contract and no-contract purchases
     * are impossible. Otherwise the state is SUCCESS.
     */
    private void loadRates() {
        networkState.postValue(ViewState.RUNNING);
        untilCleared(
                feaPaymentsClient.getFeaExchangeRates()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(feaExchangeRates -> {
                            // The session state and rates are stored before any state is posted,
                            // so later calls see them even when the screen ends up EMPTY or
                            // failed.
                            this.feaSessionState = feaExchangeRates.getFeaSessionState();
                            this.feaExchangeRates = feaExchangeRates;
                            feaExchangeRatesEntityMutableLiveData.postValue(feaExchangeRates);
                            FeaSessionState feaSessionState = feaExchangeRates.getFeaSessionState();
                            if (!feaSessionState.isTradeSessionOpen()) {
                                networkState.postValue(ViewState.EMPTY);
                            } else if (type == NewFeaRequestType.CONVERT && feaSessionState.isTradeSessionExtended()) {
                                networkState.postValue(ViewState.EMPTY);
                            } else if (type == NewFeaRequestType.SALE && !feaSessionState.isSalePossibility()) {
                                networkState.postValue(ViewState.failed(new FeaSessionStateException(feaSessionState)));
                            } else if (type == NewFeaRequestType.BUY_WITHOUT_OBLIGATION && !feaSessionState.isPurchaseNoObligationsPossibility()) {
                                networkState.postValue(ViewState.failed(new FeaSessionStateException(feaSessionState)));
                            } else if (type == NewFeaRequestType.CONVERT && !feaSessionState.isConversionPossibility()) {
                                networkState.postValue(ViewState.failed(new FeaSessionStateException(feaSessionState)));
                            } else if (type == NewFeaRequestType.BUY && !feaSessionState.isPurchaseContractPossibility() && !feaSessionState.isPurchaseNoContractPossibility()) {
                                networkState.postValue(ViewState.failed(new FeaSessionStateException(feaSessionState)));
                            } else {
                                networkState.postValue(ViewState.SUCCESS);
                            }
                        }, e -> networkState.postValue(ViewState.failed(e)))
        );
    }

    /**
     * Creates, updates and confirms the request on the server in sequence, so a failure at any
     * step stops the later steps. The full-screen progress shows from subscription until either
     * success or error.
     */
    private void saveAndSendForSignOrder() {
        untilCleared(
                Observable.just(newFeaRequestMapper.map(details))
                .doOnNext(exchangeRequest -> exchangeRequest.setExtendedSession(
                        feaSessionState == null
                                ? false
                                : feaSessionState.isTradeSessionExtended()
                ))
                .flatMap(feaService::createRequest)
                .flatMap(feaService::updateRequest)
                .flatMap(feaService::confirmDocument)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> fullScreenNetworkState.postValue(ViewState.RUNNING))
                .doAfterTerminate(() -> fullScreenNetworkState.postValue(ViewState.SUCCESS))
                .subscribe((ExchangeDocument document) -> {
                    String docNumber = document.getDocNumber();
                    // Quantity 1 picks the singular plural form, with the document number
                    // formatted into the message.
                    String message = resProvider.getGrammaticalAdaptiveQuantityString(R.plurals.sent_order_complete, 1, 1, docNumber);
                    // Navigates back first, then shows the success message through the same
                    // router.
                    rootRouter.navigateBack();
                    rootRouter.showSuccessMessage(message);
                }, e -> {
                    // Validation errors show as a warning and all other errors as a plain message.
                    if (e instanceof ValidationException) {
                        rootRouter.showWarning(e.getMessage());
                    } else {
                        rootRouter.showMessage(e.getMessage());
                    }
                })
        );
    }

    /**
     * Same create and update chain as send-for-sign but without confirmation; the saved request is
     * handed to the view through onSaveLiveEvent.
     */
    private void saveRequest() {
        untilCleared(
                Observable.just(newFeaRequestMapper.map(details))
                .doOnNext(exchangeRequest -> exchangeRequest.setExtendedSession(
                        feaSessionState == null
                                ? false
                                : feaSessionState.isTradeSessionExtended()
                ))
                .flatMap(feaService::createRequest)
                .flatMap(feaService::updateRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> fullScreenNetworkState.postValue(ViewState.RUNNING))
                .doAfterTerminate(() -> fullScreenNetworkState.postValue(ViewState.SUCCESS))
                .subscribe(onSaveLiveEvent::setValue, e -> {
                    if (e instanceof ValidationException) {
                        rootRouter.showWarning(e.getMessage());
                    } else {
                        rootRouter.showMessage(e.getMessage());
                    }
                })
        );
    }

    /**
     * Source amount and exchange rate edits are each debounced by 200 ms and then pass through the
     * subject's own 200 ms debounce, so a pause of about 400 ms comes before clarify.
     */
    private void setupClarify() {
        untilCleared(details.getSourceAmount().getSumChanges()
                .debounce(200L, TimeUnit.MILLISECONDS)
                .subscribe(viewModel -> updateClarify()));

        untilCleared(details.getExchangeRate().getSumChanges()
                .debounce(200L, TimeUnit.MILLISECONDS)
                .subscribe(viewModel -> updateClarify()));

        untilCleared(clarifyPublishSubject
                .debounce(200L, TimeUnit.MILLISECONDS)
                .doOnNext(viewModel -> details.getResultAmount().clear())
                .doOnNext(viewModel -> details.getCommission().clear())
                .doOnNext(viewModel -> details.getCommission2().clear())
                .filter(viewModel -> details.getSourceAmount().getSumValue().compareTo(BigDecimal.ZERO) > 0)
                .filter(viewModel -> details.getSourceAccount() != null)
                .filter(viewModel -> details.getDestinationAccount() != null)
                .filter(viewModel -> type != NewFeaRequestType.CONVERT || details.getExchangeRate().getSumValue().compareTo(BigDecimal.ZERO) > 0)
                .subscribe(viewModel -> clarify())
        );
    }

    private void setupShowingErrorWithDebounce() {
        untilCleared(showErrorMessageWithDebounce
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rootRouter::showMessage)
        );
    }

    /**
     * Local signing path with no network call: it maps details, sets the extended-session flag and
     * asks the view to open the sign dialog.
     */
    private void signOrder() {
        ExchangeRequest exchangeRequest = newFeaRequestMapper.map(details);
        exchangeRequest.setExtendedSession(feaSessionState == null
                ? false
                : feaSessionState.isTradeSessionExtended()
        );
        showSignDialogLiveEvent.postValue(exchangeRequest);
    }

    private void updateViewState() {
        String title = details.getTitle();
        String currency = details.getSourceAmount().getCurrency();
        // Locale.US keeps a dot as the decimal separator; a rate of 36.5 is shown as "36.5000".
        String commercialRate = commerceRate.isPresent() ? String.format(Locale.US, "%.4f", commerceRate.get()) : null;
        String nbuRate = this.nbuRate.isPresent() ? String.format(Locale.US, "%.4f", this.nbuRate.get()) : null;
        viewState.postValue(new RequestViewState(title, Maybe.ofNullable(commercialRate), Maybe.ofNullable(nbuRate), Maybe.of(currency), Maybe.ofNullable(feaSessionState)));
    }

    public LiveData<ViewState> getClarifyNetworkState() {
        return clarifyNetworkState;
    }

    public Company getCompany() {
        return company;
    }

    public LiveData<String> getContractName() {
        return contractName;
    }

    public NewFeaRequestDetailsData getDetails() {
        return details;
    }

    /**
     * A single event, so each validation error reaches the observer once and is not replayed on
     * resubscribe.
     */
    public LiveData<Throwable> getErrorEvent() {
        return errorEvent;
    }

    public LiveData<FeaExchangeRatesEntity> getFeaExchangeRatesEntity() {
        return feaExchangeRatesEntityMutableLiveData;
    }

    public LiveData<ViewState> getFullScreenNetworkState() {
        return fullScreenNetworkState;
    }

    public MutableLiveData<ViewState> getNetworkState() {
        return networkState;
    }

    public LiveData<ExchangeRequest> getOnSaveLiveEvent() {
        return onSaveLiveEvent;
    }

    public LiveData<ExchangeRequest> getShowSignDialogLiveEvent() {
        return showSignDialogLiveEvent;
    }

    public NewFeaRequestType getType() {
        return type;
    }

    public LiveData<RequestViewState> getViewState() {
        return viewState;
    }

    /**
     * Checks run in order and each one posts its error and returns, so at most one kind of error
     * comes up per call. The action is remembered before any check so it can be retried.
     */
    public void handleAction(NewFeaRequestAction action) {
        lastAction = action;
        // A BUY with a contract while contract purchases are closed, or without one while
        // no-contract purchases are closed, fails with a FeaSessionStateException.
        if (type == NewFeaRequestType.BUY && !feaSessionState.isPurchaseContractPossibility() && contractName.getValue() != null) {
            networkState.postValue(ViewState.failed(new FeaSessionStateException(feaSessionState, true)));
            return;
        }
        if (type == NewFeaRequestType.BUY && !feaSessionState.isPurchaseNoContractPossibility() && contractName.getValue() == null) {
            networkState.postValue(ViewState.failed(new FeaSessionStateException(feaSessionState, true)));
            return;
        }

        // True only when the last clarify ended with a throwable; the validator gets this flag
        // alongside the details and rates.
        boolean hasError = clarifyNetworkState.getValue() != null && clarifyNetworkState.getValue().getThrowable() != null;
        List<ValidationException> exceptions = newFeaRequestValidator.validateDetails(details, feaExchangeRates, hasError);

        if (!exceptions.isEmpty()) {
            errorEvent.postValue(new ValidationErrorsException(exceptions));
            return;
        }

        // The commission2 check comes after the general validation, and
        // ignoreCommission2ErrorAndRetryAction can bypass it.
        Maybe<? extends Throwable> commission2Error = newFeaRequestValidator.isNotValidCommission2(details);
        if (commission2Error.isPresent()) {
            errorEvent.postValue(commission2Error.get());
            return;
        }

        Maybe<? extends Throwable> amountError = newFeaRequestValidator.isNotValidAmount(details, feaExchangeRates);
        if (amountError.isPresent()) {
            errorEvent.postValue(amountError.get());
            return;
        }

        switch (action) {
            case SIGN: {
                // Companies whose role is trusted-not-notarized save and send on the server; all
                // others sign locally through the dialog.
                if (isCanSendToSign()) {
                    saveAndSendForSignOrder();
                } else {
                    signOrder();
                }
                break;
            }
            case SAVE: {
                saveRequest();
                break;
            }
            // Any other action does nothing once validation has passed.
            default:
        }
    }

    /**
     * Turns off the commission2 check and replays the last action, so only that check is skipped
     * on this pass.
     */
    public void ignoreCommission2ErrorAndRetryAction() {
        details.setNeedValidateCommission2(false);
        handleAction(lastAction);
    }

    public boolean isCanSendToSign() {
        // Both this and isCanSign return false when the company is null; otherwise exactly one of
        // them is true.
        return company != null && company.getSignScheme().getRole() == Role.TRUSTED_NOT_NOTARIZED;
    }

    public boolean isCanSign() {
        return company != null && company.getSignScheme().getRole() != Role.TRUSTED_NOT_NOTARIZED;
    }

    @Override
    protected void onInit() {
        // When editing an existing request, its exchange type and reason are loaded into details
        // before anything is wired up.
        Maybe<ExchangeRequest> exchangeRequestOptional = details.getExchangeRequestOptional();
        if (exchangeRequestOptional.isPresent()) {
            ExchangePayment exchangePayment = exchangeRequestOptional.get().getPayment();
            if (exchangePayment.getExchangeType() != null) {
                details.setFeaExchangeType(exchangePayment.getExchangeType());
            }
            details.getDestination().set(exchangePayment.getReason());
        }

        // Picking a contract sets an export or import title and also replaces the destination text
        // with one built from the contract number and date; clearing the contract resets only the
        // title.
        contractName.addSource(details.getContract(), contractOptional -> {
            if (contractOptional.isPresent()) {
                ExchangeContract exchangeContract = contractOptional.get();
                String contractTitle = resProvider.getFormattedString(
                        exchangeContract.getImpex() == ExchangeContract.Type.EXPORT ? R.string.exported_contract : R.string.imported_contract,
                        exchangeContract.getNum(),
                        exchangeContract.getDate());
                contractName.postValue(contractTitle);
                details.getDestination().set(resProvider.getFormattedString(
                        R.string.contract_dest,
                        exchangeContract.getNum(),
                        exchangeContract.getDate()));
            } else {
                contractName.postValue(null);
            }
        });

        // Each retry emission reloads rates and reruns the session checks.
        untilCleared(retryPublisher.subscribe(o -> loadRates()));

        // The view state is posted first, without rates, then rates load and the clarify pipeline
        // starts listening.
        updateViewState();
        loadRates();
        setupClarify();
    }

    /**
     * Looks up the commercial rate by type, purchase rates for SALE and sale rates for the BUY
     * types, and the NBU rate from the NBU table. A missing table or currency clears the value in
     * both this model and details. CONVERT never gets a commercial rate.
     */
    public void setCurrency(String currency) {
        FeaExchangeRate feaExchangeRate = null;
        FeaExchangeRate feaExchangeRateNbu = null;

        if (feaExchangeRates != null) {
            Map<String, FeaExchangeRate> purchaseRates = feaExchangeRates.getPurchaseRates();
            Map<String, FeaExchangeRate> saleRates = feaExchangeRates.getSaleRates();

            if (type == NewFeaRequestType.SALE && purchaseRates != null) {
                feaExchangeRate = purchaseRates.get(currency);
            } else if ((type == NewFeaRequestType.BUY || type == NewFeaRequestType.BUY_WITHOUT_OBLIGATION) && saleRates != null) {
                feaExchangeRate = saleRates.get(currency);
            }

            Map<String, FeaExchangeRate> nbuRates = feaExchangeRates.getNbuRates();
            if (nbuRates != null) {
                feaExchangeRateNbu = nbuRates.get(currency);
            }
        }
        if (feaExchangeRate != null) {
            commerceRate = Maybe.of(feaExchangeRate.getRate());
            // Details keep the rate as the BigDecimal's string form, while the view state formats
            // it to 4 decimals.
            details.setCommerceRate(feaExchangeRate.getRate().toString());
        } else {
            commerceRate = Maybe.empty();
            details.setCommerceRate(null);
        }
        if (feaExchangeRateNbu != null) {
            nbuRate = Maybe.of(feaExchangeRateNbu.getRate());
            details.setNbuRate(feaExchangeRateNbu.getRate().toString());
        } else {
            nbuRate = Maybe.empty();
            details.setNbuRate(null);
        }

        updateViewState();
    }

    public void setFeaExchangeType(FeaExchangeType type) {
        details.setFeaExchangeType(type);
        // The exchange type changes the server's calculation, so a new clarify is queued.
        updateClarify();
    }

    public void updateClarify() {
        // Only queues a request; the actual call happens after the debounce and the filters in
        // setupClarify.
        clarifyPublishSubject.onNext(this);
    }

    /**
     * An immutable snapshot for the view. Rates arrive as preformatted strings and stay empty when
     * unknown, and the session state is empty before rates load.
     */
    public static class RequestViewState {
        private final String title;
        private final Maybe<String> commercialRate;
        private final Maybe<String> nbuRate;
        private final Maybe<String> currency;
        private final Maybe<FeaSessionState> feaSessionState;

        public RequestViewState(String title, Maybe<String> commercialRate, Maybe<String> nbuRate, Maybe<String> currency, Maybe<FeaSessionState> feaSessionState) {
            this.title = title;
            this.commercialRate = commercialRate;
            this.nbuRate = nbuRate;
            this.currency = currency;
            this.feaSessionState = feaSessionState;
        }

        public Maybe<String> getCommercialRate() {
            return commercialRate;
        }

        public Maybe<String> getCurrency() {
            return currency;
        }

        public Maybe<FeaSessionState> getFeaSessionState() {
            return feaSessionState;
        }

        public Maybe<String> getNbuRate() {
            return nbuRate;
        }

        public String getTitle() {
            return title;
        }
    }
}

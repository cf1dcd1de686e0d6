/*
 * A view model for a Smart ID screen that creates a signing key, approves a Smart ID operation, or
 * signs and submits a list of payments and exchange requests. Every outcome is published as a
 * SmartIdViewState step on viewState, and a few one-shot events carry data the screen must act on.
 * Key creation is a two-call sequence: generateKey with the password and limits runs the
 * anti-fraud check and a confirmation request, and generateKey with the phone then confirms the
 * phone and generates the key from the stored password. Signing runs in three stages: each
 * document is saved or created on the server, the prepared data is signed with the local key, and
 * the signatures are submitted. A single document in a processing state takes a revoke route
 * instead. Most methods read smartIdQrData without a null check to build the key alias, so
 * setSmartIdQrData must be called before them, and setSignedData must be called before signing.
 */
package ua.renlalix.cb.ui.smart_id;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import exceptions.ApiException;
import errors.ConnectionTimeoutException;
import errors.InappropriateStatusException;
import errors.NeedUpdateFinPhoneException;
import errors.NeedUpdateProfileException;
import errors.PaymentEditException;
import errors.PaymentValidationException;
import exceptions.SavePaymentException;
import exceptions.SendPaymentException;
import exceptions.SignatureException;

import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.UserSession;
import crypto.AuthCallback;
import app.crypto.KeyStoreManager;
import app.payments.exceptions.DocumentNumberException;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.util.Maybe;
import app.account.FeaRepository;
import repository.PaymentService;
import app.account.PaymentTemplatesRepository;
import app.resources.ResourceProvider;
import app.screens3.NeedUpdateFinPhoneScreen;
import app.livedata.SingleLiveEvent;
import app.util2.StringUtils;

import signing.SmartIdSigningApi;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

import app.payment.model.ExchangeDocument;
import app.payment.model.IntentKeys;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.KeyType;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.core.entity.SmartIdGenerateKeyResultEntity;
import ua.renlalix.cb.core.entity.SmartIdQrDataEntity;
import ua.renlalix.cb.core.entity.SmartIdSignDataEntity;
import ua.renlalix.cb.core.entity.TapsEndTimeEntity;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.domain.models.PreparedPayment;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.utils.rest.models.CloseAccountDocumentSignedData;
import ua.renlalix.cb.utils.rest.models.ElectronicDocumentsSignedData;
import ua.renlalix.cb.utils.rest.models.ExchangePayment;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentSource;
import ua.renlalix.cb.utils.rest.models.PaymentStatusShort;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import javax.inject.Provider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * Screen logic for one key alias at a time, built from the company, the current user and the key
 * type in smartIdQrData; the settings below must be applied before onInit or any signing call.
 */
public class SmartIdViewModel extends AppViewModel {
    /**
     * Holds the current step. Code that may run off the main thread uses postValue, and callbacks
     * already on the main thread use setValue.
     */
    protected final MutableLiveData<SmartIdViewState> viewState = new MutableLiveData<>();
    private final PaymentService service;
    protected final ResourceProvider resourceProvider;
    private final PaymentTemplatesRepository templatesService;
    private final FeaRepository feaService;
    private final ProfileAccountRouter router;

    protected final UserSession userProfile;
    private final SmartIdResources smartIdResources;
    /**
     * Resolved through get() at each use rather than once here, and the result is never stored in
     * a field.
     */
    private final Provider<SmartIdSigningApi> smartIdServiceProvider;
    protected final CompanyEntity companyEntity;
    protected final DeviceInfo deviceInfo;
    protected final SessionClient analytics;

    /**
     * Supplies the key type, and with it the alias used by every signing call, plus the operation
     * id onInit checks; approveSign sends the whole object to the server.
     */
    private SmartIdQrDataEntity smartIdQrData;
    /**
     * Fires only on the revoke route, when the server rejects a Payment as needing edits or
     * failing validation.
     */
    private final SingleLiveEvent<Pair<Payment, Throwable>> paymentNeedEditMessageEvent = new SingleLiveEvent<>();
    /**
     * Carries the whole signedData list, not only the document that failed, when the server
     * reports an inappropriate status.
     */
    private final SingleLiveEvent<List<ExchangeDocument>> inappropriateStatusEvent = new SingleLiveEvent<>();
    /**
     * Read only when a Payment is saved, where it may be swapped for a copy with a different
     * creation mode.
     */
    private PaymentSourceEntity paymentSource;
    /**
     * These two flags are forwarded unchanged to savePayment for each Payment in the batch.
     */
    private boolean skipCheckDuplicate;
    private boolean skipExchequerWarning;
    /**
     * Documents to sign, kept in the caller's order. Success messages compare their count with the
     * count of returned documents.
     */
    private List<ExchangeDocument> signedData;
    /**
     * Posted only after a successful sign status check, whether or not a key was found.
     */
    private final MutableLiveData<String> keyAliasLiveData = new MutableLiveData<>();

    /**
     * Forwarded as the last argument of savePayment and not used anywhere else here.
     */
    private String fastPayment;
    /**
     * Written by generateKey with the password and limits, and read later by generateKey with the
     * phone, so those two calls must run in that order on the same instance.
     */
    @Deprecated
    protected String password;

    public SmartIdViewModel(ProfileAccountRouter router,
                            ResourceProvider resourceProvider,
                            PaymentService service,
                            PaymentTemplatesRepository templatesService,
                            FeaRepository feaService,
                            UserSession userProfile,
                            SmartIdResources smartIdResources,
                            Provider<SmartIdSigningApi> smartIdServiceProvider,
                            CompanyEntity companyEntity,
                            DeviceInfo deviceInfo,
                            SessionClient analytics) {
        this.resourceProvider = resourceProvider;
        this.router = router;
        this.service = service;
        this.templatesService = templatesService;
        this.feaService = feaService;
        this.userProfile = userProfile;
        this.smartIdResources = smartIdResources;
        this.smartIdServiceProvider = smartIdServiceProvider;
        this.companyEntity = companyEntity;
        this.deviceInfo = deviceInfo;
        this.analytics = analytics;

        // Retries are ignored unless the screen sits on one of three error steps. Retrying from
        // DUPLICATE_PAYMENT_ERROR, for example, re-runs checkKey and moves through PROGRESS to
        // SIGN or GENERATE; it does not resubmit the failed batch.
        untilCleared(retryPublisher
                .subscribe(integer -> {
                    SmartIdViewState state = viewState.getValue();
                    if (state != null && (state.getStep() == SmartIdViewState.Step.CHECK_KEY_ERROR ||
                            state.getStep() == SmartIdViewState.Step.DUPLICATE_PAYMENT_ERROR_NUMBER ||
                            state.getStep() == SmartIdViewState.Step.DUPLICATE_PAYMENT_ERROR)) {
                        checkKey();
                    }
                }));
    }


    public SingleLiveEvent<List<ExchangeDocument>> getInappropriateStatusEvent() {
        return inappropriateStatusEvent;
    }

    public LiveData<Pair<Payment, Throwable>> getPaymentNeedEditEvent() {
        return paymentNeedEditMessageEvent;
    }

    public void setFastPayment(String fastPayment) {
        this.fastPayment = fastPayment;
    }

    /**
     * Chooses the starting step. With no documents and no operation id the screen opens on key
     * generation. Otherwise the key is checked first. For example, signedData null and an
     * operation id present leads to checkKey, which is the approval case.
     */
    @Override
    protected void onInit() {
        super.onInit();

        if (signedData == null && (smartIdQrData == null || smartIdQrData.getOperationId() == null)) {
            viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.GENERATE));
            return;
        }

        checkKey();
    }

    /**
     * Asks the server whether a key exists for the current alias and company. A true result moves
     * to SIGN. A false result moves to GENERATE, with a message chosen by whether the key type is
     * a stamp. Any error becomes CHECK_KEY_ERROR with the error text. The alias is computed once
     * on the io thread for the request and again on the main thread for keyAliasLiveData, each
     * time through a fresh get() on the provider.
     */
    protected void checkKey() {
        untilCleared(Single.just(smartIdServiceProvider)
                .map(Provider::get)
                .flatMap(api -> api.getSignStatus(api.getKeyAlias(companyEntity, userProfile.getUser(), smartIdQrData.getSmartIdKeyType()), companyEntity.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.PROGRESS)))
                .subscribe(hasKey -> {
                            String keyAlias = smartIdServiceProvider.get().getKeyAlias(companyEntity, userProfile.getUser(), smartIdQrData.getSmartIdKeyType());
                            keyAliasLiveData.postValue(keyAlias);
                            if (hasKey) {
                                viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.SIGN));
                            } else {
                                String message = smartIdQrData.getSmartIdKeyType() == KeyType.SMART_ID_STAMP ?
                                        resourceProvider.getString(R.string.smart_id_no_stamp_message) :
                                        resourceProvider.getString(R.string.smart_id_no_key_message);
                                viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.GENERATE, Maybe.empty(), Maybe.of(message)));
                            }
                        },
                        error -> viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.CHECK_KEY_ERROR, Maybe.empty(), Maybe.of(error.getMessage())))
                ));
    }

    public LiveData<String> getKeyAlias() {
        return keyAliasLiveData;
    }

    /**
     * Signs a fixed dummy entry with the entered password only to prove the password opens the
     * key. The returned signatures are discarded. Success moves to ACTIVATE_BIOMETRIC and failure
     * to GENERATE_ERROR.
     */
    public void checkPassword(String pass) {
        SmartIdSigningApi signingApi = smartIdServiceProvider.get();
        String keyAlias = signingApi.getKeyAlias(companyEntity, userProfile.getUser(), smartIdQrData.getSmartIdKeyType());
        untilCleared(signingApi.sign(
                Collections.singletonList(new SmartIdSignDataEntity("check_password", "password")),
                pass,
                userProfile.getLogin(),
                keyAlias
        )
                .toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.PROGRESS)))
                .subscribe(list -> viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.ACTIVATE_BIOMETRIC)),
                        error ->
                                viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.GENERATE_ERROR,
                                        Maybe.empty(), Maybe.of(error.getMessage())))
                )
        );
    }

    /**
     * The password must be 8 to 15 ASCII letters and digits, with at least one lowercase letter,
     * at least one uppercase letter and at least two digits anywhere. For example, "Ab1cdef2"
     * passes, while "Abcdefg1" (one digit) and "Abcdef1!" ("!") fail. Only the first failing check
     * is shown to the user, through router.showWarning. The password must not be null, because
     * matches is called on it.
     */
    protected boolean isValidPassword(String password) {
        if (!password.matches("^(?=.*\\d{2,}|(.*\\d){2,})" +
                "(?=.*[a-z])(?=.*[A-Z])" +
                "[0-9a-zA-Z]{8,15}$")) {
            router.showWarning(smartIdResources.getPasswordFormatMessage());
            return false;
        }

        // Runs only after the format check has passed, so a password that fails both checks shows
        // only the format warning.
        if (StringUtils.hasTripleRepeat(password)) {
            router.showWarning(smartIdResources.getPasswordRepeatMessage());
            return false;
        }

        return true;
    }

    public LiveData<SmartIdViewState> getViewState() {
        return viewState;
    }

    /**
     * Uses postValue, so the new step appears on the next main-thread pass, not immediately.
     */
    public void setSmartIdViewState(SmartIdViewState smartIdViewState) {
        viewState.postValue(smartIdViewState);
    }


    /**
     * First half of key creation. The password is validated and stored but not sent. The
     * anti-fraud check runs with the given attempt limits, and after it passes a confirmation is
     * requested for this device and company. The resulting entity is turned directly into the next
     * state. doOnSubscribe sits below subscribeOn, so its setValue runs on the caller's thread,
     * which means this method must be called from the main thread.
     */
    public void generateKey(String password, int maxAttempts, int signPerAttempt, int attemptTimeout,
                            TapsEndTimeEntity tapsEndTimeEntity) {
        if (!isValidPassword(password)) {
            return;
        }
        // Stored before the network calls, so it stays set even if the anti-fraud check fails.
        this.password = password;

        SmartIdSigningApi signingApi = smartIdServiceProvider.get();
        String keyAlias = signingApi.getKeyAlias(companyEntity, userProfile.getUser(), smartIdQrData.getSmartIdKeyType());
        untilCleared(signingApi.checkAntiFraud(
                keyAlias,
                companyEntity.getId(),
                deviceInfo,
                maxAttempts,
                signPerAttempt,
                attemptTimeout,
                tapsEndTimeEntity
        )
                .flatMap(entity -> signingApi.requestConfirmation(deviceInfo.getDeviceId(), companyEntity.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.PROGRESS)))
                .subscribe(entity -> viewState.setValue(new SmartIdViewState(entity)),
                        error -> {
                            // Profile-update errors get their own step, and any other failure is
                            // shown as GENERATE_ERROR with its message.
                            if (error instanceof NeedUpdateProfileException) {
                                viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.NEED_UPDATE_PROFILE));
                            } else {
                                viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.GENERATE_ERROR,
                                        Maybe.empty(), Maybe.of(error.getMessage())));
                            }
                        }
                ));

    }

    /**
     * Returns the screen to key generation without clearing the stored password or any other
     * field.
     */
    public void generateNewKey() {
        viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.GENERATE));
    }

    /**
     * Builds the per-document error text for the normal signing route. It returns null unless the
     * exception has both a document number and a cause, and the first queued document is a
     * Payment. A null return makes sign fall back to the cause's own message. Example: doc "12"
     * fails with cause message "timeout" gives payment_sign_error_msg formatted with "12" and
     * "timeout". A null cause message becomes "".
     */
    protected String getActionSignedDataExceptionMessage(DocumentNumberException exception) {
        String docNumber = exception.getDocNumber();
        Throwable throwable = exception.getCause();
        if (docNumber != null && throwable != null) {
            ExchangeDocument data = signedData.get(0);
            if (data instanceof Payment) {
                String error = throwable.getMessage();
                if (error == null) error = "";
                return resourceProvider.getFormattedString(R.string.payment_sign_error_msg, docNumber, error);
            }
        }
        return null;
    }

    /**
     * Prepares documents one at a time, in list order, because concatMap waits for each to finish.
     * Each failure is wrapped with that document's number. The results are collected into a single
     * list that is emitted only when all of them succeed. If the second of three documents fails,
     * the stream errors with its number and the first document's prepared result is dropped.
     */
    protected ObservableTransformer<ExchangeDocument, List<PreparedPayment>> preparedSignedData() {
        return observable -> observable
                .concatMap(exchangeData -> preparedSignedDataObservable(exchangeData)
                        .onErrorResumeNext((Function<Throwable, Observable<PreparedPayment>>) error -> Observable.error(new DocumentNumberException(error, exchangeData.getDocNumber())))
                        .subscribeOn(Schedulers.computation()))
                .<List<PreparedPayment>>collect(ArrayList::new, List::add)
                .toObservable()
                ;
    }

    /**
     * Turns one document into server-side data ready to sign. A Payment is saved, and its template
     * is updated. An ExchangeRequest is created and/or updated as needed, and its content to sign
     * is then fetched. Any other type throws while the stream is being built, so the error reaches
     * the subscriber as a plain ClassCastException rather than inside DocumentNumberException.
     */
    protected Observable<PreparedPayment> preparedSignedDataObservable(ExchangeDocument document) {
        if (document instanceof Payment) {
            Payment payment = (Payment) document;
            PaymentSourceEntity newSource = paymentSource;
            // A DEFAULT source whose system source is not "docs" is replaced by a copy that has
            // the same system source and an explicit creation mode. Any other source, including
            // null, is passed through unchanged.
            if (paymentSource != null && paymentSource.howCreate() == PaymentSourceEntity.HowCreate.DEFAULT
                    && !paymentSource.getSystemSource().equals("docs")) {
                // The creation mode follows the payment's own source. A budget source gets
                // CREATE_BUDGET_PAYMENT, and anything else gets CREATE_PAYMENT.
                if (PaymentSource.isBudget(payment.getSource())) {
                    newSource = new PaymentSourceEntity(paymentSource.getSystemSource(), PaymentSourceEntity.HowCreate.CREATE_BUDGET_PAYMENT);
                } else {
                    newSource = new PaymentSourceEntity(paymentSource.getSystemSource(), PaymentSourceEntity.HowCreate.CREATE_PAYMENT);
                }
            }
            // The PreparedPayment pairs the saved result with its base64 form, which is the data
            // later signed with the key.
            return service.savePayment(payment, newSource, skipCheckDuplicate, skipExchequerWarning, fastPayment)
                    .compose(service.updateTemplate(templatesService, payment))
                    .subscribeOn(Schedulers.io())
                    .map(data -> new PreparedPayment(data, data.getBase64ForSign()));
        } else if (document instanceof ExchangeRequest) {
            ExchangeRequest exchangeRequest = (ExchangeRequest) document;
            if (exchangeRequest.getPayment() != null && exchangeRequest.getPayment().getInnerOrderId() != null) {
                // Оплата заявки, заранее созданой
                if (exchangeRequest.getModelType() != null && !isRevoke() && exchangeRequest.isNeedEdit()){
                    return feaService.updateRequest(exchangeRequest)
                            .flatMap(feaService::getRequestContent)
                            .map(data -> new PreparedPayment(document, data));
                } else {
                    return feaService.getRequestContent(exchangeRequest)
                            .map(data -> new PreparedPayment(document, data));
                }
            } else {
                // A request with no inner order id is treated as new, so it is created, then
                // updated, and only then is its content read for signing.
                return feaService.createRequest(exchangeRequest)
                        .flatMap(feaService::updateRequest)
                        .flatMap(feaService::getRequestContent)
                        .map(data -> new PreparedPayment(document, data));
            }
        } else {
            throw new ClassCastException("unknown signed data");
        }
    }

    /**
     * Submits one signed document and emits the original document rather than the server reply, so
     * the final list holds the same objects as signedData. The concord flag only picks between
     * concordPayment and signPayment for payments; exchange requests always go through
     * signRequest.
     */
    protected Observable<ExchangeDocument> signObservable(PreparedPayment preparedPayment, boolean concord) {
        if (preparedPayment.getOriginalData() instanceof Payment) {
            if (concord) {
                return service.concordPayment(preparedPayment.getRef(), preparedPayment.getSignedDocument())
                        .map(data -> preparedPayment.getOriginalData());
            } else {
                return service.signPayment(preparedPayment.getRef(), preparedPayment.getSignedDocument())
                        .map(data -> preparedPayment.getOriginalData());
            }
        } else if (preparedPayment.getOriginalData() instanceof ExchangeRequest) {
            ExchangeRequest exchangeRequest = (ExchangeRequest) preparedPayment.getOriginalData();
            return feaService.signRequest(exchangeRequest, preparedPayment.getSignedDocument())
                    .map(unused -> preparedPayment.getOriginalData());
        }
        throw new ClassCastException("unknown signed data");
    }

    /**
     * The revoke counterpart of signObservable: payments go to removeCompany and exchange requests
     * to sendRequestText, each with the signed document, and the original document is emitted.
     */
    protected Observable<ExchangeDocument> revokeObservable(PreparedPayment preparedPayment) {
        if (preparedPayment.getOriginalData() instanceof Payment) {
            return service.removeCompany(preparedPayment.getRef(), preparedPayment.getSignedDocument())
                    .map(data -> preparedPayment.getOriginalData());
        } else if (preparedPayment.getOriginalData() instanceof ExchangeRequest) {
            ExchangeRequest exchangeRequest = (ExchangeRequest) preparedPayment.getOriginalData();
            return feaService.sendRequestText(exchangeRequest, preparedPayment.getSignedDocument())
                    .map(unused -> preparedPayment.getOriginalData());
        } else {
            throw new ClassCastException("unknown signed data");
        }
    }

    /**
     * One signing entry per prepared document, pairing its ref with its encoded data. It is
     * protected, so subclasses may supply more entries.
     */
    protected List<SmartIdSignDataEntity> getSignaturesList(PreparedPayment payment) {
        return Collections.singletonList(new SmartIdSignDataEntity(payment.getRef(), payment.getEncoded()));
    }


    /**
     * Signs the entries from getSignaturesList with the current key and password. The returned
     * signature entities are stored on the same PreparedPayment, and that instance is emitted
     * again, so the later stages read the signatures from it.
     */
    protected Observable<PreparedPayment> getSignaturesObservable(SmartIdSigningApi signingApi, PreparedPayment payment,
                                                          String password) {
        List<SmartIdSignDataEntity> signList = getSignaturesList(payment);
        String keyAlias = signingApi.getKeyAlias(companyEntity, userProfile.getUser(), smartIdQrData.getSmartIdKeyType());
        return signingApi.sign(
                signList,
                password,
                userProfile.getLogin(),
                keyAlias
        )
                .toObservable()
                .doOnNext(payment::setSignDataEntities)
                .map(list -> payment);
    }

    /**
     * Turns a finished batch into the final step on the main thread. With no error, the message
     * depends on the type of the first returned document and on whether the returned count matches
     * signedData's size. A non-null error goes straight to CHECK_KEY_ERROR with that text. The
     * returned list must be non-empty when there is no error, because its first element is read.
     * When called from sign, the counts always match, because any failure aborts the whole chain.
     */
    protected void signDataComplete(IntentKeys item) {
        untilCleared(Observable
                .just(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signResult -> {
                    List<ExchangeDocument> signedDataList = signResult.getDocuments();
                    String error = signResult.getError();

                    int totalDocuments = signedData.size();
                    int successDocuments = signedDataList.size();
                    if (error == null) {
                        ExchangeDocument document = signedDataList.get(0);
                        if (document instanceof Payment) {
                            // For payments, a full batch gives SUCCESS_SIGN. A single payment is
                            // named by its number, and several are reported by count.
                            if (successDocuments == totalDocuments) {
                                String message;
                                if (signedDataList.size() == 1) {
                                    ExchangeDocument doc = signedDataList.get(0);
                                    message = resourceProvider.getFormattedString(R.string.sign_payment_complete, doc.getDocNumber());
                                } else {
                                    message = resourceProvider.getFormattedString(R.string.sign_payments_complete, successDocuments);
                                }
                                viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.SUCCESS_SIGN,
                                        Maybe.of(signResult),
                                        Maybe.of(message)));
                            } else {
                                // Example: 5 documents queued and 3 returned gives 2, so the
                                // message reads 2 of 5 with an empty reason, and the step is
                                // CHECK_KEY_ERROR.
                                int errorDocuments = totalDocuments - successDocuments;
                                String errorMessage = "";
                                String message = resourceProvider.getFormattedString(R.string.sign_payments_error,
                                        errorDocuments, totalDocuments, errorMessage);
                                viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.CHECK_KEY_ERROR,
                                        Maybe.empty(), Maybe.of(message)));
                            }
                        } else if (document instanceof ExchangeRequest) {
                            // Exchange requests are always reported as a success. The success
                            // count is used as both the plural quantity and the first format
                            // argument, followed by the first document's number.
                            String message = resourceProvider.getQuantityString(
                                    R.plurals.sign_order_complete,
                                    successDocuments,
                                    successDocuments,
                                    signedDataList.get(0).getDocNumber()
                            );
                            viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.SUCCESS_SIGN,
                                    Maybe.of(signResult),
                                    Maybe.of(message)));
                        } else if (document instanceof ElectronicDocumentsSignedData) {
                            if (successDocuments == totalDocuments) {
                                ExchangeDocument d = signedDataList.get(0);
                                // A first document with an empty number gets the generic signed
                                // text. Otherwise the plural text gives the count and that number.
                                String message = TextUtils.isEmpty(d.getDocNumber()) ?
                                        resourceProvider.getString(R.string.sign_document_complete) :
                                        resourceProvider.getQuantityString(
                                                R.plurals.sent_documents_complete,
                                                successDocuments,
                                                successDocuments,
                                                d.getDocNumber()
                                        );
                                viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.SUCCESS_SIGN,
                                        Maybe.of(signResult),
                                        Maybe.of(message)));
                            } else {
                                String message;
                                if (totalDocuments == 1) {
                                    ExchangeDocument d = signedDataList.get(0);
                                    message = resourceProvider.getFormattedString(R.string.sent_document_error,
                                            d.getDocNumber(), signResult.getError());
                                } else {
                                    int unSignedDocument = totalDocuments - successDocuments;
                                    message = resourceProvider.getQuantityString(R.plurals.sent_documents_error,
                                            unSignedDocument, unSignedDocument, totalDocuments,
                                            signResult.getError());
                                }
                                viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.SIGN_ERROR,
                                        Maybe.of(signResult),
                                        Maybe.of(message)));
                            }
                        } else if (document instanceof CloseAccountDocumentSignedData) {
                            String message = resourceProvider.getString(R.string.the_application_has_been_successfully_sent);
                            viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.SUCCESS_SIGN,
                                    Maybe.of(signResult),
                                    Maybe.of(message)));
                        } else {
                            String message = resourceProvider.getString(R.string.doc_sign_complete);
                            viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.SUCCESS_SIGN,
                                    Maybe.of(signResult),
                                    Maybe.of(message)));
                        }
                    } else {
                        viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.CHECK_KEY_ERROR,
                                Maybe.empty(), Maybe.of(error)));
                    }
                })
        );
    }

    /**
     * Entry point for signing with a typed password. An empty password only shows a warning,
     * worded for a stamp or a key, and changes no state. isRevoke then chooses between revoking
     * the single queued document and signing the whole batch. On success, when a KeyStoreManager
     * is supplied, the password is saved under the key alias.
     */
    public void sign(Maybe<KeyStoreManager> keyStoreManager, String password, boolean concord) {
        if (TextUtils.isEmpty(password)) {
            if (smartIdQrData.getSmartIdKeyType() == KeyType.SMART_ID_STAMP) {
                router.showWarning(resourceProvider.getString(R.string.smart_id_stamp_password_empty_validation_message));
            } else {
                router.showWarning(resourceProvider.getString(R.string.smart_id_password_empty_validation_message));
            }
            return;
        }

        SmartIdSigningApi signingApi = smartIdServiceProvider.get();
        if (isRevoke()) {
            // Only the first document is used, which matches isRevoke, since isRevoke is true only
            // for a one-element list. The document is prepared, signed with the key, and then sent
            // through revokeObservable instead of signObservable.
            untilCleared(Observable.just(signedData.get(0))
                    .flatMap(document -> preparedSignedDataObservable(document).subscribeOn(Schedulers.computation()))
                    .flatMap(payment -> getSignaturesObservable(signingApi, payment, password).subscribeOn(Schedulers.io()))
                    .flatMap(payment -> revokeObservable(payment).subscribeOn(Schedulers.io()))

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.PROGRESS)))
                    .subscribe(document -> {
                        if (keyStoreManager.isPresent()) {
                            String keyAlias = signingApi.getKeyAlias(companyEntity, userProfile.getUser(), smartIdQrData.getSmartIdKeyType());
                            keyStoreManager.get().saveKey(keyAlias, password);
                        }
                        // The revoke result is wrapped in a single-item list with no error, in the
                        // same IntentKeys shape the normal route passes on.
                        List<ExchangeDocument> completedResults = new ArrayList<>(Collections.singleton(document));

                        String completeMessage = null;

                        // Only payments and exchange requests get a message. For other types
                        // completeMessage stays null, and Maybe.ofNullable leaves the message
                        // empty.
                        if (document instanceof Payment) {
                            completeMessage = resourceProvider.getFormattedString(R.string.payment_success_cancel, document.getDocNumber());
                        } else if (document instanceof ExchangeRequest) {
                            completeMessage = resourceProvider.getQuantityString(R.plurals.reject_order_complete, 1, 1, document.getDocNumber());
                        }
                        viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.SUCCESS_SIGN,
                                Maybe.of(new IntentKeys(null, completedResults)),
                                Maybe.ofNullable(completeMessage)));
                    }, error -> {
                        if (error instanceof NeedUpdateProfileException) {
                            viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.NEED_UPDATE_PROFILE, Maybe.empty(), Maybe.empty()));
                        } else if (error instanceof ApiException && "584".equals(((ApiException) error).getCodeName())) {
                            viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.GENERATE));
                            router.showMessage(error.getMessage());
                        } else if (error instanceof NeedUpdateFinPhoneException) {
                            viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.SIGN));
                            router.executeCommand(new NeedUpdateFinPhoneScreen());
                        } else if ((error instanceof PaymentEditException || error instanceof PaymentValidationException)) {
                            // The event carries the first queued document, which on this route is
                            // the one being revoked, together with the error. The screen then
                            // returns to SIGN so the user can act on it.
                            ExchangeDocument document = signedData.get(0);

                            if (document instanceof Payment) {
                                paymentNeedEditMessageEvent.postValue(new Pair<>((Payment) document, error));
                                viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.SIGN));
                            } else {
                                viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.CHECK_KEY_ERROR, Maybe.empty(), Maybe.of(error.getMessage())));
                            }
                        } else if (error instanceof InappropriateStatusException) {
                            inappropriateStatusEvent.postValue(signedData);
                            viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.SIGN));
                        } else {
                            viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.CHECK_KEY_ERROR, Maybe.empty(), Maybe.of(error.getMessage())));
                        }

                    }));
        } else {
            // Each stage finishes the whole list before the next starts. All documents are saved
            // or created first, then all are signed with the key, then all are submitted. A
            // failure at any document stops the batch, and later stages are skipped.
            untilCleared(Observable.fromIterable(signedData)
                    .compose(preparedSignedData())
                    .compose(prepareSigns(signingApi, password))
                    .compose(sign(concord))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.PROGRESS)))
                    .subscribe(list -> {
                        // The password is saved to the key store only after every document in the
                        // batch has been submitted.
                        if (keyStoreManager.isPresent()) {
                            String keyAlias = signingApi.getKeyAlias(companyEntity, userProfile.getUser(), smartIdQrData.getSmartIdKeyType());
                            keyStoreManager.get().saveKey(keyAlias, password);
                        }
                        signDataComplete(new IntentKeys(null, list));
                    }, (error) -> {
                        String message = null;
                        // DocumentNumberException is unwrapped before the checks below, so they
                        // test the real cause. For example, a SavePaymentException raised while
                        // preparing the second document still reaches EXCHEQUER_PAYMENT_WARNING,
                        // not the generic SIGN_ERROR branch.
                        if (error instanceof DocumentNumberException) {
                            DocumentNumberException exception = ((DocumentNumberException) error);
                            error = exception.getCause();
                            message = getActionSignedDataExceptionMessage(exception);
                        }

                        if (error instanceof NeedUpdateProfileException) {
                            viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.NEED_UPDATE_PROFILE, Maybe.empty(), Maybe.empty()));
                        } else if (error instanceof ApiException && "584".equals(((ApiException) error).getCodeName())) {
                            viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.GENERATE));
                            router.showMessage(error.getMessage());
                        } else if (error instanceof NeedUpdateFinPhoneException) {
                            viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.SIGN));
                            router.executeCommand(new NeedUpdateFinPhoneScreen());
                        } else if (error instanceof InappropriateStatusException) {
                            viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.SIGN));
                            inappropriateStatusEvent.postValue(signedData);
                        } else if (error instanceof SendPaymentException) {
                            // These three steps carry a SignRequest holding the same key store,
                            // password and concord flag, so the screen can repeat the call with
                            // the same arguments.
                            viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.DUPLICATE_PAYMENT_ERROR_NUMBER,
                                    null, new SmartIdViewState.SignRequest(keyStoreManager, password, concord)));
                        } else if (error instanceof SignatureException) {
                            viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.DUPLICATE_PAYMENT_ERROR,
                                    null, new SmartIdViewState.SignRequest(keyStoreManager, password, concord)));
                        } else if (error instanceof SavePaymentException) {
                            viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.EXCHEQUER_PAYMENT_WARNING,
                                    error.getMessage(), new SmartIdViewState.SignRequest(keyStoreManager, password, concord)));
                        } else if (message != null) {
                            viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.SIGN_ERROR,
                                    Maybe.empty(), Maybe.of(message), Maybe.of(error)));
                        } else if (error != null) {
                            viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.SIGN_ERROR,
                                    Maybe.empty(), Maybe.of(error.getMessage()), Maybe.of(error)));
                        }
                    }));
        }
    }

    /**
     * Second half of key creation. It confirms the phone and then generates the key from the
     * password stored earlier by generateKey with the password and limits, together with the
     * user's login and the company's id and role code. On success the shared CompanyEntity is
     * marked as having a Smart ID key. Like the first half, it must be called from the main thread
     * because of setValue in doOnSubscribe.
     */
    public void generateKey(String phone) {
        SmartIdSigningApi signingApi = smartIdServiceProvider.get();

        untilCleared(signingApi.confirmPhone(
                phone,
                companyEntity.getId()
        )
                .flatMap(command -> {
                    UserEntity user = userProfile.getUser();
                    String keyAlias = signingApi.getKeyAlias(companyEntity, user, smartIdQrData.getSmartIdKeyType());

                    return signingApi.generateKey(
                            password,
                            userProfile.getLogin(),
                            companyEntity.getId(),
                            companyEntity.getRole().code(),
                            keyAlias
                    );
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.PROGRESS)))
                .subscribe(activateTokenCommandEntity -> {
                    // This changes the CompanyEntity instance passed into the constructor, so
                    // anything else holding that same instance sees the key as present.
                    companyEntity.setSmartIdKeyPresent(true);
                    viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.SUCCESS_GENERATION));
                }, error -> {
                    if (error instanceof NeedUpdateProfileException) {
                        viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.NEED_UPDATE_PROFILE));
                    } else {
                        viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.GENERATE_ERROR,
                                Maybe.empty(), Maybe.of(error.getMessage())));
                    }
                }));
    }

    public void setSmartIdQrData(SmartIdQrDataEntity smartIdQrData) {
        this.smartIdQrData = smartIdQrData;
    }

    public SmartIdQrDataEntity getSmartIdQrData() {
        return smartIdQrData;
    }

    public List<ExchangeDocument> getSignedData() {
        return signedData;
    }

    public void setSignedData(List<ExchangeDocument> signedData) {
        this.signedData = signedData;
    }

    /**
     * True only for a one-element list. That element must be either a Payment in one of four
     * processing statuses or an ExchangeRequest whose inner order status is SEND. Example: two
     * payments, both IN_PROCESSING_P, give false, so they take the normal signing route.
     */
    public boolean isRevoke() {
        if (signedData != null && signedData.size() == 1 && signedData.get(0) instanceof Payment) {
            Payment payment = (Payment) signedData.get(0);
            return payment.getPaymentStatusShort() == PaymentStatusShort.IN_PROCESSING_P ||
                    payment.getPaymentStatusShort() == PaymentStatusShort.ON_CLARIFICATION ||
                    payment.getPaymentStatusShort() == PaymentStatusShort.IN_PROCESSING_I ||
                    payment.getPaymentStatusShort() == PaymentStatusShort.IN_PROCESSING_H;

        } else if (signedData != null && signedData.size() == 1 && signedData.get(0) instanceof ExchangeRequest) {
            ExchangeRequest exchangeRequest = (ExchangeRequest) signedData.get(0);
            // A request with no payment or no inner order status is never revoked.
            if (exchangeRequest.getPayment() == null || exchangeRequest.getPayment().getInnerOrderStatus() == null) return false;
            return exchangeRequest.getPayment().getInnerOrderStatus() == ExchangePayment.OrderStatus.SEND;
        } else {
            return false;
        }
    }

    public void setPaymentSource(PaymentSourceEntity source) {
        paymentSource = source;
    }

    public void setSkipCheckDuplicate(boolean skipCheckDuplicate) {
        this.skipCheckDuplicate = skipCheckDuplicate;
    }

    public void setSkipExchequerWarning(boolean skipExchequerWarning) {
        this.skipExchequerWarning = skipExchequerWarning;
    }

    /**
     * Signs each prepared document in order with the key. A failure is wrapped with that
     * document's number, or null when it has no original data. The results are collected back into
     * one list, emitted only if every signature succeeds.
     */
    private ObservableTransformer<List<PreparedPayment>, List<PreparedPayment>> prepareSigns(SmartIdSigningApi signingApi, String password) {
        return observable -> observable
                .flatMapIterable(list -> list)
                .concatMap(pair -> getSignaturesObservable(signingApi, pair, password)
                        .onErrorResumeNext(error -> {
                            String docNumber = pair.getOriginalData() != null ? pair.getOriginalData().getDocNumber() : null;
                            return Observable.error(new DocumentNumberException(error, docNumber));
                        })
                        .subscribeOn(Schedulers.io()))
                .<List<PreparedPayment>>collect(ArrayList::new, List::add)
                .toObservable()
                ;
    }

    /**
     * Submits each signed document in order and collects the originals. A timeout, whether thrown
     * directly or as the direct cause of the error, is replaced by ConnectionTimeoutException and
     * still wrapped with the document number. For example, a SocketTimeoutException on doc "7"
     * reaches sign as DocumentNumberException with a ConnectionTimeoutException cause. Timeouts
     * nested deeper than one cause are passed on as they are.
     */
    private ObservableTransformer<List<PreparedPayment>, List<ExchangeDocument>> sign(boolean concord) {
        return observable -> observable
                .flatMapIterable(list -> list)
                .concatMap(post -> signObservable(post, concord)
                        .onErrorResumeNext(error -> {
                            String docNumber = post.getOriginalData() != null ? post.getOriginalData().getDocNumber() : null;
                            if (error instanceof TimeoutException ||
                                    error.getCause() instanceof TimeoutException ||
                                    error instanceof java.net.SocketTimeoutException ||
                                    error.getCause() instanceof java.net.SocketTimeoutException) {
                                return Observable.error(new DocumentNumberException(new ConnectionTimeoutException(), docNumber));
                            } else {
                                return Observable.error(new DocumentNumberException(error, docNumber));
                            }
                        })
                        .subscribeOn(Schedulers.io()))
                .<List<ExchangeDocument>>collect(ArrayList::new, List::add)
                .toObservable()
                ;
    }

    /**
     * Has no body, so cancelling the biometric prompt leaves the current step unchanged.
     */
    public void onCancelBiometric() {

    }

    /**
     * Approves the operation in smartIdQrData with the typed password. An empty password only
     * shows the same warning as sign. The result passes through approveSignComplete before success
     * is reported as SUCCESS_APPROVE, and a supplied KeyStoreManager then saves the password. Here
     * server code "584" moves to GENERATE without showing the server message, unlike sign. The
     * alias is computed on the caller's thread before the request starts.
     */
    public void approveSign(Maybe<KeyStoreManager> keyStoreManager, String password) {
        if (StringUtils.isNullOrEmpty(password)) {
            if (smartIdQrData.getSmartIdKeyType() == KeyType.SMART_ID_STAMP) {
                router.showWarning(resourceProvider.getString(R.string.smart_id_stamp_password_empty_validation_message));
            } else {
                router.showWarning(resourceProvider.getString(R.string.smart_id_password_empty_validation_message));
            }
            return;
        }

        SmartIdSigningApi signingApi = smartIdServiceProvider.get();
        String keyAlias = signingApi.getKeyAlias(companyEntity, userProfile.getUser(), smartIdQrData.getSmartIdKeyType());
        untilCleared(signingApi.approve(
                smartIdQrData,
                password,
                userProfile.getLogin(),
                keyAlias
        )
                .flatMap(this::approveSignComplete)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> viewState.postValue(new SmartIdViewState(SmartIdViewState.Step.PROGRESS_APPROVE)))
                .subscribe((result) -> {
                    if (keyStoreManager.isPresent()) {
                        keyStoreManager.get().saveKey(keyAlias, password);
                    }
                    viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.SUCCESS_APPROVE));
                }, error -> {
                    if (error instanceof NeedUpdateProfileException) {
                        viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.NEED_UPDATE_PROFILE, Maybe.empty(), Maybe.empty()));
                    } else if (error instanceof ApiException && "584".equals(((ApiException) error).getCodeName())) {
                        viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.GENERATE));
                    } else {
                        viewState.setValue(new SmartIdViewState(SmartIdViewState.Step.CHECK_KEY_ERROR,
                                Maybe.empty(), Maybe.of(error.getMessage())));
                    }
                }));
    }


    /**
     * A hook for subclasses to chain extra work after approval. By default it emits the result
     * unchanged, so success follows straight away.
     */
    protected SingleSource<SmartIdGenerateKeyResultEntity> approveSignComplete(SmartIdGenerateKeyResultEntity smartIdGenerateKeyResultEntity) {
        return Single.just(smartIdGenerateKeyResultEntity);
    }

    public CompanyEntity getCompanyEntity() {
        return companyEntity;
    }

    public PaymentSourceEntity getPaymentSource() {
        return paymentSource;
    }

    /**
     * Hands the current key alias to the callback. What happens next, including any later signing,
     * is decided by the callback.
     */
    public void approveSign(AuthCallback authCallback) {
        SmartIdSigningApi signingApi = smartIdServiceProvider.get();
        authCallback.authenticate(signingApi.getKeyAlias(companyEntity, userProfile.getUser(), smartIdQrData.getSmartIdKeyType()));
    }

    /**
     * Has the same body as the callback form of approveSign, passing only the key alias.
     */
    public void sign(AuthCallback authCallback) {
        SmartIdSigningApi signingApi = smartIdServiceProvider.get();
        authCallback.authenticate(signingApi.getKeyAlias(companyEntity, userProfile.getUser(), smartIdQrData.getSmartIdKeyType()));
    }
}

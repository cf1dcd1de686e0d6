/*
 * Drives a screen that creates or edits a payment or payment template held in a PaymentFormState,
 * and reports each outcome through single-shot events, the router, or a pending result taken from
 * ModuleChannelBridge. On construction it starts a PaymentsRequest for the company and fills the
 * document number from the template name, an existing number, or a number fetched from a service.
 * Each of the four actions, savePayment, sendPayment, sendToSignPayment and signPayment, first
 * passes isValidPayment and tags budget payments. Save, send and send-to-sign then call the
 * payment service, while signing only emits the company and payment on a subject.
 * signPaymentComplete finishes the signing path once its result comes back.
 */
package ua.renlalix.cb.ui.payment_new;

import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import errors.AccountSixFiveOneNoticeException;
import exceptions.AutoSignRequiredException;
import errors.InappropriateStatusException;
import errors.PaymentEditException;
import exceptions.SavePaymentException;
import exceptions.SendPaymentException;
import exceptions.SignatureException;
import validation.ValidationErrorsException;
import validation.ValidationException;

import logging.Logger;

import app.dialog.StringValueCallback;

import app.core.ThrowingPredicate;

import app.config.SessionData;

import app.util.Maybe;

import app.navigation2.ProfileAccountRouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import app.util2.CardNumberUtils;
import app.util2.StringUtils;

import app.account.PaymentTemplatesRepository;
import app.account.Privat24Api;

import request.PaymentsRequest;

import app.payment.model.IntentKeys;

import app.schedulers.AppSchedulers;

import app.context.AppContextProvider;

import subjects.SerializedPublishSubject;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.core.entity.PaymentSourceFromStatementsEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.flutter_module.ForwardingResult;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.flutter_module.result.CreatePaymentByRequisitesFlutterResponse;
import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentFormState;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.Template;
import ua.renlalix.cb.utils.services.impl.Privat24ServiceImpl.PaymentRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import app.livedata.SingleLiveEvent;

import adapters.ObservableString;

import io.reactivex.android.schedulers.AndroidSchedulers;

import documents.ElectronicDocumentsClient;

/**
 * All of these work on the single Payment taken from the form state, so every setter call here
 * changes the object the form edits. Protected members are reachable by subclasses.
 */
public class NewPaymentViewModel extends AppViewModel {

    /**
     * Set to true when a save, send or send-to-sign request is subscribed and back to false in
     * doFinally, so it also clears on error or disposal.
     */
    protected final ObservableBoolean progress = new ObservableBoolean();
    protected final AppContextProvider app;
    protected final PaymentFormState newPaymentData;
    protected final ProfileAccountRouter router;
    protected final Privat24Api privat24Service;
    /**
     * Fed by the constructor's PaymentEditException mapping, by checkIban and by isValidPayment.
     */
    protected final SingleLiveEvent<Throwable> errorEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<Pair<String, Payment>> showCompleteMessageDialogEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<Pair<String, Payment>> showCompleteInvoiceMessageDialogEvent = new SingleLiveEvent<>();
    /**
     * Mirrors payment.isAddToTemplates(). The constructor seeds it only for new payments, so for
     * an edited payment it reads false until setAddToTemplates runs.
     */
    private final ObservableBoolean isAddToTemplates = new ObservableBoolean();
    /**
     * signPayment emits here instead of calling the service. getSignPaymentObservable hands out
     * the hidden view, so callers can listen but cannot emit.
     */
    private final SerializedPublishSubject<Pair<Company,Payment>> signPaymentPublishSubject = SerializedPublishSubject.create();
    /**
     * Carries the dialog text chosen by showConfirmExit.
     */
    private final SerializedPublishSubject<String> confirmExitPublishSubject = SerializedPublishSubject.create();
    /**
     * Written with postValue because the value arrives on the io scheduler in
     * checkPaymentCommission.
     */
    private final MutableLiveData<Boolean> paymentAdditionalCommission = new MutableLiveData<>();
    private final SingleLiveEvent<String> inappropriateStatusEvent = new SingleLiveEvent<>();
    /**
     * Each of these four error events pairs the failure with the PaymentRequest that produced it,
     * so a listener gets both together.
     */
    private final SingleLiveEvent<Pair<Throwable, PaymentRequest>> signPaymentError = new SingleLiveEvent<>();
    private final SingleLiveEvent<Pair<Throwable, PaymentRequest>> sendToSignPaymentError = new SingleLiveEvent<>();
    private final SingleLiveEvent<Pair<Throwable, PaymentRequest>> sendPaymentError = new SingleLiveEvent<>();
    private final SingleLiveEvent<Pair<Throwable, PaymentRequest>> savePaymentError = new SingleLiveEvent<>();
    private final SingleLiveEvent<Throwable> autoSignPaymentErrorEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> savePaymentByBudgetDocumentEvent = new SingleLiveEvent<>();
    protected final Payment payment;
    /**
     * Null until setAccountsEntities is called; isValidPayment passes it to accountsValidator as
     * it stands.
     */
    protected List<AccountEntity> accountsEntities;
    protected final Company company;
    private final PaymentTemplatesRepository templatesService;
    private final ElectronicDocumentsClient electronicDocumentsClient;
    private final ThrowingPredicate<PaymentFormState> validator;
    private final AccountListValidator accountsValidator;
    private final StringValueCallback paymentCreateEventPipelines;
    /**
     * Copied into the request only by savePayment and sendPayment. sendToSignPayment and
     * signPayment do not read it.
     */
    private boolean autoSign;

    /**
     * Each notifyChange writes the current text back into the payment, so the form's number and
     * the payment never drift apart.
     */
    private final ObservableString documentNumber = new ObservableString() {
        @Override
        public void notifyChange() {
            super.notifyChange();
            // A Template keeps this text as its template name; any other payment keeps it as its
            // document number.
            if (payment instanceof Template) {
                ((Template) payment).setTemplateName(documentNumber.get());
            } else {
                payment.setDocument_number(documentNumber.get());
            }
        }
    };

    /**
     * The payment is taken from the form state before anything else, since the add-to-templates
     * flag and the document-number branch below both read it.
     */
    public NewPaymentViewModel(AppContextProvider app,
                               Company company,
                               PaymentFormState newPaymentData,
                               ProfileAccountRouter router,
                               Privat24Api privat24Service,
                               PaymentTemplatesRepository templatesService,
                               ElectronicDocumentsClient electronicDocumentsClient,
                               ThrowingPredicate<PaymentFormState> validator,
                               AccountListValidator accountsValidator,
                               Maybe<Throwable> errorMaybe,
                               StringValueCallback paymentCreateEventPipelines,
                               SessionData sessionData) {
        this.app = app;
        this.company = company;
        this.newPaymentData = newPaymentData;
        this.router = router;
        this.privat24Service = privat24Service;
        this.templatesService = templatesService;
        this.electronicDocumentsClient = electronicDocumentsClient;
        this.validator = validator;
        this.accountsValidator = accountsValidator;
        this.payment = newPaymentData.getPayment();
        this.paymentCreateEventPipelines = paymentCreateEventPipelines;
        // Only a new payment copies its stored add-to-templates choice into the observable.
        if (newPaymentData.isNewPayment()) {
            this.isAddToTemplates.set(payment.isAddToTemplates());
        }
        // The PaymentsRequest transformer runs on just this one company. Like every subscription
        // in this class, it is handed to untilCleared.
        untilCleared(
                Observable.just(company)
                .compose(new PaymentsRequest<>(this.privat24Service, company))
                .subscribe()
        );

        // Only a PaymentEditException is acted on. It becomes a payer-account ValidationException
        // tagged TAG_ACCOUNT_PAYER; any other error, or none, is ignored.
        Throwable error = errorMaybe.orElse(null);
        if (error instanceof PaymentEditException) {
            // setValue is the main-thread LiveData setter, so the constructor runs on the main
            // thread.
            errorEvent.setValue(new ValidationException(app.getContext().getString(R.string.select_payers_account), "TAG_ACCOUNT_PAYER"));
        }

        if (payment instanceof Template) {
            Template template = (Template) payment;
            // An unnamed template gets a generated number only for non-offline-login sessions. An offline-login
            // session with no name falls to the else branch and sets a null number.
            if (template.getName() == null && sessionData.isOfflineLogin() == false) {
                // The number is fetched on the io scheduler and formatted with template_doc_number
                // on the main thread before it is set. An error is only logged, which leaves the
                // field empty.
                untilCleared(
                        this.templatesService.fetchNextTemplateNumber()
                                .subscribeOn(AppSchedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(number -> app.getContext().getString(R.string.template_doc_number, number))
                                .subscribe(documentNumber::set, Logger::error)
                );
            } else {
                // The stored template name is used as is, including null.
                documentNumber.set(template.getName());
            }
        } else {
            //генерация номера
            if (StringUtils.isNullOrEmpty(payment.getDocNumber())) {
                // A payment without a document number asks the service for one; an error is
                // logged, as in the template branch.
                untilCleared(this.privat24Service.getDocNumber()
                        .subscribeOn(AppSchedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(documentNumber::set, Logger::error));
            } else {
                // An existing document number is kept and not regenerated.
                documentNumber.set(payment.getDocNumber());
            }
        }
    }

    /**
     * For a payment made from a budget document, this registers the saved payment with the
     * electronic documents client, using the invoice document id, ref, amount, destination, naming
     * and company CRF. The call's own result is dropped and the same Payment is re-emitted. Any
     * other payment passes through untouched, and a failure here fails the whole save chain.
     */
    private ObservableTransformer<Payment, Payment> budgetPaymentCreated() {
        return source -> source.flatMap(payment -> {
            if (newPaymentData.isPaymentByBudgetDocument()) {
                return electronicDocumentsClient.createBudgetPayment(
                        newPaymentData.getInvoiceDocumentId(),
                        payment.getRef(),
                        payment.getPayment_amount(),
                        payment.getPayment_destination(),
                        payment.getPayment_naming(),
                        company.getCrf()
                ).subscribeOn(AppSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(b -> payment)
                        .toObservable();
            }
            return Observable.just(payment);
        });
    }

    /**
     * Asks the service whether it is available on the io scheduler and posts the answer as the
     * commission flag.
     */
    private void checkPaymentCommission() {
        untilCleared(privat24Service.isAvailable()
                .subscribeOn(AppSchedulers.io())
                .subscribe(paymentAdditionalCommission::postValue));
    }

    /**
     * The same pattern as budgetPaymentCreated for invoice payments, sending only the invoice
     * document id, payment ref and company CRF. In savePayment it runs before the budget step.
     */
    private ObservableTransformer<Payment, Payment> invoicePaymentCreated() {
        return source -> source.flatMap(payment -> {
            if (newPaymentData.isInvoicePayment()) {
                return electronicDocumentsClient.createPaymentInvoice(newPaymentData.getInvoiceDocumentId(), payment.getRef(), company.getCrf())
                        .subscribeOn(AppSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(b -> payment)
                        .toObservable();
            }
            return Observable.just(payment);
        });
    }

    /**
     * With no source the answer is false. A source from statements gives true. Otherwise true
     * comes from the two action HowCreate values or a system source of "tpm", and any other source
     * gives false. For example, a source with another howCreate and a null system source reaches
     * the !"tpm".equals(null) branch and returns false.
     */
    private boolean isNeedShowCompleteHandlePaymentDialog() {
        PaymentSourceEntity source = newPaymentData.getSourceEntity();
        if (source != null) {
            if (!(source instanceof PaymentSourceFromStatementsEntity)) {
                int howCreate = source.howCreate();
                if (howCreate == PaymentSourceEntity.HowCreate.CREATE_PAYMENT_FROM_ACTION
                        || howCreate == PaymentSourceEntity.HowCreate.CREATE_BUDGET_PAYMENT_FROM_ACTION) {
                    return true;
                } else if (!"tpm".equals(source.getSystemSource())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public void backToCompanies() {
        router.navigateBack();
    }

    /**
     * Checks the payer and recipient accounts. A non-empty value that isCardNumberFormat rejects
     * yields a ValidationException, with template or payment wording and a field tag. Empty or
     * null accounts are skipped.
     */
    protected void checkIban() {
        List<ValidationException> exceptions = new ArrayList<>();
        String iban = payment.getPayer_account();
        if (iban != null && !iban.isEmpty() && !CardNumberUtils.isCardNumberFormat(iban)) {
            if (payment instanceof Template) {
                exceptions.add(new  ValidationException(app.getContext().getString(R.string.template_validation_payer_iban), "TAG_ACCOUNT_PAYER"));
            } else {
                exceptions.add(new  ValidationException(app.getContext().getString(R.string.payment_validation_payer_iban), "TAG_ACCOUNT_PAYER"));
            }
        }

        iban = payment.getRecipient_account();
        if (iban != null && !iban.isEmpty() && !CardNumberUtils.isCardNumberFormat(iban)) {
            if (payment instanceof Template) {
                exceptions.add(new  ValidationException(app.getContext().getString(R.string.template_validation_receviver_iban), "TAG_ACCOUNT_RECIPIENT"));
            } else {
                exceptions.add(new ValidationException(app.getContext().getString(R.string.payment_validation_receiver_iban), "TAG_ACCOUNT_RECIPIENT"));
            }
            // Only the recipient side is cleared: the account together with its ifi and ifi text.
            // A rejected payer account stays as entered.
            payment.setRecipient_account(null);
            payment.setRecipient_ifi(null);
            payment.setRecipient_ifi_text(null);
        }

        // Both failures travel together in one ValidationErrorsException. postValue lets this run
        // off the main thread.
        if (!exceptions.isEmpty()) {
            errorEvent.postValue(new ValidationErrorsException(exceptions));
        }
    }

    public LiveData<Throwable> getAutoSignPaymentErrorEvent() {
        return autoSignPaymentErrorEvent;
    }

    /**
     * A new payment returns false. An existing payment of a two-sign-level company follows
     * isSignWithoutSendingAllowed, and any other existing payment returns true.
     */
    public boolean getAvailableSignWithoutSendingForTwoSignLevelCompanies() {
        if (newPaymentData.isNewPayment()) {
            return false;
        }
        if (newPaymentData.isTwoSignLevelCompany()) {
            return newPaymentData.isSignWithoutSendingAllowed();
        }
        return true;
    }

    public Company getCompany() {
        return company;
    }

    public Observable<String> getConfirmExitObservable() {
        return confirmExitPublishSubject.hide();
    }

    public ObservableString getDocumentNumber() {
        return documentNumber;
    }

    public LiveData<Throwable> getErrorEvent() {
        return errorEvent;
    }

    public LiveData<String> getInappropriateStatusEvent() {
        return inappropriateStatusEvent;
    }

    public String getInvoiceDocumentId() {
        return newPaymentData.getInvoiceDocumentId();
    }

    public ObservableBoolean getIsAddToTemplates() {
        return isAddToTemplates;
    }

    public Payment getPayment() {
        return payment;
    }

    public LiveData<Boolean> getPaymentAdditionalCommission() {
        return paymentAdditionalCommission;
    }

    public PaymentSourceEntity getPaymentSource() {
        return newPaymentData.getSourceEntity();
    }

    public LiveData<Void> getSavePaymentByBudgetDocumentEvent() {
        return savePaymentByBudgetDocumentEvent;
    }

    public LiveData<Pair<Throwable,PaymentRequest>>  getSavePaymentError() {
        return savePaymentError;
    }

    public LiveData<Pair<Throwable,PaymentRequest>>  getSendPaymentError() {
        return sendPaymentError;
    }

    public LiveData<Pair<Throwable,PaymentRequest>>  getSendToSignPaymentError() {
        return sendToSignPaymentError;
    }

    public LiveData<Pair<String, Payment>> getShowCompleteInvoiceMessageDialogEvent() {
        return showCompleteInvoiceMessageDialogEvent;
    }

    public LiveData<Pair<String, Payment>> getShowCompleteMessageDialogEvent() {
        return showCompleteMessageDialogEvent;
    }

    public LiveData<Pair<Throwable,PaymentRequest>>  getSignPaymentError() {
        return signPaymentError;
    }

    public   Observable<Pair<Company,Payment>> getSignPaymentObservable() {
        return signPaymentPublishSubject.hide();
    }

    /**
     * Uses the same condition that guards setAddToTemplates, so the control is enabled exactly
     * when a change would be accepted.
     */
    public boolean isEnableAddToTemplates() {
        return (newPaymentData.isNewPayment() || payment.isEnableAddToTemplates());
    }

    public boolean isInvoicePayment() {
        return newPaymentData.isInvoicePayment();
    }

    public boolean isPaymentByBudgetDocument() {
        return newPaymentData.isPaymentByBudgetDocument();
    }

    public ObservableBoolean isProgress() {
        return progress;
    }

    /**
     * Needs both a template form and a template marked for edit or create. A template form with
     * neither mark reads as not a template.
     */
    public boolean isTemplate() {
        if (!newPaymentData.isTemplate()) {
            return false;
        }
        Template template = newPaymentData.getTemplate();
        return template.isForEdit() || template.isForCreate();
    }

    /**
     * Accounts are checked before the form. The first ValidationException stops the check, is
     * posted to errorEvent and makes the result false. Every public action below returns early on
     * false.
     */
    public boolean isValidPayment() {
        boolean valid = true;
        try {
            accountsValidator.test(accountsEntities);
            validator.test(newPaymentData);
        } catch (ValidationException exception) {
            errorEvent.postValue(exception);
            valid = false;
        }
        return valid;
    }

    /**
     * Back is allowed silently only when all nine listed fields are null or empty. One filled
     * field, such as the amount, emits the confirmation text and blocks the back press.
     */
    public boolean onAllowBackPressed() {
        if (TextUtils.isEmpty(payment.getPayment_naming())
                && TextUtils.isEmpty(payment.getRecipient_nceo())
                && TextUtils.isEmpty(payment.getRecipient_document_number())
                && TextUtils.isEmpty(payment.getRecipient_document_series())
                && TextUtils.isEmpty(payment.getRecipient_document_id_number())
                && TextUtils.isEmpty(payment.getRecipient_card())
                && TextUtils.isEmpty(payment.getRecipient_ifi())
                && TextUtils.isEmpty(payment.getPayment_amount())
                && TextUtils.isEmpty(payment.getPayment_destination())) {
            return true;
        }
        showConfirmExit();
        return false;
    }

    /**
     * Save path: validate, tag a budget payment, stop on the account-prefix notice, then stamp the
     * date and send. The result goes through transformPayment, the invoice step and the budget
     * step.
     */
    public void savePayment(PaymentRequest request) {
        if (!isValidPayment()) {
            return;
        }

        if (newPaymentData.isBudget()) {
            // The same "andr_budget" source tag is set in all four actions.
            payment.setSource("andr_budget");
        }

        // Unless the request asks to skip the check, a recipient account that isCard6510Prefix
        // accepts stops the save before any call. savePaymentError then receives the notice paired
        // with this request.
        if (!request.isSkipCheckAccount6510()   && CardNumberUtils.isCard6510Prefix(payment.getRecipient_account())) {
            AccountSixFiveOneNoticeException cause = new AccountSixFiveOneNoticeException(app.getContext().getString(R.string.notice_save_payment_on_account_6510));
            Pair<Throwable, PaymentRequest> data = Pair.create(cause, request);
            savePaymentError.setValue(data);
        } else {
            // The date is stamped only once the save will actually go out.
            setPaymentDate();

            request.setAutoSign(autoSign);
            untilCleared(privat24Service.sendPayment(payment, request, newPaymentData.getSourceEntity())
                    .compose(privat24Service.transformPayment(templatesService, payment))
                    .compose(invoicePaymentCreated())
                    .compose(budgetPaymentCreated())
                    .subscribeOn(AppSchedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> progress.set(true))
                    .doFinally(() -> progress.set(false))
                    .subscribe(entity -> {
                        // A budget-document payment fires only its own event, with no navigation
                        // or message.
                        if (newPaymentData.isPaymentByBudgetDocument()) {
                            savePaymentByBudgetDocumentEvent.setValue(null);
                        } else {
                            // getAndSet(null) consumes a pending result at most once. A second
                            // completion finds null and takes the local branches instead.
                            ForwardingResult<String> pendingResult = ModuleChannelBridge.pendingReferenceResult.getAndSet(null);
                            if (pendingResult != null) {
                                router.navigateBack();

                                // The four callers differ only in which flag is true: the second
                                // here, the third for send and send-to-sign, the fifth after
                                // signing.
                                CreatePaymentByRequisitesFlutterResponse responseModel = new CreatePaymentByRequisitesFlutterResponse(
                                        entity,
                                        true,
                                        false,
                                        false,
                                        false
                                );
                                pendingResult.success(responseModel.toJson());
                            } else {
                                String messageSuccess = app.getContext().getString(R.string.payment_success_save, entity.getDocNumber());
                                // The complete-handle dialog takes precedence over the invoice
                                // dialog. Otherwise the ref goes to the pipeline callback, the
                                // screen closes, and the success message is shown.
                                if (isNeedShowCompleteHandlePaymentDialog()) {
                                    showCompleteMessageDialogEvent.setValue(Pair.create(messageSuccess, entity));
                                } else if (newPaymentData.isInvoicePayment()){
                                    showCompleteInvoiceMessageDialogEvent.setValue(Pair.create(messageSuccess, entity));
                                } else {
                                    paymentCreateEventPipelines.onValue(entity.getRef());
                                    router.navigateBack();
                                    router.showSuccessMessage(messageSuccess);
                                }
                            }
                        }
                    }, throwable -> { //inappropriate status error
                        // An inappropriate status shows its message. Signature, send and save
                        // failures go to savePaymentError with the request, and auto-sign-required
                        // has its own event. Anything else goes to the router as a plain message.
                        if (throwable instanceof InappropriateStatusException) {
                            inappropriateStatusEvent.postValue(throwable.getMessage());
                        } else if (throwable instanceof SignatureException ||
                                throwable instanceof SendPaymentException) {
                            Pair<Throwable, PaymentRequest> data = Pair.create(throwable, request);
                            savePaymentError.setValue(data);
                        } else if (throwable instanceof AutoSignRequiredException) {
                            autoSignPaymentErrorEvent.setValue(throwable);
                        } else if (throwable instanceof SavePaymentException) {
                            Pair<Throwable, PaymentRequest> data = Pair.create(throwable, request);
                            savePaymentError.setValue(data);
                        } else {
                            router.showMessage(throwable.getMessage());
                        }
                    }));
        }
    }

    /**
     * Unlike save, this sets no date and does no account-prefix check. It chains savePayment after
     * sendPayment and skips the invoice and budget steps.
     */
    public void sendPayment(PaymentRequest request) {
        if (!isValidPayment()) {
            return;
        }

        if (newPaymentData.isBudget()) {
            payment.setSource("andr_budget");
        }

        request.setAutoSign(autoSign);

        untilCleared(privat24Service.sendPayment(payment, request, newPaymentData.getSourceEntity())
                .flatMap(privat24Service::savePayment)
                .compose(privat24Service.transformPayment(templatesService, payment))
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.set(true))
                .doFinally(() -> progress.set(false))
                .subscribe(entity -> {
                    ForwardingResult<String> pendingResult = ModuleChannelBridge.pendingReferenceResult.getAndSet(null);
                    if (pendingResult != null) {
                        router.navigateBack();

                        CreatePaymentByRequisitesFlutterResponse responseModel = new CreatePaymentByRequisitesFlutterResponse(
                                entity,
                                false,
                                true,
                                false,
                                false
                        );
                        pendingResult.success(responseModel.toJson());
                    } else {
                        String messageSuccess = app.getContext().getString(R.string.payment_success_send, entity.getDocument_number());
                        if (isNeedShowCompleteHandlePaymentDialog()) {
                            showCompleteMessageDialogEvent.postValue(Pair.create(messageSuccess, entity));
                        } else {
                            paymentCreateEventPipelines.onValue(entity.getRef());
                            router.navigateBack();
                            router.showSuccessMessage(messageSuccess);
                        }
                    }
                }, throwable -> {
                   // All three service failure types go to sendPaymentError. An
                   // inappropriate-status failure has no branch here and ends in the router
                   // message.
                   if (throwable instanceof SignatureException ||
                            throwable instanceof SendPaymentException) {
                        Pair<Throwable, PaymentRequest> data = Pair.create(throwable, request);
                        sendPaymentError.postValue(data);
                    } else if (throwable instanceof SavePaymentException) {
                        Pair<Throwable, PaymentRequest> data = Pair.create(throwable, request);
                        sendPaymentError.postValue(data);
                    } else if (throwable instanceof AutoSignRequiredException) {
                        autoSignPaymentErrorEvent.setValue(throwable);
                    } else {
                        router.showMessage(throwable.getMessage());
                    }
                }));
    }

    /**
     * Uses repeatPayment rather than sendPayment. It does not copy autoSign into the request, and
     * it does no account-prefix check.
     */
    public void sendToSignPayment(PaymentRequest request) {
        if (!isValidPayment()) {
            return;
        }

        if (newPaymentData.isBudget()) {
            payment.setSource("andr_budget");
        }

        setPaymentDate();

        untilCleared(privat24Service.repeatPayment(payment, request, newPaymentData.getSourceEntity())
                .subscribeOn(AppSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.set(true))
                .doFinally(() -> progress.set(false))
                .subscribe(entity -> {
                        ForwardingResult<String> pendingResult = ModuleChannelBridge.pendingReferenceResult.getAndSet(null);
                        if (pendingResult != null) {
                            router.navigateBack();

                            CreatePaymentByRequisitesFlutterResponse responseModel = new CreatePaymentByRequisitesFlutterResponse(
                                    entity,
                                    false,
                                    true,
                                    false,
                                    false
                            );
                            pendingResult.success(responseModel.toJson());
                        } else {
                            String messageSuccess = app.getContext().getString(R.string.sent_to_sign_payment_complete, entity.getDocNumber());
                            if (isNeedShowCompleteHandlePaymentDialog()) {
                                showCompleteMessageDialogEvent.postValue(Pair.create(messageSuccess, entity));
                            } else {
                                paymentCreateEventPipelines.onValue(entity.getRef());
                                router.navigateBack();
                                router.showSuccessMessage(messageSuccess);
                            }
                        }
                },throwable -> {
                    // No auto-sign or inappropriate-status branch exists here; those failures
                    // reach the router message.
                    if (throwable instanceof SignatureException ||
                             throwable instanceof SendPaymentException) {
                         Pair<Throwable, PaymentRequest> data = Pair.create(throwable, request);
                         sendToSignPaymentError.setValue(data);
                     } else if (throwable instanceof SavePaymentException) {
                         Pair<Throwable, PaymentRequest> data = Pair.create(throwable, request);
                         sendToSignPaymentError.setValue(data);
                     } else {
                         router.showMessage(throwable.getMessage());
                     }
                 }));
    }

    /**
     * The list is stored by reference and read later by isValidPayment.
     */
    public void setAccountsEntities(List<AccountEntity> accounts){
        this.accountsEntities = accounts;
    }

    /**
     * Ignored unless the payment is new or allows templates. The observable is then reread from
     * the payment rather than set from value.
     */
    public void setAddToTemplates(boolean value) {
        if (newPaymentData.isNewPayment() || payment.isEnableAddToTemplates()) {
            payment.setAddToTemplates(value);
            isAddToTemplates.set(payment.isAddToTemplates());
        }
    }

    public void setAutoSign(boolean autoSign) {
        this.autoSign = autoSign;
    }

    /**
     * Today's date, formatted dd.MM.yyyy in the default locale, becomes the payment date, and the
     * update date is cleared alongside it.
     */
    protected void setPaymentDate() {
        java.util.Date today =  GregorianCalendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        payment.setPayment_date(dateFormat.format(today));

        payment.setUpdateDate(null);
    }

    /**
     * A new payment's text wins over the template texts. A template picks its create or edit text,
     * and anything else keeps the default edit text.
     */
    protected void showConfirmExit(){
        String note = app.getContext().getString(R.string.dialog_edit_cancel_text);
        if (newPaymentData.isNewPayment()){
            note = app.getContext().getString(R.string.dialog_new_payment_cancel_text);
        } else if (newPaymentData.isTemplate()) {
            note = newPaymentData.getTemplate().isForCreate() ? app.getContext().getString(R.string.dialog_new_template_cancel_text) :
                    app.getContext().getString(R.string.dialog_edit_template_cancel_text);
        }
        confirmExitPublishSubject.onNext(note);
    }

    /**
     * Signing does not call the service here. It stamps the date, clears the short status, and
     * emits the company and payment for a subscriber to sign. The condition is the exact inverse
     * of the notice branch in savePayment.
     */
    public void signPayment(PaymentRequest request) {
        if (!isValidPayment()) {
            return;
        }

        if (newPaymentData.isBudget()) {
            payment.setSource("andr_budget");
        }

        if (request.isSkipCheckAccount6510() || !CardNumberUtils.isCard6510Prefix(payment.getRecipient_account())) {
            setPaymentDate();
            payment.setPaymentStatusShort(null);
            signPaymentPublishSubject.onNext(new Pair<>(company, payment));
        } else {
            AccountSixFiveOneNoticeException cause = new AccountSixFiveOneNoticeException(app.getContext().getString(R.string.notice_save_payment_on_account_6510));
            Pair<Throwable, PaymentRequest> data = Pair.create(cause, request);
            signPaymentError.setValue(data);
        }
    }

    /**
     * The local payment is used only when the result holds exactly one payment. An invoice payment
     * with one result shows the invoice dialog and returns before any pending result is taken.
     */
    public void signPaymentComplete(IntentKeys intentKeys) {
        Payment payment = null;
        if (intentKeys.getPayments() != null && intentKeys.getPayments().size() == 1) {
            payment = intentKeys.getPayments().get(0);
        }
        if (isInvoicePayment() && payment != null) {
            showCompleteInvoiceMessageDialogEvent.setValue(Pair.create(intentKeys.getMessage(), payment));
            return;
        }

        ForwardingResult<String> pendingResult = ModuleChannelBridge.pendingReferenceResult.getAndSet(null);
        if (pendingResult != null && payment != null) {
            router.navigateBack();

            CreatePaymentByRequisitesFlutterResponse responseModel = new CreatePaymentByRequisitesFlutterResponse(
                    payment,
                    false,
                    false,
                    false,
                    true
            );
            pendingResult.success(responseModel.toJson());
        } else if (isNeedShowCompleteHandlePaymentDialog() && payment != null) {
            showCompleteMessageDialogEvent.setValue(Pair.create(intentKeys.getMessage(), payment));
        } else {
            // Falls back to the field payment's ref, since the local one may be null. A null ref
            // is sent as "".
            paymentCreateEventPipelines.onValue(Maybe.ofNullable(this.payment.getRef()).orElse(""));
            router.navigateBack();
        }
    }
}

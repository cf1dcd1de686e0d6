/*
 * Runs the form for a payment entered by requisites that can also be kept as a template: it picks
 * the payer account, manages the budget structure code, and runs the flows that save, edit or send
 * the inherited payment object. Each of those flows first updates payment, then builds an RxJava
 * chain that works on the io scheduler and delivers on the main thread. The chain is registered
 * with untilCleared, and most flows raise the inherited progress flag while subscribed. Results
 * reach the screen through LiveData fields, the inherited completion-dialog event and the router,
 * and saved template names are published on templateUpdateEventPipelines. The template flows cast
 * payment to Template, so they need the form to hold a template.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.context.AppContextProvider;
import app.dialog.StringOptionalCallback;
import app.dialog.StringValueCallback;
import documents.ElectronicDocumentsClient;
import payments.PaymentsClient;
import app.livedata.SingleLiveEvent;
import app.common.actions.StringItem;
import app.mapper.TemplateMapper;
import app.navigation2.ProfileAccountRouter;
import data.repository.OfflineStorage;
import app.account.PaymentTemplatesRepository;
import app.account.Privat24Api;
import app.config.CompanySession;
import app.config.SessionData;
import app.analytics.Operation;
import app.analytics.SessionClient;
import app.util.Maybe;
import app.core.ThrowingPredicate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.BudgetCodeEntity;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.ui.core.models.DestinationLimit;
import ua.renlalix.cb.ui.payment_new.AccountListValidator;
import ua.renlalix.cb.ui.payment_new.NewPaymentViewModel;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.Template;
import ua.renlalix.cb.utils.services.impl.Privat24ServiceImpl;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * View model for the requisites screen, adding payer-account selection, budget struct codes and
 * template flows to NewPaymentViewModel, which supplies payment, newPaymentData, router, progress,
 * company and the remote service used below.
 */
public class NewPaymentByRequisitesViewModel extends NewPaymentViewModel {

    /**
     * Payer account currently chosen; setAccount writes its number into payment before publishing
     * it here.
     */
    private final MutableLiveData<AccountEntity> accountMutableLiveData = new MutableLiveData<>();

    /**
     * Carries the budget struct code choices built by showPaymentBudgetStructDestination, with the
     * "no code" entry first.
     */
    private final SingleLiveEvent<List<StringItem>> showBudgetDestinationEvent = new SingleLiveEvent<>();
    /**
     * Text shown for the chosen struct code; setStructCodeId posts an empty string when the code
     * is cleared.
     */
    private final MutableLiveData<String> structCodeName = new MutableLiveData<>();

    /**
     * Receives the name of each template saved or edited here, wrapped in Maybe, so other screens
     * can react to the change.
     */
    private final StringOptionalCallback templateUpdateEventPipelines;

    private final SessionClient analytics;
    private final OfflineStorage offlineStorage;
    private final SessionData config;
    private final TemplateMapper templateEntityMapper;
    private final CompanySession companyIdStorage;

    /**
     * Budget codes from the first successful load in showPaymentBudgetStructDestination; null
     * until then and reused afterwards, because nothing in this class resets it.
     */
    private List<BudgetCodeEntity> budgetCodeEntities;
    private final PaymentsClient paymentsClient;
    private final PaymentTemplatesRepository templatesService;

    /**
     * The company comes from paymentFormState and goes to the parent. appConfiguration is used
     * both by the parent and as config, and localTemplatesUserCase is kept as offlineStorage.
     */
    public NewPaymentByRequisitesViewModel(
            AppContextProvider app,
            PaymentFormState paymentFormState,
            ProfileAccountRouter router,
            Privat24Api accountsService,
            PaymentTemplatesRepository templatesService,
            ElectronicDocumentsClient electronicDocumentsClient,
            ThrowingPredicate<PaymentFormState> accountEntityValidator,
            AccountListValidator accountListValidator,
            StringOptionalCallback templateUpdateEventPipelines,
            Maybe<Throwable> errorMaybe,
            StringValueCallback paymentTypeValueMaybe,
            SessionClient analytics,
            OfflineStorage localTemplatesUserCase,
            SessionData appConfiguration,
            TemplateMapper templateEntityMapper,
            CompanySession companyIdStorage,
            PaymentsClient paymentsClient) {
        super(
                app,
                paymentFormState.getCompany(),
                paymentFormState,
                router,
                accountsService,
                templatesService,
                electronicDocumentsClient,
                accountEntityValidator,
                accountListValidator,
                errorMaybe,
                paymentTypeValueMaybe,
                appConfiguration);
        this.templatesService = templatesService;
        this.templateUpdateEventPipelines = templateUpdateEventPipelines;
        this.analytics = analytics;
        this.offlineStorage = localTemplatesUserCase;
        this.config = appConfiguration;
        this.templateEntityMapper = templateEntityMapper;
        this.companyIdStorage = companyIdStorage;
        this.paymentsClient = paymentsClient;
    }

    @SuppressLint("DiscouragedApi")
    public static String getBudgetDestinationName(app.statement.template.Template budgetDestination, Context context) {
        // The string resource is found by name, so each budget destination id needs a matching
        // budget_payments_code_ entry.
        String resName = "budget_payments_code_" + budgetDestination.getId();
        int resId = context.getResources().getIdentifier(resName, "string", context.getPackageName());
        String template = "%s - %s";
        // Produces "id - text": a destination with id "A1" gives "A1 - " followed by that
        // resource's text.
        return String.format(template, budgetDestination.getId(), context.getString(resId));
    }

    public LiveData<AccountEntity> getAccountLiveData() {
        return accountMutableLiveData;
    }

    public LiveData<DestinationLimit> getPaymentType() {
        return newPaymentData.getDestinationLimitData();
    }

    public LiveData<List<StringItem>> getShowBudgetDestinationEvent() {
        return showBudgetDestinationEvent;
    }

    public LiveData<String> getStructCodeName() {
        return structCodeName;
    }

    public boolean isBudget() {
        return newPaymentData.isBudget();
    }

    public boolean isFavoriteTemplate() {
        // A payment that isn't a Template always counts as not favourite.
        if (payment instanceof Template) {
            return ((Template) payment).isFavoriteTemplate();
        }
        return false;
    }

    @Override
    public boolean isTemplate() {
        return newPaymentData.isTemplate();
    }

    public void setAccount(AccountEntity account) {
        // This is an identity check, so passing the same instance again does nothing, while an
        // equal but separate instance still rewrites payer_account and republishes.
        if (this.accountMutableLiveData.getValue() != account) {
            payment.setPayer_account(account.getNumber());
            accountMutableLiveData.setValue(account);
        }
    }

    @Override
    public void setAccountsEntities(List<AccountEntity> p24AccountEntities) {
        super.setAccountsEntities(p24AccountEntities);
        // Matches accounts whose number equals payment's payer_account. With none matching it
        // falls back to the first account, and with an empty list it falls back to an empty Maybe.
        // For example, with accounts [A, B] and payer_account equal to B's number, B is selected;
        // with payer_account null, A is selected. The fallback value is computed when the chain is
        // built. Each matching account is emitted separately, so duplicate numbers call setAccount
        // and checkIban more than once.
        untilCleared(
                Observable.fromIterable(p24AccountEntities)
                        .filter(accountEntity -> accountEntity.getNumber() != null)
                        .filter(
                                accountEntity ->
                                        accountEntity.getNumber().equals(payment.getPayer_account())
                                                || accountEntity.getNumber() != null
                                                        && accountEntity
                                                                .getNumber()
                                                                .equals(payment.getPayer_account()))
                        .map(Maybe::of)
                        .defaultIfEmpty(
                                !p24AccountEntities.isEmpty()
                                        ? Maybe.of(p24AccountEntities.get(0))
                                        : Maybe.empty())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                entityMaybe -> {
                                    if (entityMaybe.isPresent()) {
                                        setAccount(entityMaybe.get());
                                    }
                                    // Runs even when no account could be chosen, so the IBAN check
                                    // also happens for an empty account list.
                                    checkIban();
                                }));
    }

    public void setFavoriteTemplate(boolean isFavorite) {
        if (payment instanceof Template) {
            ((Template) payment).setFavoriteTemplate(isFavorite);
        }
    }

    public void setPaymentType(DestinationLimit paymentType) {
        newPaymentData.setDestinationLimit(paymentType);
    }

    /**
     * Stores a budget struct code on payment and looks up its description for structCodeName; a
     * null or empty id clears both.
     */
    public void setStructCodeId(String id) {
        if (TextUtils.isEmpty(id)) {
            payment.setStructCode(null);
            structCodeName.postValue("");
            return;
        }
        // The comparison ignores case, so setting "ab" while "AB" is stored keeps "AB".
        if (payment.getStructCode() == null || !payment.getStructCode().equalsIgnoreCase(id)) {
            payment.setStructCode(id);
        }

        // The description is fetched even when the code was unchanged. A lookup failure shows the
        // error message through the router and leaves structCodeName as it was.
        untilCleared(
                paymentsClient
                        .getBudgetCodeDescription(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                structCodeName::postValue,
                                error -> router.showMessage(error.getMessage())));
    }

    /**
     * Builds the selectable struct code list. It uses the server list, cached after its first
     * success, or updateBudgetDestinations if loading or mapping fails, and adds a leading "no
     * code" entry.
     */
    public void showPaymentBudgetStructDestination(List<app.statement.template.Template> updateBudgetDestinations) {
        Single<List<BudgetCodeEntity>> loadSingle;
        // Only the first successful load hits the network and shows progress; a failed load leaves
        // the cache null, so the next call tries again.
        if (budgetCodeEntities == null) {
            loadSingle =
                    paymentsClient
                            .getBudgetCodes()
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(disposable -> progress.set(true))
                            .doFinally(() -> progress.set(false))
                            .map(
                                    budgetCodes -> {
                                        // The cache is filled inside the chain, on the io
                                        // scheduler, only when the load succeeds.
                                        budgetCodeEntities = budgetCodes;
                                        return budgetCodes;
                                    });
        } else {
            // A cached list is reused with no progress indicator.
            loadSingle = Single.just(budgetCodeEntities);
        }

        untilCleared(
                loadSingle
                        .map(
                                budgetCodes -> {
                                    // Each label reads "id - name", and an entry is marked
                                    // selected when its id equals the struct code exactly,
                                    // including case, unlike the case-insensitive check in
                                    // setStructCodeId.
                                    List<StringItem> budgetCodeName = new ArrayList<>();
                                    for (BudgetCodeEntity code : budgetCodes) {
                                        budgetCodeName.add(
                                                new StringItem(
                                                        code.getId() + " - " + code.getName(),
                                                        code.getId(),
                                                        code.getId()
                                                                .equals(payment.getStructCode())));
                                    }
                                    return budgetCodeName;
                                })
                        .onErrorResumeNext(
                                e -> {
                                    // Fall back to the locally known budget destinations
                                    List<StringItem> budgetCodeName = new ArrayList<>();
                                    // On any error the choices come from the passed destinations,
                                    // labelled through getBudgetDestinationName, with the same
                                    // exact-match selection.
                                    for (app.statement.template.Template code : updateBudgetDestinations) {
                                        budgetCodeName.add(
                                                new StringItem(
                                                        getBudgetDestinationName(
                                                                code, app.getContext()),
                                                        code.getId(),
                                                        code.getId()
                                                                .equals(payment.getStructCode())));
                                    }
                                    // Both branches build an ArrayList, which is what allows the
                                    // next step to insert at index 0.
                                    return Single.just(budgetCodeName);
                                })
                        .map(
                                items -> {
                                    // The "no code" entry has a null id and is selected when
                                    // payment has no struct code, so an empty code shows it
                                    // ticked.
                                    items.add(
                                            0,
                                            new StringItem(
                                                    app.getContext().getString(R.string.no_code),
                                                    null,
                                                    TextUtils.isEmpty(payment.getStructCode())));
                                    return items;
                                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(showBudgetDestinationEvent::postValue));
    }

    /**
     * Creates a template from the current form. Offline-login configurations store it in offline
     * storage, and others go through templatesService.
     */
    public void createTemplate() {
        // An invalid form stops here without feedback from this method; isValidPayment decides
        // what the user sees.
        if (!isValidPayment()) {
            return;
        }
        // Needs payment to be a Template; a plain Payment would make this cast throw.
        Template template = (Template) payment;
        // Unlike the other template flows, the date comes from the inherited setPaymentDate, and
        // updateDate isn't cleared here.
        setPaymentDate();

        Observable<Template> put;

        // Non-offline-login templates are sent as they are, without the update date or type stamped
        // below.
        if (!config.isOfflineLogin()) {
            // The remote path hands the template to copyTemplate unchanged.
            put = templatesService.copyTemplate(template);
        } else {
            // Offline path: stamp, map to a storage entity, save under the current company id,
            // record an analytics result, then map the saved entity back to a Template for the
            // success handler.
            put =
                    Observable.just(template)
                            .doOnNext(
                                    templateEntity -> {
                                        // The update date uses "dd.MM.yyyy HH:mm:ss" with
                                        // Locale.US so digits stay Latin whatever the device
                                        // locale.
                                        templateEntity.setUpdateDate(
                                                new SimpleDateFormat(
                                                                "dd.MM.yyyy HH:mm:ss",
                                                                Locale.US)
                                                        .format(
                                                                GregorianCalendar.getInstance()
                                                                        .getTime()));
                                        // Templates written offline from here are always typed MY.
                                        templateEntity.setTemplateType(Template.Type.MY);
                                    })
                            .map(templateEntityMapper::map)
                            .flatMap(
                                    entity ->
                                            offlineStorage
                                                    .saveTemplate(companyIdStorage.getCompanyId(), entity)
                                                    .doOnSuccess(
                                                            savedEntity ->
                                                                    analytics.submitResult(
                                                                            new Operation(
                                                                                    "Offline",
                                                                                    "OfflineMode",
                                                                                    "CreateTPM")))
                                                    .toObservable())
                            .map(templateEntityMapper::reverseMap);
        }

        // Progress is raised on subscription and lowered after success or error, so the indicator
        // can't stay on after a failure.
        untilCleared(
                put.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(
                                disposable -> {
                                    progress.set(true);
                                })
                        .doAfterTerminate(() -> progress.set(false))
                        .subscribe(
                                (Template templateCreated) -> {
                                    // The name is published before leaving the screen; a null name
                                    // becomes an empty Maybe.
                                    templateUpdateEventPipelines.publish(
                                            Maybe.ofNullable(templateCreated.getName()));
                                    // Navigation happens before the message, so the toast or
                                    // snackbar appears over the previous screen.
                                    router.navigateBack();

                                    // Picks the message without a name when the name is null or
                                    // empty, so the text never shows a blank name.
                                    if (TextUtils.isEmpty(templateCreated.getName())) {
                                        router.showSuccessMessage(
                                                app.getContext()
                                                        .getString(R.string.create_tmp_wo_name_success));
                                    } else {
                                        router.showSuccessMessage(
                                                app.getContext()
                                                        .getString(
                                                                R.string.create_tmp_success,
                                                                templateCreated.getName()));
                                    }
                                },
                                error -> router.showMessage(error.getMessage())));
    }

    /**
     * Saves the template through the inherited remote service with source "tpm", then copies it
     * through templatesService, and posts a completion dialog instead of navigating back.
     */
    public void createTemplateAndPayment() {
        if (!isValidPayment()) {
            return;
        }
        Template template = (Template) payment;
        // The payment date is today formatted "dd.MM.yyyy" in the device locale, and the update
        // date is cleared before sending.
        Date date = GregorianCalendar.getInstance().getTime();
        template.setPayment_date(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date));
        template.setUpdateDate(null);

        // copyTemplate runs only after saveTemplate emits, so a failed remote save skips the copy
        // and goes straight to the error message.
        untilCleared(
                privat24Service
                        .saveTemplate(template, new PaymentSourceEntity("tpm"))
                        .doOnNext(
                                created -> {
                                    // Analytics is recorded once per emitted save result, before
                                    // the copy starts.
                                    analytics.trackEvent("PaymentTemplates", "SavePaymentTemplate");
                                })
                        .flatMap(
                                created -> {
                                    return templatesService.copyTemplate(template);
                                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(
                                disposable -> {
                                    progress.set(true);
                                })
                        .doAfterTerminate(() -> progress.set(false))
                        .subscribe(
                                (Template savedTemplate) -> {
                                    templateUpdateEventPipelines.publish(
                                            Maybe.ofNullable(savedTemplate.getName()));
                                    // The dialog gets the success text and the saved template,
                                    // whose name also fills the text.
                                    showCompleteMessageDialogEvent.postValue(
                                            Pair.create(
                                                    app.getContext()
                                                            .getString(
                                                                    R.string.create_tmp_with_pmt_success,
                                                                    savedTemplate.getName()),
                                                    savedTemplate));
                                },
                                error -> {
                                    router.showMessage(error.getMessage());
                                }));
    }

    /**
     * Sends the current payment as it stands, without validation or template changes, with
     * duplicate checking turned off.
     */
    public void dontEditTemplateAndCreatePayment() {
        // Only the payment date is refreshed; the template itself isn't saved or changed.
        setPaymentDate();
        Privat24ServiceImpl.PaymentRequest paymentRequest =
                new Privat24ServiceImpl.PaymentRequest();
        // Skipping the duplicate check lets the same template be sent again without the server
        // rejecting it as a repeat.
        paymentRequest.setSkipCheckDuplicate(true);
        Observable<Payment> sendRequest =
                privat24Service.sendPayment(
                        payment, paymentRequest, new PaymentSourceEntity("tpm", PaymentSourceEntity.HowCreate.DEFAULT));
        untilCleared(
                sendRequest.doOnNext(
                                payment -> {
                                    // The lambda parameter hides the payment field; tracking
                                    // happens per sent payment, under the template-saving event
                                    // name.
                                    analytics.trackEvent(
                                            "PaymentTemplates", "SavePaymentTemplate");
                                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(
                                disposable -> {
                                    progress.set(true);
                                })
                        .doAfterTerminate(() -> progress.set(false))
                        .subscribe(
                                payment -> {
                                    // The completion dialog carries the payment returned by the
                                    // server, not the form's payment object.
                                    showCompleteMessageDialogEvent.postValue(
                                            Pair.create(
                                                    app.getContext()
                                                            .getString(
                                                                    R.string
                                                                            .create_pmnt_from_tmp_success),
                                                    payment));
                                },
                                error -> {
                                    router.showMessage(error.getMessage());
                                }));
    }

    /**
     * Saves edits to the current template. Offline-login configurations write to offline storage: local
     * templates are saved as new and others are updated. Non-offline-login configurations update on the
     * server first.
     */
    public void editTemplate() {
        // Invalid forms return silently here, as in the other template flows.
        if (!isValidPayment()) {
            return;
        }
        Template template = (Template) payment;
        Date date = GregorianCalendar.getInstance().getTime();
        template.setPayment_date(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date));
        // The cleared update date stays null on the remote path; both offline branches overwrite
        // it with the current time before saving.
        template.setUpdateDate(null);

        if (config.isOfflineLogin()) {
            Observable<Template> updateOb;

            // Offline, an isLocal template goes through saveTemplate and any other through
            // saveLocalTemplate. Apart from that call, the two branches stamp, map, report
            // analytics and map back the same way.
            if (template.isLocal()) {
                updateOb =
                        Observable.just(template)
                                .doOnNext(
                                        templateEntity -> {
                                            templateEntity.setUpdateDate(
                                                    new SimpleDateFormat(
                                                                    "dd.MM.yyyy HH:mm:ss",
                                                                    Locale.US)
                                                            .format(
                                                                    GregorianCalendar.getInstance()
                                                                            .getTime()));
                                            templateEntity.setTemplateType(Template.Type.MY);
                                        })
                                .map(templateEntityMapper::map)
                                .flatMap(
                                        entity ->
                                                offlineStorage
                                                        .saveTemplate(companyIdStorage.getCompanyId(), entity)
                                                        .doOnSuccess(
                                                                savedEntity ->
                                                                        analytics.submitResult(
                                                                                new Operation(
                                                                                        "Offline",
                                                                                        "OfflineMode",
                                                                                        "CreateTPM")))
                                                        .toObservable())
                                .map(templateEntityMapper::reverseMap);
            } else {
                // Same chain as the branch above except that saveLocalTemplate stores the entity.
                updateOb =
                        Observable.just(template)
                                .doOnNext(
                                        templateEntity -> {
                                            templateEntity.setUpdateDate(
                                                    new SimpleDateFormat(
                                                                    "dd.MM.yyyy HH:mm:ss",
                                                                    Locale.US)
                                                            .format(
                                                                    GregorianCalendar.getInstance()
                                                                            .getTime()));
                                            templateEntity.setTemplateType(Template.Type.MY);
                                        })
                                .map(templateEntityMapper::map)
                                .flatMap(
                                        entity ->
                                                offlineStorage
                                                        .saveLocalTemplate(companyIdStorage.getCompanyId(), entity)
                                                        .doOnSuccess(
                                                                savedEntity ->
                                                                        analytics.submitResult(
                                                                                new Operation(
                                                                                        "Offline",
                                                                                        "OfflineMode",
                                                                                        "CreateTPM")))
                                                        .toObservable())
                                .map(templateEntityMapper::reverseMap);
            }

            // The success handling matches createTemplate, but with the edit messages.
            untilCleared(
                    updateOb.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(
                                    disposable -> {
                                        progress.set(true);
                                    })
                            .doAfterTerminate(() -> progress.set(false))
                            .subscribe(
                                    (Template templateCreated) -> {
                                        // This path wraps the name with Maybe.of, where the other
                                        // flows use Maybe.ofNullable.
                                        templateUpdateEventPipelines.publish(
                                                Maybe.of(templateCreated.getName()));
                                        router.navigateBack();
                                        if (TextUtils.isEmpty(templateCreated.getName())) {
                                            router.showSuccessMessage(
                                                    app.getContext()
                                                            .getString(
                                                                    R.string
                                                                            .edit_tmp_wo_name_success));
                                        } else {
                                            router.showSuccessMessage(
                                                    app.getContext()
                                                            .getString(
                                                                    R.string.edit_tmp_success,
                                                                    templateCreated.getName()));
                                        }
                                    },
                                    error -> router.showMessage(error.getMessage())));
        } else {
            // The follow-up step is built here but subscribed only after the remote update emits.
            // A local template is copied and its count saved for the company; any other template
            // is updated through templatesService.
            Observable<Template> updateOb =
                    template.isLocal()
                            ? templatesService
                                    .copyTemplate(template)
                                    .doOnNext(
                                            copiedTemplate ->
                                                    offlineStorage.saveTemplateCount(
                                                            company.getId(),
                                                            template.getTemplateID()))
                            : templatesService.updateTemplate(template);
            // The remote updateTemplate must succeed first; its result is dropped and the
            // follow-up's Template is what the subscriber sees.
            untilCleared(
                    privat24Service
                            .updateTemplate(template)
                            .flatMap(updated -> updateOb)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(
                                    disposable -> {
                                        progress.set(true);
                                    })
                            .doAfterTerminate(() -> progress.set(false))
                            .subscribe(
                                    (Template templateCreated) -> {
                                        // Publishes the name from the follow-up result before
                                        // navigating back.
                                        templateUpdateEventPipelines.publish(
                                                Maybe.ofNullable(templateCreated.getName()));
                                        router.navigateBack();
                                        // Unlike the offline-login path, this always uses the message
                                        // with a name, even when the name is empty.
                                        router.showSuccessMessage(
                                                app.getContext()
                                                        .getString(
                                                                R.string.edit_tmp_success,
                                                                templateCreated.getName()));
                                    },
                                    error -> {
                                        router.showMessage(error.getMessage());
                                    }));
        }
    }

    /**
     * Sends the edited payment first, then stores the template the same way the remote path of
     * editTemplate does, and shows a completion dialog holding both results' data.
     */
    public void editTemplateAndCreatePayment() {
        if (!isValidPayment()) {
            return;
        }
        Template template = (Template) payment;
        Date date = GregorianCalendar.getInstance().getTime();
        template.setPayment_date(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date));
        template.setUpdateDate(null);
        Privat24ServiceImpl.PaymentRequest paymentRequest =
                new Privat24ServiceImpl.PaymentRequest();
        // As in dontEditTemplateAndCreatePayment, duplicate checking is off so a template-based
        // payment isn't refused as a repeat.
        paymentRequest.setSkipCheckDuplicate(true);
        Observable<Payment> sendRequest =
                privat24Service.sendPayment(
                        payment, paymentRequest, new PaymentSourceEntity("tpm", PaymentSourceEntity.HowCreate.DEFAULT));
        untilCleared(
                sendRequest.doOnNext(
                                payment -> {
                                    analytics.trackEvent(
                                            "PaymentTemplates", "SavePaymentTemplate");
                                })
                        .flatMap(
                                (Payment sentPayment) -> {
                                    // The template is stored only after the payment is sent, so a
                                    // failed send leaves the stored template unchanged. A local
                                    // template is copied and counted; any other one is updated.
                                    Observable<Template> updateOb =
                                            template.isLocal()
                                                    ? templatesService
                                                            .copyTemplate(template)
                                                            .doOnNext(
                                                                    copiedTemplate ->
                                                                            offlineStorage.saveTemplateCount(
                                                                                    company
                                                                                            .getId(),
                                                                                    template
                                                                                            .getTemplateID()))
                                                    : templatesService.updateTemplate(template);
                                    // The stored template is paired with the sent payment so that
                                    // both reach the subscriber.
                                    return updateOb.map(
                                            storedTemplate -> Pair.create(sentPayment, storedTemplate));
                                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(
                                disposable -> {
                                    progress.set(true);
                                })
                        .doAfterTerminate(() -> progress.set(false))
                        .subscribe(
                                pair -> {
                                    // The template's name goes to listeners, and the dialog shows
                                    // that name but carries the sent payment.
                                    templateUpdateEventPipelines.publish(
                                            Maybe.ofNullable(pair.second.getName()));
                                    showCompleteMessageDialogEvent.postValue(
                                            Pair.create(
                                                    app.getContext()
                                                            .getString(
                                                                    R.string
                                                                            .edit_tmp_with_pmt_success,
                                                                    pair.second.getName()),
                                                    pair.first));
                                },
                                error -> {
                                    router.showMessage(error.getMessage());
                                }));
    }
}

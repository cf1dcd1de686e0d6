/*
 * View model for batch actions on exchange documents: copy, send, confirm after signing, revoke,
 * and opening the edit form. Most batch actions run the same path. A synchronous NBU-rate check
 * shows a warning and stops early, and an IBAN check runs as an Observable. Each document then
 * gets its own repository call on the io scheduler, where a failure is swallowed and its message
 * kept. The surviving results are collected into one list, and on the main thread the collected
 * count is compared with the input count to pick a plural error message or a success message.
 * Outcomes reach the screen through one-shot success/error events, a progress LiveData and router
 * messages, while sign and reject results come back through the handle methods.
 */
package ua.renlalix.cb.ui.fea_requests;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.FeaRepository;
import app.core.IbanFormatter;
import app.livedata.SingleLiveEvent;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import exceptions.NbuRateUnsupportedException;
import errors.PaymentNeedEditException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.payment.model.ExchangeDocument;
import app.payment.model.IntentKeys;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.home.navigation.screen.NewFeaRequestScreen;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangePayment;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.FeaExchangeType;
import ua.renlalix.cb.utils.rest.models.FeaOrderType;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class FeaActionViewModel extends AppViewModel {
    private final ResourceProvider resProvider;
    private final FeaRepository feaService;
    private final ProfileAccountRouter rootRouter;
    /**
     * Bridge to the embedded module; it only supplies the current company that every edit screen
     * is opened with.
     */
    private final ModuleChannelBridge flutterModuleEngine;

    /**
     * True while a copy, send, confirm or revoke batch is running; set on subscribe and cleared in
     * doFinally, so it is also cleared on error or disposal.
     */
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    /**
     * Emitted when a single document fails validation, carrying the document and the error so the
     * screen can offer to edit it.
     */
    private final SingleLiveEvent<Pair<ExchangeDocument, Throwable>> paymentNeedEditEvent = new SingleLiveEvent<>();
    /**
     * Each action has a success/error event pair. Both carry the documents that succeeded, so an
     * error event holds the partial result, not the failed items.
     */
    private final SingleLiveEvent<List<ExchangeDocument>> copySuccessEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<ExchangeDocument>> copyErrorEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<ExchangeDocument>> sendSuccessEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<ExchangeDocument>> sendErrorEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<ExchangeDocument>> removeSuccessEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<ExchangeDocument>> removeErrorEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<ExchangeDocument>> sendFromSignSuccessEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<ExchangeDocument>> sendFromSignErrorEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<ExchangeDocument>> rejectSuccessEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<ExchangeDocument>> rejectErrorEvent = new SingleLiveEvent<>();
    /**
     * Carries the documents that passed the NBU and IBAN checks and may now be signed; no server
     * call is made before it fires.
     */
    private final SingleLiveEvent<List<? extends ExchangeDocument>> onSignEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<ExchangeDocument>> signSuccessEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<ExchangeDocument>> signErrorEvent = new SingleLiveEvent<>();

    public FeaActionViewModel(
            ResourceProvider resProvider,
            FeaRepository feaService,
            ProfileAccountRouter rootRouter,
            ModuleChannelBridge flutterModuleEngine
    ) {
        super();

        this.resProvider = resProvider;
        this.feaService = feaService;
        this.rootRouter = rootRouter;
        this.flutterModuleEngine = flutterModuleEngine;
    }

    /**
     * Rejects documents whose payment uses the NBU exchange rate by throwing
     * NbuRateUnsupportedException. One document gets the singular message and several get the
     * plural one. Callers catch the exception and show its message as a warning, so the action
     * never starts.
     */
    private void checkAvailableAction(List<? extends ExchangeDocument> order) throws Exception {
        if (order.size() == 1) {
            ExchangeDocument document = order.get(0);
            if ((document instanceof ExchangeRequest) &&
                    ((ExchangeRequest) document).getPayment() != null &&
                    ((ExchangeRequest) document).getPayment().getExchangeType() == FeaExchangeType.NBU) {
                throw new NbuRateUnsupportedException(resProvider.getString(R.string.operation_with_nbu_rate_unsupported_message));
            }
        } else {
            // Stops at the first NBU document found; the rest of the list is not examined.
            for (ExchangeDocument document : order) {
                if ((document instanceof ExchangeRequest) &&
                        ((ExchangeRequest) document).getPayment().getExchangeType() == FeaExchangeType.NBU) {
                    throw new NbuRateUnsupportedException(resProvider.getString(R.string.operations_with_nbu_rate_unsupported_message));
                }
            }
        }
    }

    // Fails with PaymentNeedEditException when a payer or recipient account is not a valid IBAN
    private Observable<List<? extends ExchangeDocument>> checkIban(List<? extends ExchangeDocument> order) {
        return Observable
                .just(order)
                .flatMap(it -> Observable
                        .just(it)
                        .doOnNext(documents -> {
                            // Throwing inside doOnNext turns the exception into an onError, which
                            // callers route to paymentNeedEditEvent or a message. Documents that
                            // are not ExchangeRequest pass unchecked.
                            for (ExchangeDocument document : documents) {
                                if (document instanceof ExchangeRequest) {
                                    ExchangeRequest request = (ExchangeRequest) document;
                                    // A missing payer or recipient gives a null account, and a
                                    // null account is skipped rather than treated as invalid.
                                    String payer = request.getPayer() != null ? request.getPayer().getAccountNumber() : null;
                                    String receiver = request.getRecipient() != null ? request.getRecipient().getAccountNumber() : null;
                                    // The payer branch is checked first so that two bad accounts
                                    // give one combined message. For example, a bad payer with a
                                    // good recipient gives the payer message, and a good payer
                                    // with a bad recipient falls through to the recipient check
                                    // below.
                                    if (payer != null && !IbanFormatter.isValidIban(payer)) {
                                        if (receiver != null && !IbanFormatter.isValidIban(receiver)) {
                                            throw new PaymentNeedEditException(resProvider.getString(R.string.request_validation_payer_receiver_iban));
                                        }
                                        throw new PaymentNeedEditException(resProvider.getString(R.string.request_validation_payer_iban));
                                    }
                                    if (receiver != null && !IbanFormatter.isValidIban(receiver)) {
                                        throw new PaymentNeedEditException(resProvider.getString(R.string.request_validation_receiver_iban));
                                    }
                                }
                            }
                        })
                        .defaultIfEmpty(it)
                        .subscribeOn(Schedulers.computation())
                );
    }

    /**
     * Company forwarded to every NewFeaRequestScreen opened by editOrder.
     */
    private Company getCompany() {
        return flutterModuleEngine.getCurrentCompany();
    }

    /**
     * Runs only the checks before signing: NBU rate first, then IBAN. On success the list is
     * posted to onSignEvent so the screen can start signing.
     */
    public void checkSignOrders(List<? extends ExchangeDocument> orders) {
        try {
            checkAvailableAction(orders);
        } catch (Exception e) {
            rootRouter.showWarning(e.getMessage());
            return;
        }

        Disposable sub = checkIban(orders)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSignEvent::postValue, t -> {
                    // For a single document, any error becomes an edit prompt for that document;
                    // for several, only the message is shown, because no one document can be
                    // picked out.
                    if (orders.size() == 1) {
                        paymentNeedEditEvent.postValue(new Pair<>(orders.get(0), t));
                    } else {
                        rootRouter.showMessage(t.getMessage());
                    }
                });

        untilCleared(sub);
    }

    public void copyOrder(ExchangeDocument order) {
        copyOrders(Collections.singletonList(order));
    }

    /**
     * Copies each document with its own request, so one failure does not cancel the others.
     * Example: 5 orders with 2 failing collect 3 results, so failed = 2 and the copy error plural
     * is built from 2, with arguments 2, 5 and the last error text.
     */
    public void copyOrders(List<? extends ExchangeDocument> orders) {
        try {
            checkAvailableAction(orders);
        } catch (Exception e) {
            rootRouter.showWarning(e.getMessage());
            return;
        }

        // keeps the message of the last failed request
        final String[] error = new String[1];

        Disposable sub = checkIban(orders)
                .flatMap(Observable::fromIterable)
                .flatMap(it -> feaService.copyDocument(it)
                        .onErrorResumeNext(t -> {
                                    error[0] = t.getMessage();
                                    return Observable.empty();
                                }
                        )
                        .subscribeOn(Schedulers.io()))
                .<List<ExchangeDocument>>collect(ArrayList::new, List::add)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(s -> progress.postValue(true))
                .doFinally(() -> progress.postValue(false))
                .subscribe(it -> {
                    int total = orders.size();
                    int done = it.size();
                    // Any swallowed failure makes the batch an error, even if most documents
                    // succeeded; the error event still carries the copied ones.
                    if (error[0] != null) {
                        int failed = total - done;
                        String errorMessage = resProvider.getQuantityString2(
                                R.plurals.copy_order_error, failed, failed, total, error[0]);

                        rootRouter.showMessage(errorMessage);
                        copyErrorEvent.postValue(it);
                    } else {
                        copySuccessEvent.postValue(it);
                    }
                }, t -> {
                    // Only a failure that escapes the per-document handler reaches here, mainly an
                    // IBAN check error. A single invalid document opens the edit prompt; anything
                    // else is shown as a message.
                    if (t instanceof PaymentNeedEditException && orders.size() == 1) {
                        paymentNeedEditEvent.postValue(new Pair<>(orders.get(0), t));
                    } else {
                        rootRouter.showMessage(t.getMessage());
                    }
                });

        untilCleared(sub);
    }

    /**
     * Chooses the edit form from the payment's inner order type. SALE and CONVERT are matched
     * before the no-obligation flag is looked at, so the flag only affects buy orders.
     */
    public void editOrder(ExchangeRequest order) {
        try {
            checkAvailableAction(Collections.singletonList(order));
        } catch (Exception e) {
            rootRouter.showWarning(e.getMessage());
            return;
        }

        // With no payment or no order type, a blank BUY form opens without the order, so nothing
        // from the document is prefilled.
        if (order.getPayment() == null || order.getPayment().getInnerOrderType() == null) {
            rootRouter.executeCommand(new NewFeaRequestScreen(getCompany(), NewFeaRequestType.BUY));
            return;
        }

        FeaOrderType type = order.getPayment().getInnerOrderType();
        if (type == FeaOrderType.SALE) {
            rootRouter.executeCommand(new NewFeaRequestScreen(getCompany(), NewFeaRequestType.SALE, order));
        } else if (type == FeaOrderType.CONVERT) {
            rootRouter.executeCommand(new NewFeaRequestScreen(getCompany(), NewFeaRequestType.CONVERT, order));
        } else if (order.getPayment().isNoObligations()) {
            rootRouter.executeCommand(new NewFeaRequestScreen(getCompany(), NewFeaRequestType.BUY_WITHOUT_OBLIGATION, order));
        } else {
            rootRouter.executeCommand(new NewFeaRequestScreen(getCompany(), NewFeaRequestType.BUY, order));
        }
    }

    public LiveData<List<ExchangeDocument>> getCopyErrorEvent() {
        return copyErrorEvent;
    }

    public LiveData<List<ExchangeDocument>> getCopySuccessEvent() {
        return copySuccessEvent;
    }

    public LiveData<List<? extends ExchangeDocument>> getOnSignEvent() {
        return onSignEvent;
    }

    public LiveData<Pair<ExchangeDocument, Throwable>> getPaymentNeedEditEvent() {
        return paymentNeedEditEvent;
    }

    public LiveData<Boolean> getProgressLiveData() {
        return progress;
    }

    public LiveData<List<ExchangeDocument>> getRejectErrorEvent() {
        return rejectErrorEvent;
    }

    public LiveData<List<ExchangeDocument>> getRejectSuccessEvent() {
        return rejectSuccessEvent;
    }

    public LiveData<List<ExchangeDocument>> getRemoveErrorEvent() {
        return removeErrorEvent;
    }

    public LiveData<List<ExchangeDocument>> getRemoveSuccessEvent() {
        return removeSuccessEvent;
    }

    public LiveData<List<ExchangeDocument>> getSendErrorEvent() {
        return sendErrorEvent;
    }

    public LiveData<List<ExchangeDocument>> getSendFromSignErrorEvent() {
        return sendFromSignErrorEvent;
    }

    public LiveData<List<ExchangeDocument>> getSendFromSignSuccessEvent() {
        return sendFromSignSuccessEvent;
    }

    public LiveData<List<ExchangeDocument>> getSendSuccessEvent() {
        return sendSuccessEvent;
    }

    public LiveData<List<ExchangeDocument>> getSignErrorEvent() {
        return signErrorEvent;
    }

    public LiveData<List<ExchangeDocument>> getSignSuccessEvent() {
        return signSuccessEvent;
    }

    /**
     * Reports the outcome of rejecting documents elsewhere, using the document list and message
     * carried in the intent data. A non-null message selects the error path with a plural message
     * and rejectErrorEvent; a null message posts rejectSuccessEvent.
     */
    public void handleRejectResult(IntentKeys data) {
        Disposable sub = Observable
                .just(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    List<ExchangeDocument> orders = it.getDocuments();
                    String error = it.getMessage();

                    int total = orders.size();
                    int done = orders.size();
                    int m;
                    if (error != null) {
                        m = total > 0 ? total - done : 1;

                        String errorMessage = resProvider.getQuantityString2(
                                R.plurals.reject_order_error, m, m, total, error);

                        rootRouter.showMessage(errorMessage);
                        rejectErrorEvent.postValue(orders);
                    } else {
                        rejectSuccessEvent.postValue(orders);
                    }
                });
        untilCleared(sub);
    }

    /**
     * Same handling as handleRejectResult, applied to a signing result with the sign error plural
     * and the sign event pair.
     */
    public void handleSignResult(IntentKeys data) {
        Disposable sub = Observable
                .just(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    List<ExchangeDocument> orders = it.getDocuments();
                    String error = it.getMessage();

                    int total = orders.size();
                    int done = orders.size();
                    int m;
                    if (error != null) {
                        m = total - done;

                        String errorMessage = resProvider.getQuantityString2(
                                R.plurals.sign_order_error, m, m, total, error);

                        rootRouter.showMessage(errorMessage);
                        signErrorEvent.postValue(orders);
                    } else {
                        signSuccessEvent.postValue(orders);
                    }
                });

        untilCleared(sub);
    }

    public void removeOrder(ExchangeDocument order) {
        removeOrders(Collections.singletonList(order));
    }

    /**
     * Revokes documents without the NBU or IBAN checks used by the other batch actions. Failures
     * are swallowed and counted as in copyOrders. On full success the message uses the number
     * removed and the doc number of the first collected document.
     */
    public void removeOrders(List<? extends ExchangeDocument> orders) {
        // keeps the message of the last failed request
        final String[] error = new String[1];

        Disposable sub = Flowable.fromIterable(orders)
                .flatMap(it -> feaService.revokeDocument(it)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(t -> {
                                    error[0] = t.getMessage();
                                    return Observable.empty();
                                }
                        ).toFlowable(BackpressureStrategy.BUFFER))
                .<List<ExchangeDocument>>collect(ArrayList::new, List::add)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(s -> progress.postValue(true))
                .doFinally(() -> progress.postValue(false))
                .subscribe(it -> {
                    int total = orders.size();
                    int done = it.size();
                    if (error[0] != null) {
                        int failed = total - done;
                        String errorMessage = resProvider.getQuantityString2(
                                R.plurals.delete_order_error, failed, failed, total, error[0]);
                        rootRouter.showMessage(errorMessage);
                        removeErrorEvent.postValue(it);
                    } else {
                        String docNumber = it.get(0).getDocNumber();
                        String successMessage = resProvider.getQuantityString2(
                                R.plurals.delete_order_complete, done, done, docNumber);
                        rootRouter.showSuccessMessage(successMessage);
                        removeSuccessEvent.postValue(it);
                    }
                }, t -> rootRouter.showMessage(t.getMessage()));

        untilCleared(sub);
    }

    /**
     * Confirms documents after signing through confirmDocument. The checks, error counting and
     * status update are the same as sendOrders, but the results go to the sendFromSign event pair.
     */
    public void sendFromSign(List<? extends ExchangeDocument> orders) {
        try {
            checkAvailableAction(orders);
        } catch (Exception e) {
            rootRouter.showWarning(e.getMessage());
            return;
        }

        // keeps the message of the last failed request
        final String[] error = new String[1];

        Disposable sub = checkIban(orders)
                .flatMap(Observable::fromIterable)
                .flatMap(it -> feaService.confirmDocument(it)
                        .onErrorResumeNext(t -> {
                                    error[0] = t.getMessage();
                                    return Observable.empty();
                                }
                        )
                        .subscribeOn(Schedulers.io()))
                .<List<ExchangeDocument>>collect(ArrayList::new, List::add)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(s -> progress.postValue(true))
                .doFinally(() -> progress.postValue(false))
                .subscribe(it -> {
                    int total = orders.size();
                    int done = it.size();

                    // Marks each confirmed request's payment as SEND locally, in both the partial
                    // and the full success case, so the list can show the new status without
                    // reloading.
                    for (ExchangeDocument document : it) {
                        if (document instanceof ExchangeRequest) {
                            ExchangeRequest order = ((ExchangeRequest) document);
                            order.getPayment().setInnerOrderStatus(ExchangePayment.OrderStatus.SEND);
                        }
                    }

                    if (error[0] != null) {
                        int failed = total - done;
                        String errorMessage = resProvider.getQuantityString2(
                                R.plurals.sent_order_error, failed, failed, total, error[0]);
                        rootRouter.showMessage(errorMessage);
                        sendFromSignErrorEvent.postValue(it);
                    } else {
                        // Only the first collected document's number is shown; with several
                        // documents the plural form is chosen by done, so it can describe the
                        // whole batch.
                        String docNumber = it.get(0).getDocNumber();
                        String successMessage = resProvider.getQuantityString2(
                                R.plurals.sent_order_complete, done, done, docNumber);
                        rootRouter.showSuccessMessage(successMessage);
                        sendFromSignSuccessEvent.postValue(it);
                    }
                }, t -> {
                    if (t instanceof PaymentNeedEditException && orders.size() == 1) {
                        paymentNeedEditEvent.postValue(new Pair<>(orders.get(0), t));
                    } else {
                        rootRouter.showMessage(t.getMessage());
                    }
                });
        untilCleared(sub);
    }

    public void sendOrder(ExchangeDocument order) {
        sendOrders(Collections.singletonList(order));
    }

    /**
     * Sends documents through sendDocument after the NBU and IBAN checks. Each failure is
     * swallowed and counted: for example, 4 orders with 1 failing give done = 3 and failed = 1 for
     * the sent error plural.
     */
    public void sendOrders(List<? extends ExchangeDocument> orders) {
        try {
            checkAvailableAction(orders);
        } catch (Exception e) {
            rootRouter.showWarning(e.getMessage());
            return;
        }

        // keeps the message of the last failed request
        final String[] error = new String[1];

        Disposable sub = checkIban(orders)
                .flatMap(Observable::fromIterable)
                .flatMap(it -> feaService.sendDocument(it)
                        .onErrorResumeNext(t -> {
                                    error[0] = t.getMessage();
                                    return Observable.empty();
                                }
                        )
                        .subscribeOn(Schedulers.io()))
                .<List<ExchangeDocument>>collect(ArrayList::new, List::add)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(s -> progress.postValue(true))
                .doFinally(() -> progress.postValue(false))
                .subscribe(it -> {
                    int total = orders.size();
                    int done = it.size();

                    // Sent requests are marked SEND locally before any event fires, so observers
                    // of both events see the updated status.
                    for (ExchangeDocument document : it) {
                        if (document instanceof ExchangeRequest) {
                            ExchangeRequest order = ((ExchangeRequest) document);
                            order.getPayment().setInnerOrderStatus(ExchangePayment.OrderStatus.SEND);
                        }
                    }

                    if (error[0] != null) {
                        int failed = total - done;
                        String errorMessage = resProvider.getQuantityString2(
                                R.plurals.sent_order_error, failed, failed, total, error[0]);
                        rootRouter.showMessage(errorMessage);
                        sendErrorEvent.postValue(it);
                    } else {
                        String docNumber = it.get(0).getDocNumber();
                        String successMessage = resProvider.getQuantityString2(
                                R.plurals.sent_order_complete, done, done, docNumber);
                        rootRouter.showSuccessMessage(successMessage);
                        sendSuccessEvent.postValue(it);
                    }
                }, t -> {
                    if (t instanceof PaymentNeedEditException && orders.size() == 1) {
                        paymentNeedEditEvent.postValue(new Pair<>(orders.get(0), t));
                    } else {
                        rootRouter.showMessage(t.getMessage());
                    }
                });

        untilCleared(sub);
    }

    /**
     * Single-document overload; wrapping the order in a list gives it the same checks and the
     * single-item edit prompt on IBAN errors.
     */
    public void sendFromSign(ExchangeDocument order) {
        sendFromSign(Collections.singletonList(order));
    }

}

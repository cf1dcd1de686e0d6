/*
 * Drives the payments list screen. A paged list is built from PaymentsDataSourceFactory, and its
 * loaded pages are mirrored into `data`. The `selectedPayments` list is shared with the buttons
 * view model, and the date label is recomputed from the current type and date range. Delete, send
 * and sign operations run through paymentsStorage, and their outcomes go out as one-shot events or
 * router messages. reloadPayments builds the paged LiveData on its first call and only invalidates
 * the factory on later calls, so setType or an explicit reload must happen before any list
 * appears. Every subscription is registered with untilCleared.
 */
package ua.renlalix.cb.ui.payments;

import android.text.Spannable;
import android.text.SpannableString;
import android.util.Pair;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.dialog.MenuCallback;
import app.dialog.StringSelectionCallback;
import app.dialog.StringValueCallback;
import app.livedata.SingleLiveEvent;
import app.navigation2.ProfileAccountRouter;
import app.paging.PaymentsDataSourceFactory;
import app.payments.exceptions.PaymentsLoadException;
import app.payments.storage.PaymentsApi;
import app.resources.ResourceProvider;
import app.schedulers.AppSchedulers;
import app.settings3.PaymentActions;
import app.account.Privat24Api;
import errors.AccountSixFiveOneNoticeException;
import errors.ConnectionException;
import errors.InappropriateStatusException;
import errors.NeedSignDiscardException;
import errors.PaymentEditException;
import errors.PaymentNeedEditException;
import errors.PaymentValidationException;
import app.navigation4.PaymentsRouter;
import payments.PaymentsType;
import logging.Logger;
import menu.PaymentsMenuItem;
import menu.SelectedPaymentsMenuItem;
import request.PaymentsRequest;
import app.payment.model.ExchangeDocument;
import app.payment.model.IntentKeys;
import java.util.function.Function;
import sign.SignMethod;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import androidx.paging.PagedList;
import androidx.paging.LivePagedListBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.domain.models.PaymentsPage;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

public class PaymentsViewModel extends AppViewModel {

    protected final ResourceProvider resProvider;

    protected final ProfileAccountRouter rootRouter;
    private final PaymentsRouter paymentsRouter;
    private final ModuleChannelBridge flutterModuleEngine;
    private final SessionData config;
    private final PaymentsApi paymentsStorage;
    private final Privat24Api privat24Service;
    private final SessionClient analytics;

    /**
     * Holds the latest totals request so that updatePaymentStatuses can dispose a request still in
     * flight before it starts another, which leaves only the newest result to be posted.
     */
    private Disposable statusesTask;
    /**
     * Confirmation events carry the selection list object itself, as emitted by
     * removeSelectedPayments, rather than a snapshot of it.
     */
    private final SingleLiveEvent<List<Payment>> confirmRemoveUnavailablePaymentsSubject = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<Payment>> confirmRemovePaymentsSubject = new SingleLiveEvent<>();
    private final SingleLiveEvent<Pair<SignMethod, List<Payment>>> signPaymentsSubject = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<Payment>> needSignDiscardEvent = new SingleLiveEvent<>();
    /**
     * Holds the last map emitted by getTotalsByCurrency; it keeps its previous value when a
     * request fails, because errors are only logged.
     */
    private final MutableLiveData<Map<String, Long>> countPublishSubject = new MutableLiveData<>();

    private final ObservableBoolean progress = new ObservableBoolean();
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    /**
     * Builds a new paged LiveData only once, in the first reloadPayments call; the mediator below
     * lets observers subscribe before that build happens.
     */
    private final LivePagedListBuilder<PaymentsPage, Payment> pagedListBuilder;
    private LiveData<PagedList<Payment>> pagedListLiveData;
    private final MediatorLiveData<PagedList<Payment>> pagedListMediatorLiveData = new MediatorLiveData<>();
    /**
     * Passed by reference to the buttons view model, which is why every change here is followed by
     * buttonsViewModel.invalidate.
     */
    private final ObservableList<Payment> selectedPayments = new ObservableArrayList<>();
    private final MutableLiveData<PaymentsType> type = new MutableLiveData<>();
    /**
     * Flat copy of all rows loaded so far, in load order, filled only from the data source
     * factory's page subjects.
     */
    private final ObservableList<Payment> data = new ObservableArrayList<>();
    private final ObservableField<Throwable> error = new ObservableField<>();

    private final PaymentButtonsViewModelImpl buttonsViewModel;
    private final MutableLiveData<Boolean> selectedMode = new MutableLiveData<>();
    private final ObservableField<SpannableString> title = new ObservableField<>();

    private final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    /**
     * Pairs the earliest selectable date with the current range for the date picker.
     */
    private final SingleLiveEvent<Pair<Date, PeriodEntity>> onClickDateRangeLiveEvent = new SingleLiveEvent<>();
    private final MutableLiveData<PeriodEntity> dateRange = new MutableLiveData<>();
    /**
     * Recomputed whenever either type or dateRange changes, using the other source's current
     * value.
     */
    private final MediatorLiveData<Spannable> date = new MediatorLiveData<>();

    private final SingleLiveEvent<Pair<Payment, Throwable>> paymentNeedEditEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> inappropriateStatusEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<SignMethod.Kind> payments6510ConfirmEvent = new SingleLiveEvent<>();

    private final PaymentsDataSourceFactory dataSourceFactory;

    public PaymentsViewModel(ResourceProvider res,
                             ProfileAccountRouter rootRouter,
                             PaymentsRouter paymentsRouter,
                             ModuleChannelBridge flutterModuleEngine,
                             SessionData config,
                             PaymentsApi paymentsStorage,
                             PaymentsViewModelData paymentsViewModelData,
                             PaymentActions payActions,
                             StringSelectionCallback statusAdapterCallback,
                             SessionClient analytics,
                             Privat24Api privat24Service,
                             MenuCallback menuCallback,
                             StringValueCallback periodsAdapterCallback) {
        this.resProvider = res;
        this.rootRouter = rootRouter;
        this.paymentsRouter = paymentsRouter;
        this.flutterModuleEngine = flutterModuleEngine;
        this.config = config;
        this.paymentsStorage = paymentsStorage;
        this.privat24Service = privat24Service;
        this.analytics = analytics;

        // The buttons view model takes its company from paymentsViewModelData, while the rest of
        // this class asks the bridge through getCompany().
        buttonsViewModel = new PaymentButtonsViewModelImpl(paymentsViewModelData.getCompany(), data, selectedPayments, payActions);

        // Pages of 20 rows, with 20 in the first load, and the next page fetched once the list is
        // within 5 rows of its end; without placeholders the list size equals the number of loaded
        // rows.
        PagedList.Config pagedListConfig =
                new PagedList.Config.Builder()
                        .setPageSize(20)
                        .setInitialLoadSizeHint(20)
                        .setPrefetchDistance(5)
                        .setEnablePlaceholders(false)
                        .build();

        dataSourceFactory = new PaymentsDataSourceFactory(paymentsStorage);
        pagedListBuilder = new LivePagedListBuilder<>(dataSourceFactory, pagedListConfig);

        // Runs the PaymentsRequest transformer once for the current company at construction;
        // emissions are ignored, so only the transformer's side effects matter.
        untilCleared(Observable.just(getCompany())
                .compose(new PaymentsRequest<>(privat24Service, getCompany()))
                .subscribe());

        // The first page replaces the contents of `data`, and later pages (next subscription) are
        // appended, so `data` always matches the current data source's loaded rows.
        untilCleared(dataSourceFactory.getInitialPagesSubject().subscribe(pages -> {
            data.clear();
            data.addAll(pages);
        }));

        untilCleared(dataSourceFactory.getPagesSubject().subscribe(data::addAll));

        // Either value may still be null when a source fires; a null or "all" type yields the
        // all-period text without reading the range.
        date.addSource(type, it -> updateDateRangeText(dateRange.getValue(), it));
        date.addSource(dateRange, it -> updateDateRangeText(it, type.getValue()));

        // Sets the range before any type arrives, so the type source above finds a range to
        // format.
        dateRange.setValue(paymentsStorage.getCurrentPeriod());

        // A status filter change refreshes the totals and then the list; reloadData does nothing
        // while no type is set.
        untilCleared(statusAdapterCallback.observeEvents().subscribe(it -> {
            updatePaymentStatuses();
            reloadData();
        }));

        // Each retry emission is handled like a status change.
        untilCleared(retryPublisher.subscribe(it -> {
            updatePaymentStatuses();
            reloadData();
        }));

        // Only events for the payments menu entry are tracked, and each is named after its entry
        // source.
        untilCleared(menuCallback.observeEvents()
                .filter(it -> it.getId() == R.id.menu_id_payments)
                .subscribe(it -> analytics.trackEvent(it.getEntrySource().getName(), "Payments")));

        // Choosing a period leaves selection mode and returns to the default payments menu item.
        untilCleared(periodsAdapterCallback.observeEvents().subscribe(it -> {
            setSelectedMode(false);

            paymentsRouter.navigate(new PaymentsMenuItem());
        }));
    }



    /**
     * Sets year, month 0 (January, since Calendar months are zero-based) and day 1 on a calendar
     * for now; the time of day stays that of the call, so two calls give slightly different
     * instants.
     */
    private Date getMinDate() {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.set(calendar.YEAR, 2021);
        calendar.set(calendar.MONTH, 0);
        calendar.set(calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * The selection is cleared and the buttons refreshed before the data changes. The first call
     * creates the paged LiveData and wires it into the mediator. Later calls invalidate the
     * factory, so the same LiveData produces a fresh PagedList, and the mediator is never given a
     * second source.
     */
    private void reloadPayments() {
        selectedPayments.clear();
        buttonsViewModel.invalidate(selectedPayments);
        if (pagedListLiveData != null) {
            dataSourceFactory.invalidate();
        } else {
            pagedListLiveData = pagedListBuilder.build();
            pagedListMediatorLiveData.addSource(pagedListLiveData, pagedListMediatorLiveData::setValue);
        }
    }

    /**
     * Ranges are formatted by exact instant. Equal start and end give one dd.MM.yyyy string. Two
     * different instants on the same day still give "d1 - d2" with the same text twice. A missing
     * start or end falls back to the "year" string.
     */
    private void updateDateRangeText(PeriodEntity periodEntity, PaymentsType type) {
        if (type == null || type.isAll()) {
            date.setValue(new SpannableString(resProvider.getString(R.string.all_period)));
        } else {
            Date start = periodEntity.getStart();
            Date end = periodEntity.getEnd();

            String range;

            if (start == null || end == null) {
                range = resProvider.getString(R.string.year);
            } else if (start.equals(end)) {
                range = sdf.format(start);
            } else {
                range = String.format("%s - %s", sdf.format(start), sdf.format(end));
            }

            date.setValue(new SpannableString(range));
        }
    }

    private void updatePaymentStatuses() {
        // Disposing the previous request keeps a slower earlier response from overwriting a newer
        // one in countPublishSubject.
        if (statusesTask != null && !statusesTask.isDisposed()) {
            statusesTask.dispose();
        }

        untilCleared(statusesTask = paymentsStorage.getTotalsByCurrency()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countPublishSubject::postValue, Logger::logError));
    }

    public void cancelPaymentComplete(Payment payment) {
        paymentsRouter.navigate(new PaymentsMenuItem());
    }

    /**
     * Deletes the live selection list without a confirmation prompt. On success the count is
     * passed twice, once to pick the plural form and once as a format argument, together with the
     * first document number, and then the list reloads.
     */
    public void deleteSelectedPaymentsWithoutConfirm() {
        untilCleared(paymentsStorage.deletePayments(selectedPayments)
                .doOnSubscribe(sub -> setProgress(true))
                .doFinally(() -> setProgress(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> {
                    // This reads deleted.get(0), so it assumes deletePayments emits at least one
                    // payment on success.
                    rootRouter.showSuccessMessage(resProvider.getQuantityString(R.plurals.delete_payments_complete,
                            deleted.size(), deleted.size(), deleted.get(0).getDocNumber()));

                    reloadPayments();
                }, ex -> {
                    // A PaymentsLoadException names the payments to drop from the selection and
                    // wraps the real error, which is unwrapped before dispatch.
                    if (ex instanceof PaymentsLoadException) {
                        unSelect(((PaymentsLoadException) ex).getPayments());
                        ex = ex.getCause();
                    }

                    // If the unwrapped cause is null, no message is shown.
                    if (ex instanceof InappropriateStatusException) {
                        inappropriateStatusEvent.postValue(ex.getMessage());
                    } else if (ex != null) {
                        rootRouter.showMessage(ex.getMessage());
                    }
                }));
    }

    public PaymentButtonsViewModelImpl getButtonsVM() {
        return buttonsViewModel;
    }

    /**
     * Read from the bridge on every call, so it reflects whatever company is current at that
     * moment.
     */
    public Company getCompany() {
        return flutterModuleEngine.getCurrentCompany();
    }

    public LiveData<List<Payment>> getConfirmRemovePaymentsObservable() {
        return confirmRemovePaymentsSubject;
    }

    public LiveData<List<Payment>> getConfirmRemoveUnavailablePaymentsObservable() {
        return confirmRemoveUnavailablePaymentsSubject;
    }

    public LiveData<Map<String, Long>> getCountObservable() {
        return countPublishSubject;
    }

    public ObservableList<Payment> getData() {
        return data;
    }

    public PaymentsDataSourceFactory getDataSourceFactory() {
        return dataSourceFactory;
    }

    public LiveData<Spannable> getDate() {
        return date;
    }

    public PeriodEntity getDateRange() {
        return dateRange.getValue();
    }

    public ObservableField<Throwable> getError() {
        return error;
    }

    public LiveData<String> getInappropriateStatusEvent() {
        return inappropriateStatusEvent;
    }

    public SingleLiveEvent<List<Payment>> getNeedSignDiscardEvent() {
        return needSignDiscardEvent;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    public SingleLiveEvent<Pair<Date, PeriodEntity>> getOnClickDateRangeLiveEvent() {
        return onClickDateRangeLiveEvent;
    }

    public LiveData<PagedList<Payment>> getPagedListLiveData() {
        return pagedListMediatorLiveData;
    }

    public LiveData<Pair<Payment, Throwable>> getPaymentNeedEditEvent() {
        return paymentNeedEditEvent;
    }

    public LiveData<SignMethod.Kind> getPayments6510SignConfirmEvent() {
        return payments6510ConfirmEvent;
    }

    public ObservableBoolean getProgress() {
        return progress;
    }

    public ObservableList<Payment> getSelectedPayments() {
        return selectedPayments;
    }

    public LiveData<Pair<SignMethod, List<Payment>>> getSignPaymentsObservable() {
        return signPaymentsSubject;
    }

    public ObservableField<SpannableString> getTitle() {
        return title;
    }

    public LiveData<PaymentsType> getType() {
        return type;
    }

    public void invalidateSelectedPayments() {
        buttonsViewModel.invalidate(selectedPayments);
    }

    public boolean isAccessDenied() {
        // Used by setNetworkState to turn an empty result into a failure when viewing payments is
        // not allowed.
        return !getCompany().isAccessAllow_179(AccessAttr.VIEWING_PAYMENT);
    }

    public LiveData<Boolean> isSelectedMode() {
        return selectedMode;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (pagedListLiveData != null) {
            pagedListMediatorLiveData.removeSource(pagedListLiveData);
        }
        dataSourceFactory.dispose();
    }

    public void onClickDate() {
        onClickDateRangeLiveEvent.postValue(new Pair<>(getMinDate(), dateRange.getValue()));
    }

    /**
     * A null or open-ended range falls back to the storage's default period. The new range is
     * stored both in the LiveData and in storage before the reload.
     */
    public void onDateRangeChanged(PeriodEntity periodEntity) {
        if (periodEntity == null
                || periodEntity.getStart() == null
                || periodEntity.getEnd() == null) {
            periodEntity = paymentsStorage.getDefaultPeriod();
        }

        dateRange.setValue(periodEntity);
        paymentsStorage.setPeriod(periodEntity);

        // Does not refresh the totals, and reloads nothing until a type has been set.
        reloadData();
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Starts on the default payments menu item through the router.
        onMenuSelected(new PaymentsMenuItem());
    }

    public void onMenuSelected(PaymentsType type) {
        paymentsRouter.navigate(type);
    }

    /**
     * Reloads only after a type exists; because setType posts the type, its value becomes visible
     * here only after the main thread handles the post.
     */
    public void reloadData() {
        PaymentsType paymentsType = type.getValue();
        if (paymentsType != null) {
            reloadPayments();
        }
    }

    public void reloadDataWithStatuses() {
        // Reloads the list first and then requests fresh totals.
        reloadData();

        updatePaymentStatuses();
    }

    /**
     * Runs synchronously on the calling thread, and setValue needs the main thread. One
     * non-payable payment is enough to choose the "unavailable" confirmation; an empty selection
     * gets the normal confirmation with an empty list.
     */
    public void removeSelectedPayments() {
        untilCleared(Observable.just(selectedPayments)
                .subscribe(payments -> {
                    boolean hasUnavailablePayments = false;
                    for (Payment payment : payments) {
                        if (!paymentsStorage.isPayable(payment)) {
                            hasUnavailablePayments = true;
                            break;
                        }
                    }

                    if (hasUnavailablePayments) {
                        confirmRemoveUnavailablePaymentsSubject.setValue(payments);
                    } else {
                        confirmRemovePaymentsSubject.setValue(payments);
                    }
                }));
    }

    public void retry() {
        // Asks the data source factory to retry its last failed load.
        dataSourceFactory.retry();
    }

    /**
     * Acts only when exactly one payment is selected, and does nothing for zero or several. It
     * fetches the payment by ref, falls back to the locally selected one on any error, and opens
     * it on the default payment screen.
     */
    public void retrySelectedPayments() {
        if (selectedPayments.size() == 1) {
            untilCleared(privat24Service.getPaymentById(selectedPayments.get(0).getRef())
                    .onErrorReturnItem(selectedPayments.get(0))
                    .subscribeOn(AppSchedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(sub -> setProgress(true))
                    .doFinally(() -> setProgress(false))
                    .subscribe(payment -> {
                        // The three identifiers are cleared on new Payment(payment) rather than on
                        // the received object, and the result is passed to showPaymentDefault.
                        payment = new Payment(payment);
                        payment.setDocument_number(null);
                        payment.setCopy_from_ref(null);
                        payment.setPayment_ref(null);
                        rootRouter.showPaymentDefault(getCompany(), payment);
                    }));
        }
    }

    /**
     * Adding a payment enters selection mode, and removing one leaves it only when the selection
     * becomes empty. Selecting an already selected payment, or unselecting an absent one, leaves
     * the list as it is, but the title and buttons are still refreshed.
     */
    public void selectPayment(Payment payment, boolean select) {
        if (select && !selectedPayments.contains(payment)) {
            selectedPayments.add(payment);

            setSelectedMode(true);
        } else if (!select && selectedPayments.contains(payment)) {
            selectedPayments.remove(payment);

            setSelectedMode(!selectedPayments.isEmpty());
        }

        // Forces bound views to re-read the title even though the field's value did not change.
        title.notifyChange();

        buttonsViewModel.invalidate(selectedPayments);
    }

    /**
     * The caller's sender transforms the selection first, and each list it emits is sent through
     * storage. One sent payment gives a message with its document number; any other count,
     * including 0, gives the plural-count message.
     */
    public void sendSelectedPayments(Function<List<Payment>, Observable<List<Payment>>> sender) {
        untilCleared(sender.apply(selectedPayments)
                .flatMap(payments -> paymentsStorage.sendPayments(payments).toObservable())
                .doOnSubscribe(sub -> setProgress(true))
                .doFinally(() -> setProgress(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> {
                    if (sent.size() == 1) {
                        rootRouter.showSuccessMessage(resProvider.getFormattedString(R.string.sent_payment_complete,
                                sent.get(0).getDocNumber()));
                    } else {
                        rootRouter.showSuccessMessage(resProvider.getFormattedString(R.string.sent_payments_complete,
                                sent.size()));
                    }

                    reloadPayments();
                }, ex -> {
                    if (ex instanceof PaymentsLoadException) {
                        unSelect(((PaymentsLoadException) ex).getPayments());
                        ex = ex.getCause();
                    }

                    // The order of checks matters. The edit event needs exactly one selected
                    // payment, so with several selected, a need-edit error falls through to the
                    // later checks or the generic message.
                    if (ex instanceof PaymentNeedEditException && selectedPayments.size() == 1) {
                        paymentNeedEditEvent.postValue(new Pair<>(selectedPayments.get(0), ex));
                    } else if (ex instanceof InappropriateStatusException) {
                        inappropriateStatusEvent.postValue(ex.getMessage());
                    } else if (ex instanceof NeedSignDiscardException) {
                        needSignDiscardEvent.postValue(getSelectedPayments());
                    } else if ((ex instanceof PaymentEditException || ex instanceof PaymentValidationException)
                            && selectedPayments.size() == 1) {
                        // Uses setValue rather than postValue; this is allowed because observeOn
                        // has moved delivery to the main thread.
                        paymentNeedEditEvent.setValue(new Pair<>(selectedPayments.get(0), ex));
                    } else if (ex != null) {
                        rootRouter.showMessage(ex.getMessage());
                    }
                }));
    }

    public void setError(Throwable tr) {
        error.set(tr);
    }

    public void setNetworkState(ViewState networkState) {
        // An empty result for a company that lacks viewing access is reported as a failed state
        // wrapping ConnectionException. postValue lets this method be called from any thread.
        if (networkState.getStatus() == ViewState.Status.EMPTY && isAccessDenied()) {
            networkState = ViewState.failed(new ConnectionException());
        }

        this.networkState.postValue(networkState);
    }

    public void setProgress(boolean progress) {
        this.progress.set(progress);
    }

    public void setSelectedMode(boolean selectedMode) {
        // Posted, so isSelectedMode updates only after the main thread handles the post.
        this.selectedMode.postValue(selectedMode);
    }

    public void setType(PaymentsType paymentsType) {
        // If the start is earlier than the minimum date, it is raised to that date, and an end
        // earlier than the new start is raised to match. For example, a range lying wholly before
        // the minimum becomes a single day at the minimum date. The PeriodEntity held by dateRange
        // is changed in place, then posted and saved.
        if(dateRange.getValue()!=null && dateRange.getValue().getStart() != null){
            if(dateRange.getValue().getStart().before(getMinDate())){
                PeriodEntity newPeriod = dateRange.getValue();
                newPeriod.setStart(getMinDate());
                if(newPeriod.getEnd() != null) {
                    if (newPeriod.getEnd().before(newPeriod.getStart())) {
                        newPeriod.setEnd(newPeriod.getStart());
                    }
                }
                dateRange.postValue(newPeriod);
                paymentsStorage.setPeriod(newPeriod);
            }
        }
        // Saves the tab and posts the type, then clears the selection. Selection mode is switched
        // off only when the new type is a SelectedPaymentsMenuItem.
        paymentsStorage.setPaymentsTab(paymentsType);
        type.postValue(paymentsType);
        selectedPayments.clear();
        if (paymentsType instanceof SelectedPaymentsMenuItem)
            setSelectedMode(false);
        buttonsViewModel.invalidate(selectedPayments);
        updatePaymentStatuses();
        // Calls reloadPayments directly, because the type was only posted and reloadData would
        // still read the old value.
        reloadPayments();
    }

    public void showAllPayments() {
        // Empties the selection without refreshing the buttons view model, then leaves selection
        // mode and navigates to the default menu item.
        selectedPayments.clear();

        selectedMode.postValue(false);

        paymentsRouter.navigate(new PaymentsMenuItem());
    }

    public void signPaymentComplete(Payment payment) {
        // The payment argument is ignored; completion always returns to the default payments menu
        // item.
        paymentsRouter.navigate(new PaymentsMenuItem());
    }

    /**
     * The sender runs on the computation scheduler. Success publishes the sign method with the
     * signed list and leaves selection mode, but keeps the selection.
     */
    public void signSelectedPayments(SignMethod signMethod, Function<List<Payment>, Observable<List<Payment>>> sender) {
        untilCleared(sender.apply(selectedPayments)
                .subscribeOn(AppSchedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signed -> {
                    signPaymentsSubject.setValue(new Pair<>(signMethod, signed));
                    setSelectedMode(false);
                }, ex -> {
                    // That one exception type is reported with only the sign method's type. Any
                    // other error goes to the edit event when one payment is selected, and to a
                    // message otherwise.
                    if (ex instanceof AccountSixFiveOneNoticeException) {
                        payments6510ConfirmEvent.postValue(signMethod.getType());
                    } else if (selectedPayments.size() == 1) {
                        paymentNeedEditEvent.postValue(new Pair<>(selectedPayments.get(0), ex));
                    } else {
                        rootRouter.showMessage(ex.getMessage());
                    }
                }));
    }

    public void signSmartIdPaymentComplete(IntentKeys keys) {
        // Delivered on the main thread. It always leaves selection mode, reloads when a result is
        // present, and otherwise returns to the default menu item.
        untilCleared(Observable.just(keys)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    selectedMode.postValue(false);
                    if (it.getResult() != null) {
                        reloadPayments();
                    } else {
                        paymentsRouter.navigate(new PaymentsMenuItem());
                    }
                }));
    }

    /**
     * Unlike selectPayment, this does not update selection mode, even when the selection becomes
     * empty.
     */
    public void unSelect(Payment payment) {
        selectedPayments.remove(payment);

        title.notifyChange();

        buttonsViewModel.invalidate(selectedPayments);
    }

    public void unSelect(List<? extends ExchangeDocument> payments) {
        // Removal goes through the iterator so the list is not changed during plain iteration.
        // Matching uses the given list's contains, so it relies on equality between
        // ExchangeDocument and Payment.
        Iterator<Payment> it = selectedPayments.iterator();
        while (it.hasNext()) {
            if (payments.contains(it.next())) {
                it.remove();
            }
        }

        title.notifyChange();

        buttonsViewModel.invalidate(selectedPayments);
    }

    /**
     * Empty body; calling it has no effect in this class.
     */
    public void reInit() {
    }
}

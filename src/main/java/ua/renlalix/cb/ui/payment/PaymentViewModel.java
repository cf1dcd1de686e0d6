/*
 * Backs a payment details screen: it splits the payment into a payer-side and a receiver-side
 * sub-model, refreshes the payment and its history, and checks IBANs before a sign or cancel
 * action reaches the UI. The constructor clears the payment's notification, then either publishes
 * an income payment as given or starts loadDetailsAndHistory. A load combines the history stream
 * with a refresh stream that replaces the shared payment field, so both sub-models are pointed at
 * that field before the pair is posted. The UI reads LiveData fields and one-shot events for edit
 * prompts and chosen actions.
 */
package ua.renlalix.cb.ui.payment;

import io.reactivex.functions.Function;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.Privat24Api;
import app.color.StatusColorMapper;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.core.IbanFormatter;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import io.reactivex.schedulers.Schedulers;
import app.settings3.PaymentInfo;
import app.livedata.SingleLiveEvent;

import java.util.Collections;
import java.util.List;

import request.PaymentsRequest;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.PaymentHistoryEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentStatusShort;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import payments.PaymentsClient;

public class PaymentViewModel extends AppViewModel {

    /**
     * Receiver half of the screen; it is given each refreshed payment, once inside the refresh
     * chain and again when the combined result arrives.
     */
    private final PaymentReceiverViewModel bottomViewModel;
    private final PaymentPayerViewModel topViewModel;

    private final SessionData config;
    private final ProfileAccountRouter rootRouter;
    private final ResourceProvider resourceProvider;

    private final Privat24Api privat24Service;
    private final PaymentsClient paymentsClient;

    private final Company company;

    /**
     * Current payment; it starts as the argument value and is replaced by each successful refresh,
     * so getPayment, handlePayment and isPaymentNeedSignDiscard read the latest one.
     */
    private Payment payment;

    /**
     * Action handed to the UI through paymentActionEvent; handlePayment turns SIGN into
     * SIGN_DISCARD when isPaymentNeedSignDiscard holds.
     */
    public enum Action {
        SIGN,
        SIGN_DISCARD,
        CANCEL
    }

    /**
     * True while a load is subscribed and false once it completes or fails; the income path sets
     * it false without loading.
     */
    private final MutableLiveData<Boolean> progress;
    private final MutableLiveData<Pair<PaymentPayerViewModel, PaymentReceiverViewModel>> paymentMutableLiveData;
    private final MutableLiveData<List<PaymentHistoryEntity>> historyMutableLiveData;

    /**
     * One-shot events: the first carries a validation message together with the payment to edit,
     * the second the action that passed validation.
     */
    private final SingleLiveEvent<Pair<String, Payment>> paymentNeedEditMessageEvent;
    private final SingleLiveEvent<Action> paymentActionEvent;

    public PaymentViewModel(AppContextProvider appContextProvider,
                            ThemeManager themeManager,
                            SessionData config,
                            ProfileAccountRouter rootRouter,
                            ResourceProvider resourceProvider,
                            StatusColorMapper statusColorMapper,
                            PaymentInfo paymentInteractor,
                            Privat24Api privat24Service,
                            PaymentsClient paymentsClient,
                            PaymentViewModelData data,
                            Company company) {

        progress = new MutableLiveData<>();
        paymentMutableLiveData = new MutableLiveData<>();
        historyMutableLiveData = new MutableLiveData<>();

        paymentNeedEditMessageEvent = new SingleLiveEvent<>();
        paymentActionEvent = new SingleLiveEvent<>();

        this.config = config;
        this.rootRouter = rootRouter;
        this.resourceProvider = resourceProvider;

        this.privat24Service = privat24Service;
        this.paymentsClient = paymentsClient;

        this.company = company;



        // The payment is read first because both sub-models are built around it.
        payment = data.getPayment();
        bottomViewModel = new PaymentReceiverViewModel(resourceProvider, payment, paymentInteractor);
        // paymentInteractor fills two separate parameters, and the retry flag comes from
        // PaymentViewModelData.isEnableRetry.
        topViewModel = new PaymentPayerViewModel(themeManager,
                                                 company,
                                                 payment,
                                                 paymentInteractor,
                                                 paymentInteractor,
                                                 data.isEnableCancel(),
                                                 data.isEnableCopy(),
                                                 data.isEnableRetry(),
                                                 resourceProvider,
                                                 statusColorMapper);

        // Cancels any notification whose id equals the hash of payment_ref; nothing is cancelled
        // when the service or the ref is null.
        NotificationManager mgr =  (NotificationManager)appContextProvider.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (mgr != null && payment.getPayment_ref() != null) {
            mgr.cancel(payment.getPayment_ref().hashCode());
        }

        // Income payments skip the network: the sub-models are posted with the payment as given,
        // history is an empty list and progress is turned off.
        if (payment.getPaymentStatusShort() == PaymentStatusShort.INCOME) {
            paymentMutableLiveData.postValue(Pair.create(topViewModel, bottomViewModel));
            historyMutableLiveData.postValue(Collections.emptyList());
            progress.postValue(false);
        } else {
            loadDetailsAndHistory();
        }

    }

    /**
     * History is an empty list when the session is offline or the payment's source is "v2" in any
     * letter case; otherwise it is fetched by ref and turned into an Observable so it can be
     * combined with the payment stream.
     */
    private Observable<List<PaymentHistoryEntity>> getHistoryObservable() {
        return config.isOffline() || "v2".equalsIgnoreCase(payment.getSource())
                ? Observable.just(Collections.emptyList())
                : paymentsClient.getPaymentHistory(payment.getRef()).toObservable();
    }

    /**
     * Refreshes the payment on the io scheduler, passes it through PaymentsRequest and
     * zenveRelSilently, and only then stores it.
     */
    private Observable<Payment> getPaymentObservable() {
        // The loaded payment receives the old payment_ref first, so the later transformers and the
        // stored payment keep that reference.
        return privat24Service.updatePayment(payment)
                              .subscribeOn(Schedulers.io())
                              .doOnNext(loadedPayment -> loadedPayment.setPayment_ref(payment.getPayment_ref()))
                              .compose(new PaymentsRequest<>(privat24Service, company))
                              .compose(zenveRelSilently())
                              .doOnNext(loadedPayment -> {
                                  // This runs before the value reaches combineLatest, so the
                                  // subscriber in loadDetailsAndHistory already sees the replaced
                                  // field.
                                  bottomViewModel.setPayment(loadedPayment);

                                  // the loaded payment keeps the sign level flag of the previous one
                                  final boolean isAppropriateSignLevel = payment.isAppropriateSignLevel();
                                  payment = loadedPayment;
                                  payment.setAppropriateSignLevel(isAppropriateSignLevel);
                              });

    }

    /**
     * For an online payment in status NEW_N or PREPARED_A whose signed-level count differs from
     * the company's sign-level role count, the payment is cancelled and the cancel result replaces
     * it; a failed cancel falls back to the loaded payment instead of an error. Example: online,
     * NEW_N, 2 roles, 1 level → cancelPayment; with 2 and 2, or with null roles, the payment
     * passes through unchanged.
     */
    private ObservableTransformer<Payment, Payment> zenveRelSilently() {
        return observable -> observable.flatMap(new Function<Payment, ObservableSource<Payment>>() {
            @Override
            public ObservableSource<Payment> apply(Payment loadedPayment) {
                boolean needSilentlyDiscardReturnPayment = !config.isOffline() &&
                        (loadedPayment.getPaymentStatusShort() == PaymentStatusShort.NEW_N ||
                                loadedPayment.getPaymentStatusShort() == PaymentStatusShort.PREPARED_A)
                        && company.getSignLevelRole() != null
                        && company.getSignLevelRole().size() != loadedPayment.getLevelSign().size();

                if (needSilentlyDiscardReturnPayment) {
                    return privat24Service.cancelPayment(loadedPayment).subscribeOn(Schedulers.io())
                            .onErrorReturnItem(loadedPayment);
                } else {
                    return Observable.just(loadedPayment);
                }
            }
        });
    }

    public Company getCompany() {
        return company;
    }

    public MutableLiveData<List<PaymentHistoryEntity>> getHistoryMutableLiveData() {
        return historyMutableLiveData;
    }

    public Payment getPayment() {
        return payment;
    }

    public SingleLiveEvent<Action> getPaymentActionEvent() {
        return paymentActionEvent;
    }

    public MutableLiveData<Pair<PaymentPayerViewModel, PaymentReceiverViewModel>> getPaymentMutableLiveData() {
        return paymentMutableLiveData;
    }

    public SingleLiveEvent<Pair<String, Payment>> getPaymentNeedEditMessageEvent() {
        return paymentNeedEditMessageEvent;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    /**
     * Posts at most one edit message and returns early. Order matters: both IBANs invalid gives
     * the combined message; otherwise a present but invalid payer IBAN wins over an invalid
     * receiver IBAN. Example: valid payer, invalid receiver → the first two checks pass and the
     * receiver message is posted.
     */
    public void handlePayment(Action action) {
        String payerIban = payment.getPayer_account();
        String receiverIban = payment.getRecipient_account();

        if (!IbanFormatter.isValidIban(payerIban) && !IbanFormatter.isValidIban(receiverIban)) {
            paymentNeedEditMessageEvent.postValue(Pair.create(resourceProvider.getString(R.string.payment_validation_payer_receiver_iban), payment));
            return;
        }

        if (payerIban != null && !IbanFormatter.isValidIban(payerIban)) {
            paymentNeedEditMessageEvent.postValue(Pair.create(resourceProvider.getString(R.string.payment_validation_payer_iban), payment));
            return;
        }

        if (receiverIban != null && !IbanFormatter.isValidIban(receiverIban)) {
            paymentNeedEditMessageEvent.postValue(Pair.create(resourceProvider.getString(R.string.payment_validation_receiver_iban), payment));
            return;
        }

        // A sign request on a payment that still needs the discard path is turned into
        // SIGN_DISCARD before it is published.
        if (action == Action.SIGN && isPaymentNeedSignDiscard()) {
            action = Action.SIGN_DISCARD;
        }

        paymentActionEvent.postValue(action);
    }

    /**
     * True for status PART_SIGN_V or SIGNED_S when the company has more sign-level roles than the
     * payment has signed levels; example: 3 roles and 2 levels → true, 2 and 2 → false, null roles
     * → false.
     */
    public boolean isPaymentNeedSignDiscard() {
        return ((payment.getPaymentStatusShort() == PaymentStatusShort.PART_SIGN_V) || (payment.getPaymentStatusShort() == PaymentStatusShort.SIGNED_S))
                && company.getSignLevelRole() != null
                && company.getSignLevelRole().size() > payment.getLevelSign().size();
    }

    /**
     * Also callable from outside to reload; combineLatest emits only after both streams have
     * emitted, and results are handled on the main thread.
     */
    public void loadDetailsAndHistory() {
        Observable<List<PaymentHistoryEntity>> history = getHistoryObservable();
        // This local shadows the field, which is why the subscriber below uses this.payment.
        Observable<Payment> payment = getPaymentObservable();

        Observable<Pair<List<PaymentHistoryEntity>, Payment>> observable = Observable.combineLatest(history, payment, Pair::new);
        untilCleared(observable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.postValue(true))
                .doAfterTerminate(()           -> progress.postValue(false))
                .subscribe(pair -> {
                    // Uses the field, which the refresh has already replaced and which carries the
                    // preserved sign-level flag.
                    topViewModel.setPayment(this.payment);
                    bottomViewModel.setPayment(this.payment);
                    paymentMutableLiveData.postValue(Pair.create(topViewModel, bottomViewModel));
                    historyMutableLiveData.postValue(pair.first);
                }, e -> {
                    rootRouter.showMessage(e.getMessage());

                    paymentMutableLiveData.postValue(Pair.create(topViewModel, bottomViewModel));
                    historyMutableLiveData.postValue(Collections.emptyList());
                }));
    }
}

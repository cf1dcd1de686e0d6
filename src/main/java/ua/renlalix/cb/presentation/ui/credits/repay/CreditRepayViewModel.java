/*
 * Drives a credit repayment screen: it loads the user's accounts that may pay the credit, lets one
 * be chosen as payer, validates an entered amount and creates the payment. init stores the credit
 * details and starts the account load, whose RxJava chain filters and sorts the accounts, fetches
 * each balance, then appends them to accountEntities and picks the first as payer. repayCredit
 * reads that payer and the stored details; its network result goes to networkState and validation
 * failures go to errorEvent. Subscriptions are passed to untilCleared from AppViewModel.
 */
package ua.renlalix.cb.presentation.ui.credits.repay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import validation.ValidationErrorsException;
import validation.ValidationException;

import events.EventBus;

import app.dialog.PaymentCallback;

import app.labels.ButtonHandler;

import app.livedata.SingleLiveEvent;

import app.account2.CardAccountSource;

import app.analytics.SessionClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.ui.accounts.SelectAccountViewModel;

import api.AccountsApi;
import payments.PaymentsClient;

public class CreditRepayViewModel extends AppViewModel implements SelectAccountViewModel {

    private final EventBus applicationRouter;
    private final CardAccountSource accountsInteractor;
    private final AccountsApi accountsClient;
    private final PaymentsClient paymentsClient;
    private final ButtonHandler creditsResources;
    private final PaymentCallback creditRepayPaymentEventPipelines;
    private final SessionClient analytics;

    /**
     * Accounts loaded so far, in the filtered sort order; getAccounts exposes this list as
     * SelectAccountViewModel requires.
     */
    private final List<AccountEntity> accountEntities = new ArrayList<>();
    private final MutableLiveData<ViewState> accountsNetworkState = new MutableLiveData<>();
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    /**
     * Holds the payer title text until an account is chosen, then that account's number.
     */
    private final MutableLiveData<String> accountNumber = new MutableLiveData<>();
    private final MutableLiveData<AccountEntity> account = new MutableLiveData<>();

    private final SingleLiveEvent<Throwable> errorEvent = new SingleLiveEvent<>();

    /**
     * Credit details set by init; currency and recipientAccountNumber are also read by the account
     * filter, so init must run before any load.
     */
    private String companyName;
    private String companyEdrpou;
    private String contractNumber;
    private String currency;
    private String date;
    private String recipientAccountNumber;

    /**
     * The chosen payer; it stays null until setAccount runs, and repayCredit reports a null payer
     * as a violation.
     */
    private AccountEntity payerAccountEntity;

    public CreditRepayViewModel(EventBus applicationRouter,
                                CardAccountSource accountsInteractor,
                                AccountsApi accountsClient,
                                PaymentsClient paymentsClient,
                                ButtonHandler creditsResources,
                                PaymentCallback creditRepayPaymentEventPipelines,
                                SessionClient analytics) {
        this.applicationRouter = applicationRouter;
        this.accountsInteractor = accountsInteractor;
        this.accountsClient = accountsClient;
        this.paymentsClient = paymentsClient;
        this.creditsResources = creditsResources;
        this.creditRepayPaymentEventPipelines = creditRepayPaymentEventPipelines;
        this.analytics = analytics;
    }

    /**
     * Runs the load on the io scheduler and delivers on the main thread; RUNNING is posted on
     * subscribe, then EMPTY or SUCCESS by list size, or a failed state on error.
     */
    private void loadAccounts() {
        untilCleared(accountsInteractor
                .getAccounts()
                .compose(applyAccountsFilter())
                .compose(loadBalances())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> accountsNetworkState.postValue(ViewState.RUNNING))
                .subscribe(accountEntities -> {
                    if (accountEntities.isEmpty()) {
                        accountsNetworkState.postValue(ViewState.EMPTY);
                    } else {
                        accountsNetworkState.postValue(ViewState.SUCCESS);
                    }

                    this.accountEntities.addAll(accountEntities);

                    // The first account in sort order becomes the payer, so a preferred type is
                    // selected by default; with a 2620 and a 2600 account, the 2600 one is chosen.
                    if (!accountEntities.isEmpty()) {
                        setAccount(accountEntities.get(0));
                    }
                }, throwable -> accountsNetworkState.postValue(ViewState.failed(throwable)))
        );
    }

    /**
     * Each emitted list is split into items, filtered and re-collected into one sorted list on the
     * computation scheduler, so the transformer still yields a single list.
     */
    protected io.reactivex.SingleTransformer<List<AccountEntity>, List<AccountEntity>> applyAccountsFilter() {
        // Mask 2604 is allowed but not prioritized, so such accounts sort after the other three
        // types.
        List<String> allowedAccountTypes = Arrays.asList("2600", "2620", "2650", "2604");
        List<String> prioritizedAccountTypes = Arrays.asList("2600", "2650", "2620");

        // keeps active accounts of an allowed type in the payment currency, except the recipient,
        // and puts the prioritized types first
        return entityObservable -> entityObservable
                .flatMap(entities -> io.reactivex.Observable.fromIterable(entities)
                        .filter(account -> "a".equals(account.getAccountState()))
                        .filter(account -> "1".equals(account.getState()))
                        .filter(account -> allowedAccountTypes.contains(account.getAccountMask()))
                        .filter(account -> currency.equals(account.getCurrency()))
                        .filter(account -> !account.getNumber().equals(recipientAccountNumber))
                        .toSortedList((left, right) -> {
                            // Rank is the position in prioritizedAccountTypes, with unlisted masks
                            // mapped to Integer.MAX_VALUE: masks 2604, 2620 and 2600 get ranks
                            // MAX_VALUE, 2 and 0, and sort as 2600, 2620, 2604.
                            int first = prioritizedAccountTypes.indexOf(left.getAccountMask());

                            if (first == -1) {
                                first = Integer.MAX_VALUE;
                            }

                            int second = prioritizedAccountTypes.indexOf(right.getAccountMask());

                            if (second == -1) {
                                second = Integer.MAX_VALUE;
                            }

                            // Orders ranks ascending; two unlisted masks both rank MAX_VALUE and
                            // compare equal.
                            return Double.compare(first, second);
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation()));
    }

    public LiveData<AccountEntity> getAccount() {
        return account;
    }

    public LiveData<String> getAccountNumber() {
        return accountNumber;
    }

    @Override
    public List<AccountEntity> getAccounts() {
        return accountEntities;
    }

    @Override
    public LiveData<ViewState> getAccountsNetworkState() {
        return accountsNetworkState;
    }

    public LiveData<Throwable> getErrorEvent() {
        return errorEvent;
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    /**
     * Parameter order differs from CreditRepayArguments.createArguments, since date comes before
     * recipient and currency here, so callers must map values by meaning.
     */
    public void init(String companyName,
                     String companyEdrpou,
                     String contractNumber,
                     String date,
                     String recipientAccountNumber,
                     String currency) {
        this.companyName = companyName;
        this.companyEdrpou = companyEdrpou;
        this.contractNumber = contractNumber;
        this.date = date;
        this.recipientAccountNumber = recipientAccountNumber;
        this.currency = currency;

        // Loads only when no accounts are held yet, so calling init again after a load keeps the
        // list and the current payer; an earlier empty or failed load leaves the list empty, so
        // init loads again.
        if (accountEntities.isEmpty()) {
            accountNumber.setValue(creditsResources.getPayerAccountTitle());
            loadAccounts();
        }
    }

    /**
     * Sets each account's amount to its fetched balance; concatMapEager starts all balance
     * requests on io at once but emits results in input order, so the sort from
     * applyAccountsFilter is kept.
     */
    protected io.reactivex.SingleTransformer<List<AccountEntity>, List<AccountEntity>> loadBalances() {
        // a balance that cannot be loaded is shown as "-"
        return entityObservable -> entityObservable
                .flatMap(entities -> io.reactivex.Observable.fromIterable(entities)
                        .concatMapEager(entity -> accountsClient.getBalance(entity.getNumber())
                                .onErrorReturnItem("-")
                                .map(balance -> {
                                    // Mutates the AccountEntity in place and passes the same
                                    // object on.
                                    entity.setAmount(balance);

                                    return entity;
                                })
                                .toObservable()
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                        .toList());
    }

    @Override
    public void reloadAccounts() {
        loadAccounts();
    }

    /**
     * Checks the payer and the amount first and collects every violation, so both can be reported
     * at once; only input with no violations starts the payment request.
     */
    public void repayCredit(String amount) {
        final List<ValidationException> violations = new ArrayList<>();

        if (payerAccountEntity == null) {
            violations.add(new ValidationException(creditsResources.getPayerAccountMessage(), "TAG_ACCOUNT_PAYER"));
        }

        // A null, empty or non-numeric amount leaves amountAsBigDecimal null and is reported as an
        // amount violation.
        BigDecimal amountAsBigDecimal = null;

        try {
            if (amount != null) {
                amountAsBigDecimal = new BigDecimal(amount);
            }
        } catch (NumberFormatException e) {
            amountAsBigDecimal = null;
        }

        // compareTo(ZERO) < 1 rejects zero and negatives: "0.00" gives 0 and "-5" gives -1, both
        // flagged, while "12.50" gives 1 and passes.
        if (amountAsBigDecimal == null || amountAsBigDecimal.compareTo(BigDecimal.ZERO) < 1) {
            violations.add(new ValidationException(creditsResources.getAmountMessage(), "TAG_AMOUNT"));
        }

        if (!violations.isEmpty()) {
            errorEvent.postValue(new ValidationErrorsException(violations));

            return;
        }

        // The amount is sent as the caller's original string, not the parsed BigDecimal, together
        // with a title that creditsResources builds from the contract number and date.
        untilCleared(
                paymentsClient
                        .createPayment(
                                recipientAccountNumber,
                                companyEdrpou,
                                companyName,
                                amount,
                                creditsResources.getCreditTitle(contractNumber, date),
                                payerAccountEntity.getNumber(),
                                currency,
                                "cr",
                                "acr",
                                new PaymentSourceEntity("acr")
                        )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(__ -> networkState.postValue(ViewState.RUNNING))
                        .subscribe(paymentEntity -> {
                            // On success the state turns SUCCESS before the callback receives the
                            // payment and the analytics event is tracked.
                            networkState.postValue(ViewState.SUCCESS);
                            creditRepayPaymentEventPipelines.onPaymentCompleted(paymentEntity);

                            analytics.trackEvent("Credit", "RepaymentCredit");
                        }, throwable -> {
                            // On failure a failed state is posted and an error screen is also sent
                            // over the application event bus.
                            networkState.postValue(ViewState.failed(throwable));
                            applicationRouter.post(creditsResources.getErrorScreen());
                        })
        );
    }

    /**
     * value must be non-null, since its number is read; both LiveData values are posted, so
     * observers see them later on the main thread.
     */
    @Override
    public void setAccount(AccountEntity value) {
        payerAccountEntity = value;
        account.postValue(payerAccountEntity);
        accountNumber.postValue(payerAccountEntity.getNumber());
    }
}

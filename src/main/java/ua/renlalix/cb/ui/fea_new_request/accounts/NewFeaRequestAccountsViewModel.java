/*
 * Loads the user's accounts, filters and sorts them, then splits them into a source list and a
 * destination list according to the request type, and picks a default selection on each side. Two
 * account interactors hold one side each. Selecting on one side rebuilds the other side's list
 * from the full loaded copy, minus accounts that share the selected number or currency, and the
 * click observables apply the same removal when a picker opens. Each load ends by posting RUNNING,
 * EMPTY, SUCCESS or a failed state to accountsNetworkState. An exchange request in the details
 * data replaces the default picks by matching payer and recipient account numbers.
 */
package ua.renlalix.cb.ui.fea_new_request.accounts;

import io.reactivex.functions.Function;

import androidx.core.util.Pair;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.account2.CardAccountSource;
import app.core.IbanFormatter;
import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.FeaExchangeRatesEntity;
import ua.renlalix.cb.core.entity.FeaSessionState;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.ui.accounts.SelectAccountViewModel;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestDetailsData;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.FeaPayer;
import ua.renlalix.cb.utils.rest.models.FeaRecipient;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Implements SelectAccountViewModel only in part: the single-list getAccounts and setAccount
 * throw, so callers must use the per-side methods below.
 */
public class NewFeaRequestAccountsViewModel extends AppViewModel implements SelectAccountViewModel {
    /**
     * Only accounts whose getAccountMask equals one of these strings pass applyAccountsFilter; any
     * other account is dropped before either side sees it.
     */
    private final static String[] ACCOUNTS_MASK = new String[]{
            "2600",
            "2620",
            "2650",
            "2604",
            "2622",
            "2520",
            "2523",
            "2530",
            "2541",
            "2542",
            "2544",
            "2545",
            "2550",
            "2551",
            "2552",
            "2553",
            "2554",
            "2555",
            "2556",
            "2560",
            "2561",
            "2562",
            "2565"
    };

    /**
     * Masks listed here sort first, in this order; every other allowed mask sorts after them.
     */
    private final static List<String> SORT_ORDER = Arrays.asList(
            "2600",
            "2650",
            "2620"
    );

    /**
     * Compared with getAccountState, while the constant below is compared with getState; an
     * account must match both to pass.
     */
    private final static String ACCOUNT_STATE_ACTIVE = "a";

    private final static String BLOCKING_STATE_INACTIVE = "1";

    /**
     * Decides which currencies go to each side in loadAccounts and which rate map
     * handleSessionState consults.
     */
    private final NewFeaRequestType newFeaRequestType;

    private final CardAccountSource accountsInteractor;

    private final NewFeaRequestDetailsData newFeaRequestDetailsData;

    private final NewFeaRequestAccountInteractor destAccountInteractor;

    private final NewFeaRequestAccountInteractor sourceAccountInteractor;

    /**
     * Starts as RUNNING, so the screen shows loading before the first load subscribes.
     */
    private final MutableLiveData<ViewState> accountsNetworkState = new MutableLiveData<>(ViewState.RUNNING);

    /**
     * Full lists kept as loaded, so each side can be rebuilt from scratch whenever the other side
     * changes its selection. setAccounts replaces their contents, so a reload keeps only the new
     * accounts.
     */
    private final List<AccountEntity> originalSourceAccounts = new ArrayList<>();

    private final List<AccountEntity> originalDestinationAccounts = new ArrayList<>();

    /**
     * Read while each load runs, by handleSessionState and by the result handler; null turns off
     * all rate-based filtering and the session-based EMPTY outcomes.
     */
    private FeaExchangeRatesEntity feaExchangeRatesEntity;

    public NewFeaRequestAccountsViewModel(
            NewFeaRequestType newFeaRequestType,
            CardAccountSource accountsInteractor,
            NewFeaRequestDetailsData newFeaRequestDetailsData) {
        this.newFeaRequestType = newFeaRequestType;
        this.accountsInteractor = accountsInteractor;
        this.newFeaRequestDetailsData = newFeaRequestDetailsData;
        // Both interactors are anonymous subclasses that reach each other through the outer
        // fields; the constructor never calls them, so both fields are assigned before any cross
        // reference runs.
        this.sourceAccountInteractor = new NewFeaRequestAccountInteractor() {
            @Override
            public Observable<ObservableList<AccountEntity>> getOnClickObservable() {
                // hide accounts that share the number or currency of the selected destination
                return super.getOnClickObservable().map((Function<ObservableList<AccountEntity>, ObservableList<AccountEntity>>) accounts -> {
                    Iterator<AccountEntity> iterator = accounts.iterator();
                    // Read when the click happens, so the list reflects the current destination;
                    // with no destination the loop never runs and the list passes through
                    // unchanged.
                    AccountEntity destinationAccount = destAccountInteractor.getAccount();
                    while (destinationAccount != null && iterator.hasNext()) {
                        AccountEntity next = iterator.next();
                        if (destinationAccount.getNumber().equals(next.getNumber()) || destinationAccount.getCurrency().equals(next.getCurrency())) {
                            iterator.remove();
                        }
                    }
                    return accounts;
                });
            }

            @Override
            public void setAccount(AccountEntity account) {
                super.setAccount(account);
                newFeaRequestDetailsData.setSourceAccount(account);
                // Resetting the destination list from the full copy before filtering undoes
                // removals made for an earlier source; without it, picking a USD source and then a
                // EUR source would leave both currencies missing from the destinations.
                destAccountInteractor.setAccounts(NewFeaRequestAccountsViewModel.this.originalDestinationAccounts);
                Iterator<AccountEntity> destinationIterator = destAccountInteractor.getAccounts().iterator();
                // A null account removes nothing, but the reset above still restores the full
                // destination list.
                while (account != null && destinationIterator.hasNext()) {
                    AccountEntity next = destinationIterator.next();
                    if (account.getNumber().equals(next.getNumber()) || account.getCurrency().equals(next.getCurrency())) {
                        destinationIterator.remove();
                    }
                }
            }
        };
        // Mirror of the source interactor with the sides swapped; its setAccount rebuilds the
        // source list from originalSourceAccounts.
        this.destAccountInteractor = new NewFeaRequestAccountInteractor() {
            @Override
            public Observable<ObservableList<AccountEntity>> getOnClickObservable() {
                // hide accounts that share the number or currency of the selected source
                return super.getOnClickObservable().map((Function<ObservableList<AccountEntity>, ObservableList<AccountEntity>>) accounts -> {
                    Iterator<AccountEntity> iterator = accounts.iterator();
                    AccountEntity sourceAccount = sourceAccountInteractor.getAccount();
                    while (sourceAccount != null && iterator.hasNext()) {
                        AccountEntity next = iterator.next();
                        if (sourceAccount.getNumber().equals(next.getNumber()) || sourceAccount.getCurrency().equals(next.getCurrency())) {
                            iterator.remove();
                        }
                    }
                    return accounts;
                });
            }

            @Override
            public void setAccount(AccountEntity account) {
                super.setAccount(account);
                newFeaRequestDetailsData.setDestinationAccount(account);
                sourceAccountInteractor.setAccounts(NewFeaRequestAccountsViewModel.this.originalSourceAccounts);
                Iterator<AccountEntity> sourceIterator = sourceAccountInteractor.getAccounts().iterator();
                while (account != null && sourceIterator.hasNext()) {
                    AccountEntity next = sourceIterator.next();
                    if (account.getNumber().equals(next.getNumber()) || account.getCurrency().equals(next.getCurrency())) {
                        sourceIterator.remove();
                    }
                }
            }
        };
        // Because a present request never falls back to the first account, clearing an invalid
        // payer or recipient here leaves that side unselected in setDefaultAccounts.
        if (newFeaRequestDetailsData.getExchangeRequestOptional().isPresent()) {
            ExchangeRequest exchangeRequest = newFeaRequestDetailsData.getExchangeRequestOptional().get();
            // drop a payer or recipient whose account number is not a valid IBAN
            if (exchangeRequest.getPayer() != null) {
                if (!IbanFormatter.isValidIban(exchangeRequest.getPayer().getAccountNumber())) {
                    exchangeRequest.setPayer(null);
                }
            }
            if (exchangeRequest.getRecipient() != null) {
                if (!IbanFormatter.isValidIban(exchangeRequest.getRecipient().getAccountNumber())) {
                    exchangeRequest.setRecipient(null);
                }
            }
        }
    }

    /**
     * Keeps accounts that pass all three checks, in any order, then sorts them by their position
     * in SORT_ORDER, with unlisted masks given Integer.MAX_VALUE so they go last.
     */
    private SingleTransformer<List<AccountEntity>, List<AccountEntity>> applyAccountsFilter() {
        return upstream -> upstream.flatMap((Function<List<AccountEntity>, SingleSource<List<AccountEntity>>>) accountEntities -> Observable.fromIterable(accountEntities)
                .filter(accountEntity -> ACCOUNT_STATE_ACTIVE.equals(accountEntity.getAccountState()))
                .filter(accountEntity -> BLOCKING_STATE_INACTIVE.equals(accountEntity.getState()))
                .filter(accountEntity -> Arrays.asList(ACCOUNTS_MASK).contains(accountEntity.getAccountMask()))
                .toSortedList((accountEntity1, accountEntity2) -> {
                    // Example: masks 2620, 2554 and 2600 get keys 2, MAX_VALUE and 0 and sort to
                    // 2600, 2620, 2554.
                    int first = SORT_ORDER.indexOf(accountEntity1.getAccountMask());
                    if (first == -1) {
                        first = Integer.MAX_VALUE;
                    }
                    int second = SORT_ORDER.indexOf(accountEntity2.getAccountMask());
                    if (second == -1) {
                        second = Integer.MAX_VALUE;
                    }
                    // Comparing the keys, rather than subtracting them, keeps MAX_VALUE from
                    // overflowing into a wrong sign.
                    return Double.compare(first, second);
                })
                .subscribeOn(Schedulers.computation()));
    }

    /**
     * Overwrites each entity's amount with "-" in place, so the same objects placed later in both
     * lists carry no balance.
     */
    private SingleTransformer<List<AccountEntity>, List<AccountEntity>> clearBalance() {
        return upstream -> upstream.flatMap((Function<List<AccountEntity>, SingleSource<List<AccountEntity>>>) accountEntities -> Observable.fromIterable(accountEntities)
                .doOnNext(accountEntity -> accountEntity.setAmount("-"))
                .toList().subscribeOn(Schedulers.computation()));
    }

    /**
     * Drops non-UAH accounts that cannot be traded while the trade session is extended; in every
     * other case each account passes.
     */
    private SingleTransformer<List<AccountEntity>, List<AccountEntity>> handleSessionState() {
        return upstream -> upstream.flatMap((Function<List<AccountEntity>, SingleSource<List<AccountEntity>>>) accountEntities -> Observable.fromIterable(accountEntities)
                .filter(accountEntity -> {
                    // An account passes at once if it is UAH, or if the rates, the session state
                    // or an extended session are missing.
                    if (feaExchangeRatesEntity == null || "UAH".equals(accountEntity.getCurrency())) {
                        return true;
                    }
                    if (feaExchangeRatesEntity.getFeaSessionState() == null) {
                        return true;
                    }
                    if (!feaExchangeRatesEntity.getFeaSessionState().isTradeSessionExtended()) {
                        return true;
                    }
                    // Reached only for a non-UAH account during an extended session: BUY types
                    // keep currencies that have a sale rate, and SALE keeps currencies that have a
                    // purchase rate.
                    switch (newFeaRequestType) {
                        case BUY:
                        case BUY_WITHOUT_OBLIGATION:
                            return feaExchangeRatesEntity.getSaleRates().containsKey(accountEntity.getCurrency());
                        case CONVERT:
                            // The state is already known to be non-null and extended here, so
                            // CONVERT drops every non-UAH account.
                            FeaSessionState feaSessionState = feaExchangeRatesEntity.getFeaSessionState();
                            return feaSessionState == null || !feaSessionState.isTradeSessionExtended();
                        case SALE:
                            return feaExchangeRatesEntity.getPurchaseRates().containsKey(accountEntity.getCurrency());
                        default:
                            throw new IllegalStateException("Unexpected value: " + newFeaRequestType);
                    }
                })
                .toList());
    }

    @Override
    protected void onInit() {
        super.onInit();
        loadAccounts();
    }

    @Override
    public void reloadAccounts() {
        // Runs the whole chain again; doOnSubscribe posts RUNNING, and fresh originals replace the
        // old ones only on SUCCESS.
        loadAccounts();
    }

    @Override
    public List<AccountEntity> getAccounts() {
        throw new IllegalStateException("use getSourceAccountViewModel() & getDestAccountViewModel()");
    }

    @Override
    public void setAccount(AccountEntity account) {
        throw new IllegalStateException("use setSourceAccount() & setSDestAccount()");
    }

    @Override
    public LiveData<ViewState> getAccountsNetworkState() {
        return accountsNetworkState;
    }

    /**
     * Stores full copies first because the interactors' setAccount overrides rebuild the other
     * side from these originals; default selection therefore has to come last.
     */
    private void setAccounts(List<AccountEntity> sourceAccounts, List<AccountEntity> destinationAccounts) {
        this.originalSourceAccounts.clear();
        this.originalSourceAccounts.addAll(sourceAccounts);
        this.originalDestinationAccounts.clear();
        this.originalDestinationAccounts.addAll(destinationAccounts);
        sourceAccountInteractor.setAccounts(sourceAccounts);
        destAccountInteractor.setAccounts(destinationAccounts);
        setDefaultAccounts(sourceAccounts, destinationAccounts);
    }

    private void setDefaultAccounts(List<AccountEntity> sourceAccounts, List<AccountEntity> destinationAccounts) {
        AccountEntity defaultSourceAccount = null;
        AccountEntity defaultDestinationAccount = null;
        // With a request present, each side is matched only by exact account number; a side with
        // no match stays unselected.
        if (newFeaRequestDetailsData.getExchangeRequestOptional().isPresent()) {
            ExchangeRequest request = newFeaRequestDetailsData.getExchangeRequestOptional().get();
            FeaPayer payer = request.getPayer();
            if (payer != null) {
                for (AccountEntity sourceAccount : sourceAccounts) {
                    if (payer.getAccountNumber().equals(sourceAccount.getNumber())) {
                        defaultSourceAccount = sourceAccount;
                        break;
                    }
                }
            }
            FeaRecipient recipient = request.getRecipient();
            if (recipient != null) {
                for (AccountEntity destinationAccount : destinationAccounts) {
                    if (recipient.getAccountNumber().equals(destinationAccount.getNumber())) {
                        defaultDestinationAccount = destinationAccount;
                        break;
                    }
                }
            }
        } else {
            // Without a request, each side starts on its first entry, which after sorting has the
            // highest-priority mask.
            if (!sourceAccounts.isEmpty()) {
                defaultSourceAccount = sourceAccounts.get(0);
            }
            if (!destinationAccounts.isEmpty()) {
                defaultDestinationAccount = destinationAccounts.get(0);
            }
            // prefer a destination whose currency differs from the source
            if (defaultSourceAccount != null && defaultDestinationAccount != null) {
                if (defaultSourceAccount.getCurrency().equals(defaultDestinationAccount.getCurrency())) {
                    // Example: source USD and destinations [USD, EUR] give EUR; if every
                    // destination is USD, the first USD one stays.
                    for (AccountEntity destinationAccount : destinationAccounts) {
                        if (!defaultSourceAccount.getCurrency().equals(destinationAccount.getCurrency())) {
                            defaultDestinationAccount = destinationAccount;
                            break;
                        }
                    }
                }
            }
        }
        // Source is set before destination, so the destination's setAccount rebuilds the source
        // list last; the final source list then excludes the chosen destination's number and
        // currency.
        if (defaultSourceAccount != null) {
            sourceAccountInteractor.setAccount(defaultSourceAccount);
        }
        if (defaultDestinationAccount != null) {
            destAccountInteractor.setAccount(defaultDestinationAccount);
        }
    }

    public void changeDestAccount() {
        // The destination interactor's click reaches getOnClickDestAccountObservable subscribers,
        // who receive the list already trimmed against the current source.
        destAccountInteractor.onClickAccount();
    }

    public void changeSourceAccount() {
        sourceAccountInteractor.onClickAccount();
    }

    public ObservableMap<String, String> getDestAccountData() {
        return destAccountInteractor.getData();
    }

    public ObservableMap<String, String> getSourceAccountData() {
        return sourceAccountInteractor.getData();
    }

    public Observable<ObservableList<AccountEntity>> getOnClickDestAccountObservable() {
        return destAccountInteractor.getOnClickObservable();
    }

    public Observable<ObservableList<AccountEntity>> getOnClickSourceAccountObservable() {
        return sourceAccountInteractor.getOnClickObservable();
    }

    public void setDestAccount(AccountEntity accountEntity) {
        destAccountInteractor.setAccount(accountEntity);
    }

    public void setSourceAccount(AccountEntity accountEntity) {
        sourceAccountInteractor.setAccount(accountEntity);
    }

    /**
     * Only stored: it does not reload, so it must be set before a load for that load to use it.
     */
    public void setFeaExchangeRatesEntity(FeaExchangeRatesEntity feaExchangeRatesEntity) {
        this.feaExchangeRatesEntity = feaExchangeRatesEntity;
    }

    /**
     * Compares each currency with the first one; a one-element list gives true. The list must not
     * be empty, since get(0) throws on an empty one.
     */
    public boolean verifyAllCurrencyEqual(List<AccountEntity> accounts) {
        String currency = accounts.get(0).getCurrency();
        for (AccountEntity account : accounts) {
            if (!currency.equals(account.getCurrency())) {
                return false;
            }
        }
        return true;
    }

    private void loadAccounts() {
        // Order matters: the state and mask filter and sort, then the balance clearing, then the
        // session filter, all run once on the shared list before it is split into the two sides.
        untilCleared(accountsInteractor.getAccounts()
                .compose(applyAccountsFilter())
                .compose(clearBalance())
                .compose(handleSessionState())
                .flatMap(accountEntities -> {
                    // Source side: SALE and CONVERT take non-UAH accounts, BUY types take UAH; any
                    // other type takes everything.
                    Observable<List<AccountEntity>> sourceObservable = Observable.fromIterable(accountEntities)
                            .filter(accountEntity -> {
                                switch (newFeaRequestType) {
                                    case SALE:
                                    case CONVERT:
                                        return !"UAH".equals(accountEntity.getCurrency());
                                    case BUY:
                                    case BUY_WITHOUT_OBLIGATION:
                                        return "UAH".equals(accountEntity.getCurrency());
                                    default:
                                        return true;
                                }
                            })
                            .toList().compose(accountsInteractor.transformAllAccounts()).subscribeOn(Schedulers.io())
                            .toObservable().compose(sourceAccountInteractor.handleAccounts());
                    // Destination side: BUY types and CONVERT take non-UAH accounts, SALE takes
                    // UAH.
                    Observable<List<AccountEntity>> destinationObservable = Observable.fromIterable(accountEntities)
                            .filter(accountEntity -> {
                                switch (newFeaRequestType) {
                                    case BUY:
                                    case BUY_WITHOUT_OBLIGATION:
                                    case CONVERT:
                                        return !"UAH".equals(accountEntity.getCurrency());
                                    case SALE:
                                        return "UAH".equals(accountEntity.getCurrency());
                                    default:
                                        return true;
                                }
                            })
                            .toList().compose(accountsInteractor.transformAllAccounts()).subscribeOn(Schedulers.io())
                            .toObservable().compose(destAccountInteractor.handleAccounts());
                    // combineLatest pairs the two sides, and singleOrError needs exactly one pair;
                    // none or several make it signal an error, which reaches the failure handler.
                    return Observable.combineLatest(sourceObservable, destinationObservable, Pair::new)
                            .subscribeOn(Schedulers.computation())
                            .singleOrError();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> accountsNetworkState.postValue(ViewState.RUNNING))
                .subscribe(listListPair -> {
                            if (listListPair.first == null || listListPair.second == null) {
                                accountsNetworkState.postValue(ViewState.EMPTY);
                            } else {
                                // EMPTY when both sides are empty, when SALE has no source or BUY
                                // has no destination during an extended session, or when every
                                // CONVERT source has the same currency, for example [USD, USD].
                                if (listListPair.first.isEmpty() && listListPair.second.isEmpty()) {
                                    accountsNetworkState.postValue(ViewState.EMPTY);
                                } else if (newFeaRequestType == NewFeaRequestType.SALE
                                        && listListPair.first.isEmpty()
                                        && feaExchangeRatesEntity != null
                                        && feaExchangeRatesEntity.getFeaSessionState() != null
                                        && feaExchangeRatesEntity.getFeaSessionState().isTradeSessionExtended()) {
                                    accountsNetworkState.postValue(ViewState.EMPTY);
                                } else if ((newFeaRequestType == NewFeaRequestType.BUY
                                        || newFeaRequestType == NewFeaRequestType.BUY_WITHOUT_OBLIGATION)
                                        && listListPair.second.isEmpty()
                                        && feaExchangeRatesEntity != null
                                        && feaExchangeRatesEntity.getFeaSessionState() != null
                                        && feaExchangeRatesEntity.getFeaSessionState().isTradeSessionExtended()) {
                                    accountsNetworkState.postValue(ViewState.EMPTY);
                                } else if (newFeaRequestType == NewFeaRequestType.CONVERT
                                        && verifyAllCurrencyEqual(listListPair.first)) {
                                    accountsNetworkState.postValue(ViewState.EMPTY);
                                } else {
                                    // Only this branch stores the lists and picks defaults; the
                                    // EMPTY branches leave the interactors as they were.
                                    setAccounts(listListPair.first, listListPair.second);
                                    accountsNetworkState.postValue(ViewState.SUCCESS);
                                }
                            }
                        }
                        , throwable -> accountsNetworkState.postValue(ViewState.failed(throwable))));
    }
}

/*
 * Loads the payer accounts offered on the new-payment screen and publishes them together with a
 * loading state. onInit builds one Single that reads accounts from offline storage or through
 * CardAccountSource. The accounts pass through the shared filter and the interactor's transform,
 * and online sessions also pass through the overridable getCards step. That Single is rerun on
 * every retryPublisher emission. Each result replaces the contents of accountEntities and sets
 * accountsNetworkState to EMPTY or SUCCESS, and reloadAccounts asks for another run the same way
 * onInit starts the first one.
 */
package ua.renlalix.cb.ui.payment_new;

import io.reactivex.functions.Function;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account2.CardAccountSource;

import app.config.CompanySession;
import app.config.SessionData;

import data.repository.OfflineStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CardEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.ui.accounts.SelectAccountViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class NewPaymentAccountsViewModel extends AppViewModel implements SelectAccountViewModel {
    /**
     * Goes to RUNNING when a load is subscribed, then to FAILED, EMPTY or SUCCESS; every value is
     * posted, so observers receive it on the main thread.
     */
    private final MutableLiveData<ViewState> accountsNetworkState = new MutableLiveData<>();
    /**
     * getAccounts returns this same list instance, which is cleared and refilled in place on each
     * successful load, so anyone holding the reference sees the new contents.
     */
    private final List<AccountEntity> accountEntities = new ArrayList<>();
    protected final CardAccountSource accountsInteractor;
    private final OfflineStorage offlineStorage;
    private final CompanySession companyIdStorage;
    private final SessionData config;

    public NewPaymentAccountsViewModel(CardAccountSource accountsInteractor, OfflineStorage offlineStorage, CompanySession companyIdStorage, SessionData config) {
        this.accountsInteractor = accountsInteractor;
        this.offlineStorage = offlineStorage;
        this.companyIdStorage = companyIdStorage;
        this.config = config;
    }

    // keeps active UAH accounts, ordered by the preferred account masks
    private SingleTransformer<List<AccountEntity>, List<AccountEntity>> applyAccountsFilter() {
        // An account's position in this list is its sort rank; masks that are not listed rank
        // last.
        final List<String> payTypeAccounts = Arrays.asList("2600", "2650", "2620");
        return accounts -> accounts.flatMap((Function<List<AccountEntity>, SingleSource<List<AccountEntity>>>) accountEntities -> Observable.fromIterable(accountEntities)
                .filter(rAccountEntity -> "a".equals(rAccountEntity.getAccountState()))
                .filter(rAccountEntity -> "1".equals(rAccountEntity.getState()))
                .filter(rAccountEntity -> "UAH".equals(rAccountEntity.getCurrency()))
                .toSortedList((accountEntity, accountEntity2) -> {
                    // Example: masks "2620", "9999" and "2600" give ranks 2, MAX_VALUE and 0, so
                    // the sorted result is 2600, then 2620, then the unlisted one.
                    int o1Index = payTypeAccounts.indexOf(accountEntity.getAccountMask());
                    o1Index = o1Index == -1 ? Integer.MAX_VALUE : o1Index;
                    int o2Index = payTypeAccounts.indexOf(accountEntity2.getAccountMask());
                    o2Index = o2Index == -1 ? Integer.MAX_VALUE : o2Index;
                    return Double.compare(o1Index, o2Index);
                })
                .subscribeOn(Schedulers.computation()));
    }

    @Override
    public List<AccountEntity> getAccounts() {
        return accountEntities;
    }

    @Override
    public LiveData<ViewState> getAccountsNetworkState() {
        return accountsNetworkState;
    }

    @Override
    public void setAccount(AccountEntity accountEntity) {
    }

    @Override
    protected void onInit() {
        super.onInit();

        // The Single is built once here and resubscribed for every retry, so each reload repeats
        // the full fetch, filter and transform chain and posts RUNNING again.
        final Single<List<AccountEntity>> accounts;

        // Offline-login sessions read accounts for the current company from offline storage and fall
        // back to an empty list on error, which shows as EMPTY. Other sessions fetch through the
        // interactor.
        if (config.isOfflineLogin()) {
            // Here an error ends as an empty list, so for the same attempt doOnError posts a
            // failure and then the subscriber posts EMPTY.
            accounts = offlineStorage.getAccounts(companyIdStorage.getCompanyId())
                    .compose(applyAccountsFilter())
                    .compose(accountsInteractor.transformAllAccounts())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(b -> accountsNetworkState.postValue(ViewState.RUNNING))
                    .doOnError(e -> accountsNetworkState.postValue(ViewState.failed(e)))
                    .onErrorReturnItem(Collections.emptyList());
        } else {
            accounts = accountsInteractor.getAccounts()
                    .compose(applyAccountsFilter())
                    .compose(accountsInteractor.transformAllAccounts())
                    .compose(getCards())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(b -> accountsNetworkState.postValue(ViewState.RUNNING))
                    .doOnError(e -> accountsNetworkState.postValue(ViewState.failed(e)))
                    .onErrorResumeNext(e -> Single.never());
        }

        untilCleared(retryPublisher.toObservable()
                .flatMapSingle(integer -> accounts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accounts1 -> {
                    // Clearing first makes each result replace the previous list instead of
                    // extending it.
                    accountEntities.clear();
                    if (accounts1.isEmpty()) {
                        accountsNetworkState.postValue(ViewState.EMPTY);
                    } else {
                        accountEntities.addAll(accounts1);
                        accountsNetworkState.postValue(ViewState.SUCCESS);
                    }
                }, throwable -> accountsNetworkState.postValue(ViewState.failed(throwable))));
        sendRetryEvent();
    }

    @Override
    public void reloadAccounts() {
        sendRetryEvent();
    }

    /**
     * Pairs the given accounts with the cards returned by the interactor, emitting one Pair once
     * the cards arrive.
     */
    protected Single<Pair<List<AccountEntity>, List<CardEntity>>> getCards(List<AccountEntity> accounts) {
        return accountsInteractor.getCards().map(cards -> new Pair<>(accounts, cards));
    }

    /**
     * By default the accounts pass through unchanged; subclasses can override this step for the
     * non-offline-login branch.
     */
    protected SingleTransformer<List<AccountEntity>, List<AccountEntity>> getCards() {
        return accounts -> accounts;
    }

}

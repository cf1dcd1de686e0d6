package ua.renlalix.cb.ui.payment_new;

import ac.Function;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account2.CardAccountSource;

import app.config.CompanySession;
import app.config.SessionData;

import storage.OfflineStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.schedulers.Schedulers;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CardEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.ui.accounts.SelectAccountViewModel;

import ub.Observable;
import ub.Single;
import ub.SingleSource;
import ub.SingleTransformer;

import xb.AndroidSchedulers;

/**
 * Loads the accounts offered for a new payment and publishes their load state; the filtered list
 * is kept in accountEntities for getAccounts().
 */
public class NewPaymentAccountsViewModel extends AppViewModel implements SelectAccountViewModel {
    private final MutableLiveData<ViewState> accountsNetworkState = new MutableLiveData<>();
    /**
     * Filled only on the main thread by the subscriber in onInit; it is cleared on every result,
     * so it never mixes two loads.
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
        // Accounts whose mask is not in this list sort after all listed ones, keeping the order
        // given here: "2600" first, then "2650", then "2620".
        final List<String> payTypeAccounts = Arrays.asList("2600", "2650", "2620");
        return accounts -> accounts.p((Function<List<AccountEntity>, SingleSource<List<AccountEntity>>>) accountEntities -> Observable.f0(accountEntities)
                .S(rAccountEntity -> "a".equals(rAccountEntity.getAccountState()))
                .S(rAccountEntity -> "1".equals(rAccountEntity.getState()))
                .S(rAccountEntity -> "UAH".equals(rAccountEntity.getCurrency()))
                .j1((accountEntity, accountEntity2) -> {
                    int o1Index = payTypeAccounts.indexOf(accountEntity.getAccountMask());
                    // Turning -1 into MAX_VALUE puts unlisted masks last; with the raw -1 they
                    // would sort before "2600".
                    o1Index = o1Index == -1 ? Integer.MAX_VALUE : o1Index;
                    int o2Index = payTypeAccounts.indexOf(accountEntity2.getAccountMask());
                    o2Index = o2Index == -1 ? Integer.MAX_VALUE : o2Index;
                    // Both indexes fit in a double, so the compare cannot overflow the way a
                    // subtraction of MAX_VALUE could.
                    return Double.compare(o1Index, o2Index);
                })
                .H(Schedulers.a()));
    }

    @Override
    public List<AccountEntity> getAccounts() {
        return accountEntities;
    }

    @Override
    public LiveData<ViewState> getAccountsNetworkState() {
        return accountsNetworkState;
    }

    /**
     * Selection is not kept by this model; the call has no effect.
     */
    @Override
    public void setAccount(AccountEntity accountEntity) {
    }

    @Override
    protected void onInit() {
        super.onInit();

        final Single<List<AccountEntity>> accounts;

        // Premium sessions read accounts for the current company from offline storage and fall
        // back to an empty list on error, which shows as EMPTY. Other sessions fetch through the
        // interactor.
        if (config.isPremium()) {
            accounts = offlineStorage.loadAccounts(companyIdStorage.getCompanyId())
                    .e(applyAccountsFilter())
                    .e(accountsInteractor.transformAllAccounts())
                    .H(Schedulers.c())
                    .w(AndroidSchedulers.mainThread())
                    .k(b -> accountsNetworkState.m(ViewState.RUNNING))
                    .i(e -> accountsNetworkState.m(ViewState.failed(e)))
                    .A(Collections.emptyList());
        } else {
            // On error this branch still reports the failure state and then completes with no
            // value, so the subscriber sees neither EMPTY nor SUCCESS for that attempt.
            accounts = accountsInteractor.getAccounts()
                    .e(applyAccountsFilter())
                    .e(accountsInteractor.transformAllAccounts())
                    .e(getCards())
                    .H(Schedulers.c())
                    .w(AndroidSchedulers.mainThread())
                    .k(b -> accountsNetworkState.m(ViewState.RUNNING))
                    .i(e -> accountsNetworkState.m(ViewState.failed(e)))
                    .x(e -> Single.v());
        }

        // Every retry event re-subscribes to the same accounts pipeline; the subscription is
        // disposed when the model is cleared.
        untilCleared(retryPublisher.I()
                .c0(integer -> accounts)
                .P0(Schedulers.c())
                .p0(AndroidSchedulers.mainThread())
                .L0(accounts1 -> {
                    accountEntities.clear();
                    // An empty result leaves the list cleared and reports EMPTY rather than
                    // SUCCESS.
                    if (accounts1.isEmpty()) {
                        accountsNetworkState.m(ViewState.EMPTY);
                    } else {
                        accountEntities.addAll(accounts1);
                        accountsNetworkState.m(ViewState.SUCCESS);
                    }
                }, throwable -> accountsNetworkState.m(ViewState.failed(throwable))));
        // Sends the first event that starts the initial load; without it nothing loads until
        // reloadAccounts is called.
        sendRetryEvent();
    }

    @Override
    public void reloadAccounts() {
        sendRetryEvent();
    }

    /**
     * Pairs the given accounts with the cards fetched from the interactor.
     */
    protected Single<Pair<List<AccountEntity>, List<CardEntity>>> getCards(List<AccountEntity> accounts) {
        return accountsInteractor.getCards().u(cards -> new Pair<>(accounts, cards));
    }

    /**
     * By default the accounts pass through unchanged; subclasses can override this step for the
     * non-premium branch.
     */
    protected SingleTransformer<List<AccountEntity>, List<AccountEntity>> getCards() {
        return accounts -> accounts;
    }

}

/*
 * Holds the state of the account list screen. It loads a company's accounts, sorts them into fixed
 * groups (all, by account type, by currency, and negative rest) and exposes the accounts of the
 * selected group. Three inputs drive it: each item from retryPublisher starts a new load,
 * groupSubject holds the chosen group, and isShowZeroAccountsSubject says whether zero-balance
 * accounts are shown. onInit joins the three with combineLatest, so a change to any of them
 * re-sorts the latest load and refills groups and accounts. networkState then reports RUNNING, a
 * failure, EMPTY or SUCCESS.
 */
package ua.renlalix.cb.ui.statements_accounts;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.AccountStatementRepository;
import app.analytics.SessionClient;
import app.config.UserSession;
import app.dialog.MenuCallback;
import app.navigation2.ProfileAccountRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.payment.model.AccountGroup;

import io.reactivex.subjects.BehaviorSubject;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.Account24;
import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class StatementsAccountsViewModel extends AppViewModel {

    private final Company company;
    private final AccountStatementRepository privatService;
    private final ProfileAccountRouter rootRouter;
    private final UserSession userProfile;
    /**
     * Groups exposed to the UI. This list is cleared when a reload starts and replaced after each
     * sorting pass.
     */
    private final List<AccountGroup> groups = new ArrayList<>();
    /**
     * Accounts of the selected group, kept in an observable list so that bound views follow each
     * clear and refill.
     */
    private final ObservableList<Account24> accounts = new ObservableArrayList<>();
    private final BehaviorSubject<AccountGroup> groupSubject = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> isShowZeroAccountsSubject = BehaviorSubject.create();
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    /**
     * Keyed by typeAcc values and fixed bucket names. Insertion order sets the order of the
     * groups, with "all" first, and the constructor relies on that when it selects groups.get(0).
     */
    private final LinkedHashMap<String, AccountGroup> groupsMap;

    private final SessionClient analytics;

    public StatementsAccountsViewModel(Company company,
                                       AccountStatementRepository privatService,
                                       ProfileAccountRouter rootRouter,
                                       UserSession userProfile,
                                       MenuCallback menuCallback,
                                       SessionClient analytics) {
        // The AccountGroup objects created here are reused on every sorting pass: they are cleared
        // and refilled, never recreated.
        this.groupsMap = new LinkedHashMap<String, AccountGroup>() {{
            put("all", new AccountGroup(R.string.account_type_all));
            put("cur_acc", new AccountGroup(R.string.account_type_cur));
            put("dep_acc", new AccountGroup(R.string.account_type_dep));
            put("primary_currency", new AccountGroup(R.string.account_type_uah));
            put("foreign_currency", new AccountGroup(R.string.account_type_non_uah));
            put("other_acc", new AccountGroup(R.string.account_type_other));
            put("card_acc", new AccountGroup(R.string.account_type_card));
            put("credit", new AccountGroup(R.string.account_type_minus));
        }};

        this.company = company;
        this.privatService = privatService;
        this.rootRouter = rootRouter;
        this.userProfile = userProfile;
        this.analytics = analytics;

        // Sorting an empty list runs synchronously and yields all eight groups, empty, so the UI
        // has its groups and a selected "all" group before any data arrives.
        untilCleared(handleAccounts(Collections.emptyList(), false).subscribe(it -> {
            groups.addAll(it);
            setGroup(groups.get(0));
        }));

        // Only the statement menu item is tracked, reported under the name of its entry source.
        untilCleared(menuCallback.getEvents()
                .filter(entity -> entity.getId() == R.id.menu_id_statement)
                .subscribe(entity -> analytics.trackEvent(entity.getEntrySource().getName(), "Statements"))
        );
    }

    // Clears all groups, then sorts every account into the groups it belongs to.
    private Observable<ArrayList<AccountGroup>> handleAccounts(List<Account24> accounts, boolean showZeroAccounts) {
        // Because the same AccountGroup objects come back on every pass, the selected group stays
        // the same reference, and distinctUntilChanged does not treat a re-sort as a group change.
        return Observable.just(accounts)
                .doOnNext(list -> {
                    for (AccountGroup group : groupsMap.values()) {
                        group.clear();
                    }
                })
                .flatMapIterable(it -> it)
                .collectInto(groupsMap,
                        (result, item) -> {
                            // With hiding enabled, accounts whose rest minus hold equals zero are
                            // dropped from every group. A null hold counts as none, as in the
                            // account row; a null rest throws at this point.
                            if (!showZeroAccounts && (item.getHold() != null ? item.getRest().subtract(item.getHold()) : item.getRest()).floatValue() == 0) return;

                            // Each kept account goes into "all" and may also join a type group, a
                            // currency group and "credit".
                            result.get("all").addAccount(item);

                            String typeAcc = item.getTypeAcc();
                            if (typeAcc != null) {
                                // A typeAcc that is not a key in groupsMap adds the account to no
                                // type group.
                                AccountGroup group = result.get(typeAcc);
                                if (group != null) {
                                    group.addAccount(item);
                                }
                            }

                            String currency = item.getCurrency();
                            // Any currency other than exactly "UAH", null included, counts as
                            // foreign.
                            if ("UAH".equals(currency)) {
                                result.get("primary_currency").addAccount(item);
                            } else {
                                result.get("foreign_currency").addAccount(item);
                            }

                            // Credit is judged on rest alone, ignoring hold. Rest -5 goes to
                            // credit, while rest 10 with hold 20 does not, even though its row
                            // shows -10.
                            if (item.getRest().signum() == -1) {
                                result.get("credit").addAccount(item);
                            }
                        })
                .map(result -> new ArrayList<>(result.values()))
                .toObservable();
    }

    public ObservableList<Account24> getAccounts() {
        return accounts;
    }

    public Company getCompany() {
        return company;
    }

    public AccountGroup getGroup() {
        return groupSubject.getValue();
    }

    /**
     * Matches each group against the string that context resolves for getCapacity, so the result
     * depends on the context's resources. Returns null when no group has that name.
     */
    public AccountGroup getGroupByName(Context context, String group) {
        for (AccountGroup accountGroup : groups) {
            String groupName = context.getString(accountGroup.getCapacity());
            if (groupName.equals(group)) {
                return accountGroup;
            }
        }
        return null;
    }

    public Observable<AccountGroup> getGroupObservable() {
        // hide keeps callers from casting the result back to the subject and pushing values into
        // it.
        return groupSubject.hide();
    }

    public List<AccountGroup> getGroups() {
        return groups;
    }

    public Observable<Boolean> getIsShowZeroAccountsObservable() {
        return isShowZeroAccountsSubject.hide();
    }

    public LiveData<ViewState> getNetworkState() {
        return networkState;
    }

    public String getTitle() {
        return company.getName();
    }

    /**
     * Access is denied unless the company allows AccessAttr.EXTRACT; when access is denied, onInit
     * skips the first load.
     */
    public boolean isAccessDenied() {
        if (company.isAccessAllow_179(AccessAttr.EXTRACT)) {
            return false;
        }
        return true;
    }

    /**
     * Reads the stored choice through isKnownUser, keyed by company id, the same key that
     * setShowZeroAccounts writes with saveLogin.
     */
    public boolean isShowZeroAccounts() {
        return userProfile.isKnownUser(company.getId());
    }

    @Override
    protected void onInit() {
        super.onInit();
        // On the main thread, each retry signal clears the shown accounts and groups and marks the
        // state RUNNING before loading. switchMap drops a load still in flight when a new retry
        // arrives. A failed load posts a failure state and then completes empty, so the outer
        // stream survives and a later retry can load again.
        Observable<List<Account24>> retry = retryPublisher.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(integer -> {
                    accounts.clear();
                })
                .doOnNext(integer -> {
                    groups.clear();
                })
                .doOnNext(integer -> {
                    networkState.postValue(ViewState.RUNNING);
                })
                .switchMap(value -> privatService
                        .getAccounts(company)
                        .doOnError(throwable ->
                                networkState.postValue(ViewState.failed(throwable))
                        )
                        .onErrorResumeNext(Observable.empty())
                        .subscribeOn(Schedulers.io()));

        // The 100 ms debounce merges rapid group changes into one, and distinctUntilChanged skips
        // repeats of the same group object.
        Observable<AccountGroup> group = groupSubject.hide()
                .debounce(100, TimeUnit.MILLISECONDS)
                .distinctUntilChanged();
        Observable<Boolean> isShowZeroAccounts = isShowZeroAccountsSubject.hide()
                .debounce(100, TimeUnit.MILLISECONDS)
                .distinctUntilChanged();

        // combineLatest waits until a load, a group and the zero flag have each emitted once.
        // After that, a change to any of them re-sorts the latest loaded list. Without a retry, as
        // when access is denied, nothing here emits.
        untilCleared(Observable.combineLatest(
                retry,
                group,
                isShowZeroAccounts,
                Data::new
        ).observeOn(AndroidSchedulers.mainThread())
                .flatMap(data -> handleAccounts(data.getAccount24s(), data.getShowZeroAccounts())
                .doOnNext(result -> {
                    // Rebuilt from this pass's result so that getGroups matches the current
                    // filter.
                    groups.clear();
                    groups.addAll(result);
                })
                .map(result -> data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    this.accounts.clear();
                    // The group held in Data is the same object as in groupsMap, so it already
                    // contains the accounts just sorted, even though Data captured it before the
                    // pass.
                    this.accounts.addAll(data.getGroup().getAccounts());
                    // EMPTY covers both a company with no accounts and a filter that hides every
                    // account.
                    if (accounts.isEmpty()) {
                        networkState.setValue(ViewState.EMPTY);
                    } else {
                        networkState.setValue(ViewState.SUCCESS);
                    }
                }, throwable -> {
                    // An error here ends the combined stream; its message is shown through the
                    // router.
                    rootRouter.showMessage(throwable.getMessage());
                })
        );

        // Seeds the zero flag from storage, which also writes the same value back through
        // saveLogin.
        setShowZeroAccounts(isShowZeroAccounts());

        // The first load starts only when access is allowed.
        if (!isAccessDenied()) {
            sendRetryEvent();
        }
    }

    public void reloadAccounts() {
        sendRetryEvent();
    }

    public void setGroup(AccountGroup group) {
        // Compares by reference: setting the group already selected emits nothing.
        if (groupSubject.getValue() == group) return;

        groupSubject.onNext(group);
    }

    public void setShowZeroAccounts(boolean show) {
        // Emits before saving, so the list re-sorts with the new flag as the choice is stored for
        // this company.
        isShowZeroAccountsSubject.onNext(show);
        userProfile.saveLogin(company.getId(), show);
    }

    /**
     * Snapshot of one combineLatest emission: the latest loaded accounts, the selected group and
     * the zero flag.
     */
    private static class Data {

        private final List<Account24> account24s;
        private final AccountGroup group;
        private final Boolean isShowZeroAccounts;

        public Data(List<Account24> account24s, AccountGroup group, Boolean isShowZeroAccounts) {
            this.account24s = account24s;
            this.group = group;
            this.isShowZeroAccounts = isShowZeroAccounts;
        }

        public List<Account24> getAccount24s() {
            return account24s;
        }

        public AccountGroup getGroup() {
            return group;
        }

        public Boolean getShowZeroAccounts() {
            return isShowZeroAccounts;
        }
    }
}

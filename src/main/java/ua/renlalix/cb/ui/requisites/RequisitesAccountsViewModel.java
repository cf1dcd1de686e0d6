/*
 * Drives the requisites screen. It loads the current company's accounts, filters, sorts and fills
 * their balances, then splits them into titled groups. loadAccounts runs getAccountsForCard
 * through applyAccountsFilter, getBalances and handleAccounts, selects the first group and reports
 * progress on accountsNetworkState. loadRequisites follows one of two routes by currency and
 * delivers the resulting list through onLoadRequisiteEvent, with progress on
 * loadRequisitesNetworkState. All subscriptions are tied to the view model's lifetime through
 * untilCleared.
 */
package ua.renlalix.cb.ui.requisites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import network.api.FeaApi;

import app.config.CookieStore;
import app.config.SessionData;

import app.errors.ServerErrorTransformers;

import app.accounts2.AccountGroup;
import app.accounts2.AccountGroupMap;

import app.account2.CardAccountSource;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.rest.mapping.RequisiteAccountMapper;

import app.dialog.MenuCallback;

import app.navigation2.ProfileAccountRouter;

import okhttp3.ResponseBody;

import app.resources.ResourceProvider;

import retrofit2.Response;

import app.account.Privat24Api;
import app.account.FeaRepository;

import app.settings3.FallbackSource;

import app.analytics.SessionClient;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.RequisiteAccountEntity;
import ua.renlalix.cb.core.entity.RequisiteBankEntity;
import ua.renlalix.cb.core.entity.RequisiteEntity;
import ua.renlalix.cb.core.entity.RequisiteInnerEntity;
import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.utils.rest.models.Company;

import app.livedata.SingleLiveEvent;

import app.util2.CardNumberUtils;

public class RequisitesAccountsViewModel extends AppViewModel {

    private final ProfileAccountRouter router;
    private final ModuleChannelBridge flutterModuleEngine;
    private final CardAccountSource accountsInteractor;
    private final ResourceProvider resProvider;
    private final Privat24Api privat24Service;
    private final FeaRepository feaService;
    private final FeaApi feaApi;
    private final ServerErrorTransformers ecpErrorHandler;
    private final CookieStore cookieStore;
    private final SessionClient analytics;
    private final SessionData config;
    /**
     * Created once in the constructor from the company id at that moment, so a later change of
     * current company does not reach it. getRequisites wraps every SWIFT requisites request in its
     * fetch.
     */
    private final FallbackSource<ResponseBody> swiftSessionInteractor;

    private final MutableLiveData<ViewState> accountsNetworkState = new MutableLiveData<>();
    private final MutableLiveData<AccountGroup> accountsGroup = new MutableLiveData<>();
    private final MutableLiveData<ViewState> loadRequisitesNetworkState = new MutableLiveData<>();
    private final SingleLiveEvent<List<RequisiteEntity>> onLoadRequisiteEvent = new SingleLiveEvent<>();

    /**
     * The requisites request in flight, kept so disposeLoadRequisites can cancel it; null when
     * none is running.
     */
    private Disposable loadRequisitesDisposable;

    /**
     * Replaced by each successful load, even with an empty list, and left unchanged when a load
     * fails.
     */
    private List<AccountGroup> accountsGroups = new ArrayList<>();

    public RequisitesAccountsViewModel(ProfileAccountRouter router,
                                       ModuleChannelBridge flutterModuleEngine,
                                       CardAccountSource interactor,
                                       ResourceProvider resProvider,
                                       Privat24Api privat24Service,
                                       FeaRepository feaService,
                                       MenuCallback openMenuEventPipelines,
                                       FeaApi feaApi,
                                       ServerErrorTransformers ecpErrorHandler,
                                       CookieStore cookieStore,
                                       SessionClient analytics,
                                       SessionData config) {
        this.router = router;
        this.flutterModuleEngine = flutterModuleEngine;
        this.accountsInteractor = interactor;
        this.resProvider = resProvider;
        this.privat24Service = privat24Service;
        this.feaService = feaService;
        this.feaApi = feaApi;
        this.ecpErrorHandler = ecpErrorHandler;
        this.cookieStore = cookieStore;
        this.analytics = analytics;
        this.config = config;

        // Only this subscription is kept, not the MenuCallback. Each time the
        // R.id.menu_id_requisites menu item fires, it sends the entry source's name and "Details"
        // to analytics.
        untilCleared(openMenuEventPipelines.events()
                .filter(menu -> menu.getId() == R.id.menu_id_requisites)
                .subscribe(e -> analytics.trackEvent(e.getEntrySource().getName(), "Details"))
        );

        this.swiftSessionInteractor = feaService
                .createSwiftStream(flutterModuleEngine.getCurrentCompany().getId());
    }

    @Override
    protected void onInit() {
        // Clears the stored cookie under this key on every init, before the account load is
        // started.
        cookieStore.removeKey("P24FEA_Swift");
        loadAccounts();
    }

    /**
     * The allowed state codes and the offline flag are read once, when the transformer is built,
     * not for each emission. Companies with either customer restriction type accept five codes;
     * all others accept only "a".
     */
    private SingleTransformer<List<AccountEntity>, List<AccountEntity>> applyAccountsFilter() {
        // numbers of accounts for sorting
        List<String> customSort = Arrays.asList("2600", "2650", "2620");

        List<String> availableAccounts;
        if (getCompany().isCustomerRestrictTypeA() || getCompany().isCustomerRestrictTypeB())
            availableAccounts = Arrays.asList("a", "b", "l", "t", "i");
        else
            availableAccounts = Collections.singletonList("a");

        final boolean isOffline = config.isOffline();

        return p -> p.flatMap(list -> Observable.fromIterable(list)
                // Фільтруємо рахунки по типу
                .filter(entity -> availableAccounts.contains(entity.getAccountState()))
                // Залишаємо лише рахунки зі станом "1"
                .filter(entity -> "1".equals(entity.getState()))
                // Рахунки з маскою 2603 не показуємо
                .filter(entity -> !"2603".equals(entity.getAccountMask()))
                // Відображаємо лише UAH рахунки, якщо знаходимось у Offline
                .filter(entity -> !isOffline || entity.getCurrency().equals("UAH"))
                // Сортуємо список рахунків
                .toSortedList((accountLeft, accountRight) -> {
                    // A mask found in customSort ranks by its position, and any other mask ranks
                    // as MAX_VALUE, so unlisted masks compare equal. Example: masks 2620, 9999 and
                    // 2600 get ranks 2, MAX_VALUE and 0, and sort to 2600, 2620, 9999.
                    int leftIndex, rightIndex;

                    leftIndex = customSort.indexOf(accountLeft.getAccountMask());
                    if (leftIndex == -1) leftIndex = Integer.MAX_VALUE;

                    rightIndex = customSort.indexOf(accountRight.getAccountMask());
                    if (rightIndex == -1) rightIndex = Integer.MAX_VALUE;

                    return Double.compare(leftIndex, rightIndex);
                })
                .subscribeOn(Schedulers.computation())
        );
    }

    /**
     * With VIEWING_PAYMENT access, the interactor's transformer for the company fills the amounts.
     * Without it, each amount becomes the placeholder "-", which handleAccounts does not count as
     * negative.
     */
    private SingleTransformer<List<AccountEntity>, List<AccountEntity>> getBalances() {
        if (getCompany().isAccessAllow_179(AccessAttr.VIEWING_PAYMENT)) {
            return accountsInteractor.transformAccountsForCard(getCompany().getId());
        } else {
            return p -> p.flatMap(accounts -> Observable.fromIterable(accounts)
                    .map(item -> {
                        item.setAmount("-");
                        return item;
                    })
                    .toList()
            );
        }
    }

    public void reloadAccounts() {
        loadAccounts();
    }

    /**
     * Filtering runs before getBalances, so only accounts that passed the filter get amounts, and
     * grouping runs on the final amounts. doOnSubscribe posts RUNNING. The outcome is EMPTY for no
     * groups, SUCCESS after posting the first group as the selection, or failed(throwable).
     */
    protected void loadAccounts() {
        untilCleared(accountsInteractor.getAccountsForCard(getCompany().getId())
                .compose(applyAccountsFilter())
                .compose(getBalances())
                .flatMap(this::handleAccounts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> accountsNetworkState.postValue(ViewState.RUNNING))
                .subscribe(items -> {
                    this.accountsGroups = items;
                    if (items.isEmpty()) {
                        accountsNetworkState.postValue(ViewState.EMPTY);
                    } else {
                        accountsGroup.postValue(items.get(0));
                        accountsNetworkState.postValue(ViewState.SUCCESS);
                    }
                }, throwable -> accountsNetworkState.postValue(ViewState.failed(throwable))));
    }

    /**
     * Every account goes into the all and cur groups, then into the UAH or non-UAH group by
     * currency. Groups are sorted by their title's position in order; a title missing from order
     * gets index -1 and sorts first.
     */
    private Single<List<AccountGroup>> handleAccounts(List<AccountEntity> accounts) {

        List<String> order = Arrays.asList(
                resProvider.getString(R.string.account_type_all),
                resProvider.getString(R.string.account_type_cur),
                resProvider.getString(R.string.account_type_uah),
                resProvider.getString(R.string.account_type_non_uah),
                resProvider.getString(R.string.account_type_minus)
        );
        return Observable.fromIterable(accounts)
                .subscribeOn(Schedulers.computation())
                .collectInto(new AccountGroupMap(true), (groupMap, account) -> {
                    // Add account into general group
                    groupMap.add(resProvider.getString(R.string.account_type_all), account);
                    // Add account into the account_type_cur group
                    groupMap.add(resProvider.getString(R.string.account_type_cur), account);

                    // Put UAH account
                    if ("UAH".equals(account.getCurrency())) {
                        groupMap.add(resProvider.getString(R.string.account_type_uah), account);
                    } else {
                        groupMap.add(resProvider.getString(R.string.account_type_non_uah), account);
                    }

                    // Balance less then 0
                    if (account.getAmount().startsWith("-") && account.getAmount().length() > 1) {
                        groupMap.add(resProvider.getString(R.string.account_type_minus), account);
                    }
                })
                .map(groupMap -> new ArrayList<>(groupMap.values()))
                .flatMap(list -> Observable.fromIterable(list)
                        .toSortedList((left, right) -> Integer.compare(order.indexOf(left.getTitle()), order.indexOf(right.getTitle())))
                );
    }

    /**
     * Lets the UI change the selected group; setValue requires the main thread.
     */
    public void setAccountsGroup(AccountGroup accountsGroup) {
        this.accountsGroup.setValue(accountsGroup);
    }

    public List<AccountGroup> getAccountsGroups() {
        return accountsGroups;
    }

    public LiveData<AccountGroup> getAccountsGroup() {
        return accountsGroup;
    }

    public LiveData<ViewState> getAccountsNetworkState() {
        return accountsNetworkState;
    }

    public LiveData<ViewState> getLoadRequisitesNetworkState() {
        return loadRequisitesNetworkState;
    }

    public SingleLiveEvent<List<RequisiteEntity>> getOnLoadRequisiteEvent() {
        return onLoadRequisiteEvent;
    }

    /**
     * Cancels the earlier request first, so only the latest account's requisites reach
     * onLoadRequisiteEvent.
     */
    public void loadRequisites(AccountEntity account) {
        disposeLoadRequisites();

        if ("UAH".equals(account.getCurrency())) {
            // UAH needs a single call: the value from findBankName for the account's MFO is
            // combined with the account data and getCrfOrZero into one RequisiteInnerEntity.
            loadRequisitesDisposable = privat24Service.findBankName(account.getMfo(), getCompany().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> loadRequisitesNetworkState.postValue(ViewState.RUNNING))
                    .doFinally(() -> loadRequisitesNetworkState.postValue(ViewState.SUCCESS))
                    .subscribe(iban -> {

                        RequisiteInnerEntity requisiteUAHEntity = new RequisiteInnerEntity(
                                account.getName(),
                                getCompany().getCrfOrZero(),
                                account.getNumber(),
                                iban,
                                account.getMfo()
                        );
                        onLoadRequisiteEvent.setValue(Collections.singletonList(requisiteUAHEntity));

                    }, e -> router.showMessage(e.getMessage()));

        } else {

            loadRequisitesDisposable = feaService.fetchSwiftRequisites()
                    .flatMap(header -> {
                        List<RequisiteBankEntity> curRequisites = header.getCurrency().get(account.getCurrency());

                        // A currency missing from the header still delivers an empty list to the
                        // event.
                        if (curRequisites == null) {
                            return Observable.just(Collections.<RequisiteEntity>emptyList());
                        }

                        String accountNumber = account.getNumber();
                        String currency = account.getCurrency();

                        if (CardNumberUtils.isCardNumberFormat(accountNumber)) {
                            accountNumber = CardNumberUtils.extractAccountTail(accountNumber);
                        }

                        // Which bank details are shown depends on the currency
                        for (RequisiteBankEntity entity : curRequisites) {
                            entity.setImmediateBankInfoNeedShow("RUR".equals(currency) || "CZK".equals(currency));
                            entity.setImmediateBankAccountNeedShow("RUR".equals(currency));
                        }

                        return getRequisites(accountNumber, currency)
                                .map(swiftRequisitesEntity -> {
                                    swiftRequisitesEntity.setBankName(header.getBankName());
                                    swiftRequisitesEntity.setBankSwiftCode(header.getSwiftCode());

                                    // The account's own requisites come first, carrying the
                                    // header's bank name and SWIFT code, followed by the
                                    // currency's bank entries.
                                    final List<RequisiteEntity> requisiteEntities = new ArrayList<>();
                                    requisiteEntities.add(swiftRequisitesEntity);
                                    requisiteEntities.addAll(curRequisites);
                                    return requisiteEntities;
                                });
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> loadRequisitesNetworkState.postValue(ViewState.RUNNING))
                    .doFinally(() -> loadRequisitesNetworkState.postValue(ViewState.SUCCESS))
                    .subscribe(onLoadRequisiteEvent::setValue, e -> router.showMessage(e.getMessage()));
        }

        untilCleared(loadRequisitesDisposable);
    }

    /**
     * Applies the default server-error transformer after the session fetch. A null HTTP body fails
     * the stream, since RxJava 2 map does not accept null.
     */
    public Observable<RequisiteAccountEntity> getRequisites(String account, String currency) {
        return swiftSessionInteractor.fetch(
                feaApi.getSwiftRequisites(account, currency, getCompany().getId())
                        .map(Response::body)
                        .map(response -> new RequisiteAccountMapper().map(response))
        ).compose(ecpErrorHandler.defaultTransformer());
    }

    public void disposeLoadRequisites() {
        // Nulling the field makes a repeated call a no-op.
        if (loadRequisitesDisposable != null) {
            loadRequisitesDisposable.dispose();
            loadRequisitesDisposable = null;
        }
    }

    /**
     * Read fresh on every call, so filters, access checks and request ids use the company current
     * at that moment.
     */
    public Company getCompany() {
        return flutterModuleEngine.getCurrentCompany();
    }
}

/*
 * Serves deposit and account data by wrapping the deposit API and the accounts API. Three
 * in-memory caches, for archive deposits, current deposits and rates by currency, are filled by
 * the first successful request and reset by the invalidate methods or clear. getDeposits waits for
 * both the deposit list and the rates, assigns refill sums, caches the unfiltered list and filters
 * a copy by type on each call; the synchronous refill and withdraw lists read that cache.
 * getAccounts keeps active accounts with allowed masks, sorts them by mask, then loads each
 * balance in parallel.
 */
package app.melsatra;

import data.repository.DepositsStorage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositInfoEntity;
import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.core.entity.DepositSignerEntity;
import ua.renlalix.cb.core.entity.DepositStatementEntity;
import ua.renlalix.cb.core.entity.DepositTypeEntity;
import ua.renlalix.cb.core.entity.DepositsType;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.data.network.mappers.DepositTypeMapper;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import api.AccountsApi;
import io.reactivex.schedulers.Schedulers;

public class DepositRepository implements DepositsStorage {
    private final domain.DepositRepository api;
    private final AccountsApi accountService;
    private final DepositTypeMapper mapper;
    private List<DepositEntity> cachedDeposits;
    /**
     * Unfiltered current deposits; getDepositsForWithdraw and getDepositsForRefill return empty
     * lists until getDeposits has succeeded.
     */
    private List<DepositEntity> deposits;
    private Map<CurrencyEntity, List<DepositRatesEntity>> ratesByCurrency;

    public DepositRepository(domain.DepositRepository api, AccountsApi accountService, DepositTypeMapper mapper) {
        this.api = api;
        this.accountService = accountService;
        this.mapper = mapper;
    }

    /**
     * Returns the deposit list as it is; through zipWith it is emitted only after loadRates has
     * also succeeded, which fills ratesByCurrency if it was empty.
     */
    private static List<DepositEntity> mergeDeposits(List deposits, Map ratesMap) throws Exception {
        return deposits;
    }

    @Override
    public Single<Boolean> createDeposit(Map<String, String> map) {
        return api.save(map);
    }

    @Override
    public Single<Boolean> refillDeposit(Map<String, String> map) {
        return api.replenish(map);
    }

    @Override
    public Single<List<DepositEntity>> getArchiveDeposits() {
        // Cached only after a successful request; invalidateArchiveDeposits forces a refetch.
        return cachedDeposits != null ? Single.just(cachedDeposits) :
                api.getDeposits()
                        .doOnSuccess(list -> setCachedDeposits(list));
    }

    @Override
    public void clear() {
        // Drops all three caches, so the next deposit, archive or rates request goes to the API.
        invalidateDeposits();
        invalidateArchiveDeposits();
        invalidate();
    }

    @Override
    public Single<Boolean> requestWithdraw(Map<String, String> map) {
        return api.withdraw(map);
    }

    @Override
    public Single<List<DepositSignerEntity>> getSigners() {
        return api.getSigners();
    }

    @Override
    public Single<String> getDepositOrderDocument(String orderId) {
        return api.getDocumentText(orderId);
    }

    @Override
    public Single<Map<CurrencyEntity, List<DepositRatesEntity>>> loadRates() {
        // invalidate clears this map in place before dropping it, so a map emitted earlier loses
        // its entries too.
        return ratesByCurrency != null ? Single.just(ratesByCurrency) :
                api.getDepositRates()
                        .doOnSuccess(map -> setRates(map));
    }

    @Override
    public Single<List<AccountEntity>> getAccounts() {
        // Filtering and sorting run before balances are loaded, so balances are requested only for
        // the accounts that are kept.
        return accountService.getAccounts()
                .compose(accountMaskFilter())
                .compose(accountsPipeline());
    }

    @Override
    public Single<List<DepositEntity>> getDeposits(DepositsType depositsType) {
        // If either the list request or the rates request fails, the whole Single fails and
        // nothing is cached.
        Single single = deposits != null ? Single.just(deposits) :
                api.getDepositList()
                        .zipWith(loadRates(), (list, map) -> mergeDeposits(list, map))
                        .doOnSuccess(list -> setDeposits(list));
        // Filtering builds a new list on each call, so the cache keeps every type and can serve
        // other DepositsType values.
        return single.map((Function<List, List>) list -> filterByType(depositsType, list));
    }

    @Override
    public void invalidate() {
        if (ratesByCurrency != null) {
            ratesByCurrency.clear();
            ratesByCurrency = null;
        }
    }

    @Override
    public ArrayList<DepositEntity> getDepositsForWithdraw() {
        ArrayList<DepositEntity> arrayList = new ArrayList<>();
        if (deposits != null) {
            for (DepositEntity depositEntity : deposits) {
                if (depositEntity.isPartWithdrawAvailable()) {
                    arrayList.add(depositEntity);
                }
            }
        }
        return arrayList;
    }

    @Override
    public Single<Boolean> signDepositOrder(String branch, String refId) {
        // A branch that is not a decimal long makes parseLong throw right here, before any Single
        // is returned.
        return api.signOrder(Long.parseLong(branch), refId);
    }

    @Override
    public Single<DepositEntity> getDeposit(DepositEntity deposit) {
        // The fetched info is written into the passed entity, and that same entity is emitted
        // rather than a copy.
        return api.getDepositInfo(deposit.getBranch(), deposit.getReferenceId(), deposit.getType().name())
                .map(info -> applyDepositInfo(deposit, info));
    }

    @Override
    public ArrayList<DepositEntity> getDepositsForRefill() {
        ArrayList<DepositEntity> arrayList = new ArrayList<>();
        if (deposits != null) {
            for (DepositEntity depositEntity : deposits) {
                if (depositEntity.isRefillAvailable()) {
                    arrayList.add(depositEntity);
                }
            }
        }
        return arrayList;
    }

    @Override
    public Single<Boolean> closeDeposit(DepositEntity depositEntity, String signerId) {
        // The mapper turns the deposit type back into a deal type string for the API call.
        String dealType = mapper.reverseMap(depositEntity.getType());
        return api.closeDeposit(depositEntity.getReferenceId(), dealType, depositEntity.getBranch(), signerId);
    }

    @Override
    public void invalidateArchiveDeposits() {
        // The cached list is emptied in place before being dropped, and it is the same list
        // getArchiveDeposits emitted.
        if (cachedDeposits != null) {
            cachedDeposits.clear();
            cachedDeposits = null;
        }
    }

    @Override
    public Single<Boolean> longateDeposit(DepositEntity depositEntity, Date date) {
        String dealType = mapper.reverseMap(depositEntity.getType());
        return api.updateDeposit(depositEntity.getReferenceId(), dealType, depositEntity.getBranch(), depositEntity.getCapitalizePercents(), date);
    }

    @Override
    public Single<List<DepositStatementEntity>> getStatements(String depositAccountNumber, String accountNumber, PeriodEntity periodEntity) {
        return api.getStatements(depositAccountNumber, accountNumber, periodEntity.getStart(), periodEntity.getEnd());
    }

    @Override
    public DepositRatesEntity getRates(CurrencyEntity currencyEntity, DepositTypeEntity depositTypeEntity) {
        // Returns null when rates are not loaded, the currency has no entry or no rate has the
        // same type; otherwise returns the first match in that currency's list.
        if (ratesByCurrency != null) {
            List<DepositRatesEntity> currencyRates = ratesByCurrency.get(currencyEntity);
            if (currencyRates != null) {
                for (DepositRatesEntity rateEntity : currencyRates) {
                    if (rateEntity.getDepositTypeEntity() == depositTypeEntity) {
                        return rateEntity;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void invalidateDeposits() {
        if (deposits != null) {
            deposits.clear();
            deposits = null;
        }
    }

    @Override
    public Single<List<DepositOrderEntity>> getOrders(Date fromDate, Date toDate) {
        // Dates are sent as milliseconds since the epoch.
        return api.getOrders(fromDate.getTime(), toDate.getTime());
    }

    protected SingleTransformer<List<AccountEntity>, List<AccountEntity>> accountsPipeline() {
        return single -> loadAccountAmountsAsync(single);
    }

    /**
     * A failed balance request becomes the text -, so one account cannot fail the whole list; the
     * amount is written onto the entity, and each request runs on the io scheduler.
     */
    private ObservableSource loadAccountAmount(AccountEntity account) throws Exception {
        return accountService.getBalance(account.getNumber())
                .onErrorReturnItem("-")
                .doOnSuccess(amount -> account.setAmount(amount))
                .map(amount -> withAmount(account, amount))
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    private SingleSource loadAccountAmounts(List<AccountEntity> accounts) throws Exception {
        // concatMapEager subscribes to every balance request at once but emits results in source
        // order, so the sorted account order is kept.
        return Observable.fromIterable(accounts)
                .concatMapEager(account -> loadAccountAmount(account))
                .toList()
                .subscribeOn(Schedulers.computation());
    }

    private SingleSource loadAccountAmountsAsync(Single single) {
        return single.flatMap((Function<List, SingleSource>) accounts -> loadAccountAmounts(accounts));
    }

    private static boolean containsMask(List masks, AccountEntity entity) throws Exception {
        return masks.contains(entity.getAccountMask());
    }

    private static boolean isStateOne(AccountEntity entity) throws Exception {
        return "1".equals(entity.getState());
    }

    private static boolean isActiveAccount(AccountEntity account) throws Exception {
        return "a".equals(account.getAccountState());
    }

    /**
     * An account whose mask is not in the list gets Integer.MAX_VALUE and sorts last. With masks
     * [2600, 2650], an account with mask 2650 gets 1 and one with 2600 gets 0, so the 2600 account
     * comes first.
     */
    private static int compareByMask(List masks, AccountEntity first, AccountEntity second) {
        int firstIndex = masks.indexOf(first.getAccountMask());
        int firstOrder = firstIndex == -1 ? Integer.MAX_VALUE : firstIndex;
        int secondIndex = masks.indexOf(second.getAccountMask());
        int secondOrder = secondIndex == -1 ? Integer.MAX_VALUE : secondIndex;
        return Double.compare(firstOrder, secondOrder);
    }

    protected SingleTransformer<List<AccountEntity>, List<AccountEntity>> accountMaskFilter() {
        // Both lists hold the same masks, so every account that passes the mask filter is found by
        // compareByMask.
        List<String> availableMasks = Arrays.asList("2600", "2650");
        List<String> displayMasks = Arrays.asList("2600", "2650");
        return single -> filterAccountsAsync(displayMasks, availableMasks, single);
    }

    private static SingleSource filterAccountsAsync(List displayMasks, List availableMasks, Single single) {
        return single.flatMap((Function<List, SingleSource>) accounts -> filterAccounts(displayMasks, availableMasks, accounts));
    }

    private static SingleSource filterAccounts(List displayMasks, List availableMasks, List<AccountEntity> accounts) throws Exception {
        // An account is kept only if its account state is a, its state is 1 and its mask is in
        // displayMasks.
        return Observable.fromIterable(accounts)
                .filter(account -> isActiveAccount(account))
                .filter(account -> isStateOne(account))
                .filter(account -> containsMask(displayMasks, account))
                .toSortedList((first, second) -> compareByMask(availableMasks, first, second))
                .subscribeOn(Schedulers.computation());
    }

    private void setDeposits(List deposits) throws Exception {
        this.deposits = deposits;
        // Refill sums are set on the same objects the cache holds, so cached entries carry them.
        applyRefillSums(deposits);
    }

    private void applyRefillSums(List<DepositEntity> deposits) {
        for (DepositEntity deposit : deposits) {
            // DSM, DTP and DTC deposits get a refill sum of 10 and DSI deposits get 1; other types
            // keep whatever sum they had.
            DepositTypeEntity[] isChild = {DepositTypeEntity.DSM, DepositTypeEntity.DTP, DepositTypeEntity.DTC};
            if (Arrays.asList(isChild).contains(deposit.getType())) {
                deposit.setRefillSum(new BigDecimal(10));
            } else if (deposit.getType() == DepositTypeEntity.DSI) {
                deposit.setRefillSum(new BigDecimal(1));
            }
        }
    }

    private static List filterByType(DepositsType depositsType, List deposits) throws Exception {
        List filtered = new ArrayList();
        for (Object obj : deposits) {
            DepositEntity deposit = (DepositEntity) obj;
            if (depositsType.isPresent(deposit)) {
                filtered.add(deposit);
            }
        }
        return filtered;
    }

    private void setCachedDeposits(List deposits) throws Exception {
        cachedDeposits = deposits;
    }

    /**
     * Copies the refill, partial withdraw and close-today flags from the info onto the deposit, so
     * getDepositsForRefill and getDepositsForWithdraw reflect them when the passed deposit is one
     * of the cached entries.
     */
    private static DepositEntity applyDepositInfo(DepositEntity depositEntity, DepositInfoEntity infoEntity) throws Exception {
        depositEntity.setInfoEntity(infoEntity);
        depositEntity.setRefillAvailable(infoEntity.isCanRefill());
        depositEntity.setPartWithdrawAvailable(infoEntity.isCanWithdraw());
        depositEntity.setCanCloseToday(infoEntity.isCanCloseToday());
        return depositEntity;
    }

    private void setRates(Map rates) throws Exception {
        ratesByCurrency = rates;
    }

    /**
     * The amount was already set on the entity in loadAccountAmount, so the same entity is
     * returned.
     */
    private static AccountEntity withAmount(AccountEntity entity, String amount) throws Exception {
        return entity;
    }
}

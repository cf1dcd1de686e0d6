/*
 * Serves card and account lists from AccountsApi and adds balances through SingleTransformers that
 * callers compose onto those lists. Per-company account lists go through one shared observable
 * kept in the account cache. Plain card and account lists are fetched anew on every subscription.
 * The balance transformers make one balance request per account and write the result into the same
 * entity objects.
 */
package accounts;

import java.util.List;

import api.AccountsApi;
import app.config.AccountCache;
import app.config.CompanySession;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CardEntity;

/**
 * Loads cards and accounts from the server. A company's account list is kept in the account
 * cache, so the company's screens share one request. The transformers fill in balances.
 */
public class AccountRepositoryImpl implements AccountRepository {

    private final AccountsApi api;
    private final CompanySession companySession;
    private final AccountCache cache;

    public AccountRepositoryImpl(AccountsApi api, CompanySession companySession, AccountCache cache) {
        this.api = api;
        this.companySession = companySession;
        this.cache = cache;
    }

    @Override
    public Single<List<CardEntity>> getCards() {
        return api.getCards();
    }

    @Override
    public Single<List<AccountEntity>> getAccounts() {
        return api.getAccounts();
    }

    /** The accounts of the given company (callers pass its id). */
    @Override
    public Single<List<AccountEntity>> getAccountsForCard(String companyId) {
        // The first call for a company stores a replaying observable in the cache. Later calls
        // reuse that observable and its list, even while the first request is still running. On
        // error the entry is removed; without this, cache() would replay the failure forever. A
        // success stays cached until something else clears the map.
        return cache.getAccountsByKey()
                .computeIfAbsent(companyId, id -> api.getAccountsFor(id).toObservable().cache())
                .firstOrError()
                .doOnError(e -> cache.getAccountsByKey().remove(companyId));
    }

    /** Sets each account's balance as the given company sees it. */
    @Override
    public SingleTransformer<List<AccountEntity>, List<AccountEntity>> transformAccountsForCard(String companyId) {
        // concatMapSingle asks for balances one account at a time and keeps the list order. An
        // empty list yields an empty list. One failed balance fails the whole result.
        return upstream -> upstream.flatMap(accounts -> Observable.fromIterable(accounts)
                .concatMapSingle(account -> api.getAccountBalance(account.getNumber(), companyId)
                        .map(amount -> withAmount(account, amount)))
                .toList());
    }

    /** Sets each account's balance. */
    @Override
    public SingleTransformer<List<AccountEntity>, List<AccountEntity>> transformAllAccounts() {
        // Same sequence as above, but using the balance call that takes no company id.
        return upstream -> upstream.flatMap(accounts -> Observable.fromIterable(accounts)
                .concatMapSingle(account -> api.getBalance(account.getNumber())
                        .map(amount -> withAmount(account, amount)))
                .toList());
    }

    /** Sets each account's balance for the current company. */
    @Override
    public SingleTransformer<List<AccountEntity>, List<AccountEntity>> transformDefaultAccounts() {
        // The company id is read when this transformer is built, not when it is subscribed. A
        // later company switch therefore does not affect a transformer that already exists.
        return transformAccountsForCard(companySession.getCompanyId());
    }

    /**
     * Mutates and returns the same entity, so any list the caller already holds sees the new
     * amount too.
     */
    private static AccountEntity withAmount(AccountEntity account, String amount) {
        account.setAmount(amount);
        return account;
    }
}

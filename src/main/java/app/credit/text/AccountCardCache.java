/*
 * Holds two in-memory maps from string keys to Observables of account lists and of card lists. The
 * getters return the maps themselves, so callers read and write them directly.
 */
package app.credit.text;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AccountCache;
import io.reactivex.Observable;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CardEntity;

public class AccountCardCache implements AccountCache {

    private final Map<String, Observable<List<AccountEntity>>> accountsByKey = new HashMap<>();
    private final Map<String, Observable<List<CardEntity>>> cardsByKey = new HashMap<>();

    @Override
    public Map<String, Observable<List<AccountEntity>>> getAccountsByKey() {
        return accountsByKey;
    }

    @Override
    public Map<String, Observable<List<CardEntity>>> getCardsByKey() {
        return cardsByKey;
    }

    @Override
    public void clear() {
        // Empties both maps together, so any key then misses in both.
        accountsByKey.clear();
        cardsByKey.clear();
    }
}

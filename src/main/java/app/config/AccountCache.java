/*
 * Declares a cache that keeps account lists and card lists as observables under string keys, and a
 * way to clear it.
 */
package app.config;

import java.util.List;
import java.util.Map;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CardEntity;

import io.reactivex.Observable;

public interface AccountCache {
    Map<String, Observable<List<AccountEntity>>> getAccountsByKey();

    void clear();

    Map<String, Observable<List<CardEntity>>> getCardsByKey();

}

/*
 * Store of action lists keyed by both a code and a user phone, so users of the same company keep
 * separate lists; clear takes no key.
 */
package domain;

import java.util.List;

import io.reactivex.Single;

import ua.renlalix.cb.core.entity.CompanyActionEntity;

/**
 * The company's action labels (quick actions) per user, cached and kept in order (implemented by
 * app.melsatra.CompanyActionRepository).
 */
public interface CompanyActionsStorage {

    void clear();

    Single<List<CompanyActionEntity>> getActions(String code, String userPhone);

    /**
     * forceFromCache and orderFromServer control the source and the order of the list.
     */
    Single<List<CompanyActionEntity>> fetchActions(String code, String userPhone, boolean forceFromCache, List<Integer> orderFromServer);

    Single<Boolean> updateActions(String code, String userPhone, List<CompanyActionEntity> list);
}

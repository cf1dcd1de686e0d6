/*
 * Keeps company action records in memory per code for offline mode, ignoring clientId and isAdmin.
 * validateActions stores a list, and the cached and remote loads read it back and pass it through
 * the base class filtering or sorting.
 */
package app.actions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.renlalix.cb.core.entity.AppActionItem;
import ua.renlalix.cb.core.entity.CompanyActionEntity;

import io.reactivex.Single;

import company.actions.JalvoTorService;

public class InMemoryActionsRepository extends BaseActionsRepository implements JalvoTorService {
    /**
     * Holds the caller's list by reference, so adding defaults to an empty stored list during a
     * load changes the stored entry too.
     */
    private final Map<String, List<CompanyActionEntity>> cachedEntities = new HashMap<>();

    public InMemoryActionsRepository(ActionsProvider actionsProvider) {
        super(actionsProvider);
    }

    @Override
    public void refresh() {
        // nothing
    }

    private Single<List<CompanyActionEntity>> findCachedEntities(String code) {
        List<CompanyActionEntity> actions = cachedEntities.get(code);
        if (actions != null) {
            return Single.just(actions);
        }

        // An unknown code yields a fresh empty list, which the base methods fill with defaults.
        return Single.just(new ArrayList<>());
    }

    @Override
    public Single<List<AppActionItem>> loadActions(String code, String clientId) {
        // Never reads the cache, so it always returns the default tiles that pass the enabled
        // filter.
        return Single.just(new ArrayList<CompanyActionEntity>())
                .map(this::filterEnabledActions);
    }

    @Override
    public Single<Boolean> validateActions(String code, String clientId, List<CompanyActionEntity> actions) {
        cachedEntities.put(code, actions);
        return Single.just(true);
    }

    @Override
    public Single<List<AppActionItem>> loadActionsCached(String code, String clientId, boolean isAdmin) {
        return findCachedEntities(code).map(this::filterEnabledActions);
    }

    @Override
    public Single<List<AppActionItem>> loadActionsRemote(String code, String clientId, boolean isAdmin) {
        return findCachedEntities(code).map(this::sortActions);
    }
}

package app.actions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.renlalix.cb.core.entity.AppActionItem;
import ua.renlalix.cb.core.entity.CompanyActionEntity;

import ub.p_2;

import company.actions.JalvoTorService;

/**
 * Offline repository: the company lists are kept only in this instance's map, keyed by code, and
 * are lost when it is dropped.
 */
public class InMemoryActionsRepository extends BaseActionsRepository implements JalvoTorService {
    private final Map<String, List<CompanyActionEntity>> cachedEntities = new HashMap<>();

    public InMemoryActionsRepository(ActionsProvider actionsProvider) {
        super(actionsProvider);
    }

    @Override
    public void refresh() {
        // nothing
    }

    /**
     * A missing code gives a new empty list, so the caller's default fill never writes into the
     * map. A cached list is passed itself, so an empty cached list is filled in place.
     */
    private p_2<List<CompanyActionEntity>> findCachedEntities(String code) {
        List<CompanyActionEntity> actions = cachedEntities.get(code);
        if (actions != null) {
            return p_2.t(actions);
        }

        return p_2.t(new ArrayList<>());
    }

    @Override
    public p_2<List<AppActionItem>> loadActions(String code, String clientId) {
        // Always starts from an empty list, so offline this gives the enabled defaults whatever
        // the code or client.
        return p_2.t(new ArrayList<CompanyActionEntity>())
                .u(this::filterEnabledActions);
    }

    @Override
    public p_2<Boolean> validateActions(String code, String clientId, List<CompanyActionEntity> actions) {
        // Stores the caller's list without copying and always reports success; clientId is
        // ignored.
        cachedEntities.put(code, actions);
        return p_2.t(true);
    }

    @Override
    public p_2<List<AppActionItem>> loadActionsCached(String code, String clientId, boolean isAdmin) {
        return findCachedEntities(code).u(this::filterEnabledActions);
    }

    @Override
    public p_2<List<AppActionItem>> loadActionsRemote(String code, String clientId, boolean isAdmin) {
        return findCachedEntities(code).u(this::sortActions);
    }
}

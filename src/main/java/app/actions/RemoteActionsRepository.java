package app.actions;

import java.util.Collections;
import java.util.List;

import ua.renlalix.cb.core.entity.AppActionItem;
import ua.renlalix.cb.core.entity.CompanyActionEntity;

import ub.p_2;

import company.actions.JalvoTorService;
import app.data.ActionsService;

/**
 * Online source of actions; it turns the service's company entities into app items using the
 * shared filter and sort from the base class.
 */
public class RemoteActionsRepository extends BaseActionsRepository implements JalvoTorService {

    private final ActionsService service;

    public RemoteActionsRepository(ActionsProvider actionsProvider, ActionsService service) {
        super(actionsProvider);
        this.service = service;
    }

    @Override
    public p_2<List<AppActionItem>> loadActions(String code, String clientId) {
        // Only enabled entities that have a matching catalogue item are returned, in the order the
        // service gives them.
        return service.loadActions(code, clientId).u(this::filterEnabledActions);
    }

    @Override
    public void refresh() {
        service.refresh();
    }

    @Override
    public p_2<Boolean> validateActions(String code, String clientId, List<CompanyActionEntity> actions) {
        return service.validateActions(code, clientId, actions);
    }

    // 19 is the id of the charity action
    @Override
    public p_2<List<AppActionItem>> loadActionsCached(String code, String clientId, boolean isAdmin) {
        // Both loaders pass id 19 as a single extra id; the cached path keeps enabled items only.
        return service.loadActionsWithIds(code, clientId, isAdmin, Collections.singletonList(19))
                .u(this::filterEnabledActions);
    }

    @Override
    public p_2<List<AppActionItem>> loadActionsRemote(String code, String clientId, boolean isAdmin) {
        // Unlike the cached path, this keeps every catalogue item and marks the selected state, so
        // disabled actions remain visible.
        return service.loadActionsWithIds(code, clientId, isAdmin, Collections.singletonList(19))
                .u(this::sortActions);
    }
}

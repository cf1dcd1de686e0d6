/*
 * Serves the online JalvoTorService calls through CompanyActionDataSource and maps the records it
 * returns with the base class filtering or sorting. validateActions and refresh pass straight
 * through to saveJalvoTor and clear on the data source.
 */
package app.actions;

import java.util.Collections;
import java.util.List;

import ua.renlalix.cb.core.entity.AppActionItem;
import ua.renlalix.cb.core.entity.CompanyActionEntity;

import io.reactivex.Single;

import company.actions.JalvoTorService;
import data.repository.CompanyActionDataSource;

public class RemoteActionsRepository extends BaseActionsRepository implements JalvoTorService {

    private final CompanyActionDataSource service;

    public RemoteActionsRepository(ActionsProvider actionsProvider, CompanyActionDataSource service) {
        super(actionsProvider);
        this.service = service;
    }

    @Override
    public Single<List<AppActionItem>> loadActions(String code, String clientId) {
        // Unlike the two loads below, this calls getJalvoTor rather than the filtered call, then
        // keeps the enabled tiles.
        return service.getJalvoTor(code, clientId).map(this::filterEnabledActions);
    }

    @Override
    public void refresh() {
        service.clear();
    }

    @Override
    public Single<Boolean> validateActions(String code, String clientId, List<CompanyActionEntity> actions) {
        return service.saveJalvoTor(code, clientId, actions);
    }

    // 19 is the id of the charity action
    @Override
    public Single<List<AppActionItem>> loadActionsCached(String code, String clientId, boolean isAdmin) {
        return service.getFilteredJalvoTor(code, clientId, isAdmin, Collections.singletonList(19))
                .map(this::filterEnabledActions);
    }

    @Override
    public Single<List<AppActionItem>> loadActionsRemote(String code, String clientId, boolean isAdmin) {
        // Same data source call as loadActionsCached; the difference is that every tile is
        // returned, ordered by the records and marked selected from them.
        return service.getFilteredJalvoTor(code, clientId, isAdmin, Collections.singletonList(19))
                .map(this::sortActions);
    }
}

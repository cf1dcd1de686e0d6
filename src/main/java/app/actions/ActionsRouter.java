/*
 * Implements JalvoTorService by forwarding each call to the in-memory repository while SessionData
 * reports offline, and to the remote repository otherwise. The flag is read on every call, so a
 * change of mode redirects later calls, while data saved through one repository is not visible
 * through the other.
 */
package app.actions;

import java.util.List;

import dagger.Lazy;

import ua.renlalix.cb.core.entity.AppActionItem;
import ua.renlalix.cb.core.entity.CompanyActionEntity;

import io.reactivex.Single;

import company.actions.JalvoTorService;
import app.config.SessionData;

public class ActionsRouter implements JalvoTorService {
    private final SessionData settings;
    /**
     * Dagger Lazy defers building the repository until its first get() and reuses that instance
     * afterwards, so a session that stays in one mode never builds the other repository.
     */
    private final Lazy<RemoteActionsRepository> remoteRepository;
    private final Lazy<InMemoryActionsRepository> localRepository;

    public ActionsRouter(SessionData settings,
                         Lazy<RemoteActionsRepository> remoteRepository,
                         Lazy<InMemoryActionsRepository> localRepository) {
        this.settings = settings;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public Single<List<AppActionItem>> loadActions(String code, String clientId) {
        return settings.isOffline() ? localRepository.get().loadActions(code, clientId) : remoteRepository.get().loadActions(code, clientId);
    }

    @Override
    public void refresh() {
        // Only the repository for the current mode is refreshed; the other keeps its state.
        if (settings.isOffline()) {
            localRepository.get().refresh();
        } else {
            remoteRepository.get().refresh();
        }
    }

    @Override
    public Single<Boolean> validateActions(String code, String clientId, List<CompanyActionEntity> actions) {
        return settings.isOffline() ? localRepository.get().validateActions(code, clientId, actions) : remoteRepository.get().validateActions(code, clientId, actions);
    }

    @Override
    public Single<List<AppActionItem>> loadActionsCached(String code, String clientId, boolean isAdmin) {
        return settings.isOffline() ? localRepository.get().loadActionsCached(code, clientId, isAdmin) : remoteRepository.get().loadActionsCached(code, clientId, isAdmin);
    }

    @Override
    public Single<List<AppActionItem>> loadActionsRemote(String code, String clientId, boolean isAdmin) {
        return settings.isOffline() ? localRepository.get().loadActionsRemote(code, clientId, isAdmin) : remoteRepository.get().loadActionsRemote(code, clientId, isAdmin);
    }
}

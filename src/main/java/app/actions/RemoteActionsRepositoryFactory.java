/*
 * Supplies RemoteActionsRepository to Dagger, building a new repository from an ActionsProvider
 * and a CompanyActionDataSource on each get().
 */
package app.actions;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.repository.CompanyActionDataSource;

public final class RemoteActionsRepositoryFactory implements Factory<RemoteActionsRepository> {
    private final Provider<ActionsProvider> actionsProvider;
    private final Provider<CompanyActionDataSource> serviceProvider;

    public RemoteActionsRepositoryFactory(Provider<ActionsProvider> actionsProvider, Provider<CompanyActionDataSource> serviceProvider) {
        this.actionsProvider = actionsProvider;
        this.serviceProvider = serviceProvider;
    }

    public static RemoteActionsRepositoryFactory create(Provider<ActionsProvider> actionsProvider, Provider<CompanyActionDataSource> serviceProvider) {
        return new RemoteActionsRepositoryFactory(actionsProvider, serviceProvider);
    }

    @Override
    public RemoteActionsRepository get() {
        // Both dependencies are fetched at get() time, so each repository gets the instances the
        // providers return at that moment.
        return new RemoteActionsRepository(actionsProvider.get(), serviceProvider.get());
    }
}

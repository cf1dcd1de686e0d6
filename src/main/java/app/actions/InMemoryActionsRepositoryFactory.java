/*
 * Supplies InMemoryActionsRepository to Dagger, building a new repository with an empty cache on
 * each get().
 */
package app.actions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InMemoryActionsRepositoryFactory implements Factory<InMemoryActionsRepository> {
    private final Provider<ActionsProvider> actionsProvider;

    public InMemoryActionsRepositoryFactory(Provider<ActionsProvider> actionsProvider) {
        this.actionsProvider = actionsProvider;
    }

    public static InMemoryActionsRepositoryFactory create(Provider<ActionsProvider> actionsProvider) {
        return new InMemoryActionsRepositoryFactory(actionsProvider);
    }

    @Override
    public InMemoryActionsRepository get() {
        // Each instance has its own map, so records saved through one instance are not seen by
        // another.
        return new InMemoryActionsRepository(actionsProvider.get());
    }

}

/*
 * Dagger factory for JalvoTorService that feeds HomeModule.provideHomeDependency a session from
 * its provider and the two action repositories wrapped as Lazy values. The constructor and the
 * static create method build the same factory. proxyProvideHomeDependency performs the call and
 * the null check both for get() and for any direct caller.
 */
package ua.renlalix.cb.ui.home;

import app.actions.InMemoryActionsRepository;
import app.actions.RemoteActionsRepository;
import app.config.SessionData;
import company.actions.JalvoTorService;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a JalvoTorService from HomeModule.provideHomeDependency on every get() call.
 */
public final class HomeModule_ProvideDependencyFactory implements Factory<JalvoTorService> {
	private final HomeModule module;

	private final Provider<SessionData> sessionDataProvider;

	private final Provider<RemoteActionsRepository> remoteRepositoryProvider;

	private final Provider<InMemoryActionsRepository> localRepositoryProvider;

	public HomeModule_ProvideDependencyFactory(HomeModule module,
			Provider<SessionData> sessionDataProvider,
			Provider<RemoteActionsRepository> remoteRepositoryProvider,
			Provider<InMemoryActionsRepository> localRepositoryProvider) {
		this.module = module;
		this.sessionDataProvider = sessionDataProvider;
		this.remoteRepositoryProvider = remoteRepositoryProvider;
		this.localRepositoryProvider = localRepositoryProvider;
	}

	@Override
	public JalvoTorService get() {
		// DoubleCheck.lazy wraps each repository provider so that a Lazy resolves at most once and
		// then caches its value. New wrappers are made on every get(), so the caching holds per
		// router instance, and a repository that router never touches is never created.
		return proxyProvideHomeDependency(module, sessionDataProvider.get(), DoubleCheck.lazy(remoteRepositoryProvider), DoubleCheck.lazy(localRepositoryProvider));
	}

	public static HomeModule_ProvideDependencyFactory create(HomeModule module,
			Provider<SessionData> sessionDataProvider,
			Provider<RemoteActionsRepository> remoteRepositoryProvider,
			Provider<InMemoryActionsRepository> localRepositoryProvider) {
		return new HomeModule_ProvideDependencyFactory(module, sessionDataProvider, remoteRepositoryProvider, localRepositoryProvider);
	}

	public static JalvoTorService proxyProvideHomeDependency(HomeModule instance,
			SessionData sessionData, Lazy<RemoteActionsRepository> remoteRepository,
			Lazy<InMemoryActionsRepository> localRepository) {
		// Throws NullPointerException if provideHomeDependency returns null; as written it always
		// constructs an ActionsRouter.
		return Preconditions.checkNotNull(instance.provideHomeDependency(sessionData, remoteRepository, localRepository), "Cannot return null from a non-@Nullable @Provides method");
	}
}

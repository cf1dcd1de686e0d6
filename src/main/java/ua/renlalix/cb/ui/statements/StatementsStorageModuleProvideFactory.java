/*
 * Wraps StatementsStorageModule as a Dagger factory for StatementsLoader. Each get call pulls a
 * repository, a company and a user session from its providers and passes them, with the held
 * module, to provideStatementsStorage. That method delegates to the module and rejects a null
 * result. The static create and provideStatementsStorage methods let callers build the factory or
 * the loader without an existing factory instance.
 */
package ua.renlalix.cb.ui.statements;

import app.account.AccountStatementRepository;
import app.config.UserSession;

import payments.StatementsLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class StatementsStorageModuleProvideFactory implements Factory<StatementsLoader> {
	private final StatementsStorageModule module;

	private final Provider<AccountStatementRepository> privatServiceProvider;

	private final Provider<Company> companyProvider;

	private final Provider<UserSession> userProfileProvider;

	public StatementsStorageModuleProvideFactory(
			StatementsStorageModule module,
			Provider<AccountStatementRepository> privatServiceProvider,
			Provider<Company> companyProvider,
			Provider<UserSession> userProfileProvider) {
		this.module = module;
		this.privatServiceProvider = privatServiceProvider;
		this.companyProvider = companyProvider;
		this.userProfileProvider = userProfileProvider;
	}

	public static StatementsStorageModuleProvideFactory create(
			StatementsStorageModule module,
			Provider<AccountStatementRepository> privatServiceProvider,
			Provider<Company> companyProvider,
			Provider<UserSession> userProfileProvider) {
		return new StatementsStorageModuleProvideFactory(
				module,
				privatServiceProvider,
				companyProvider,
				userProfileProvider);
	}

	public static StatementsLoader provideStatementsStorage(
			StatementsStorageModule instance,
			AccountStatementRepository privatService,
			Company company,
			UserSession userProfile) {
		// checkNotNull throws with this message if the module returns null, so a caller never
		// receives a null loader from here.
		return Preconditions.checkNotNull(
				instance.createStatementsStorage(privatService, company, userProfile),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public StatementsLoader get() {
		// Providers are read on every call, left to right, and no loader is cached here, so any
		// reuse of objects comes from the providers themselves.
		return provideStatementsStorage(
				module,
				privatServiceProvider.get(),
				companyProvider.get(),
				userProfileProvider.get());
	}
}

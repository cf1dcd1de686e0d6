/*
 * Dagger factory for StatementsAccountsViewModel. It keeps six providers that match the
 * constructor's parameters. get reads each provider once and passes the values to newInstance,
 * which builds a new view model on every call. create wraps the constructor for static use, and
 * newInstance lets a caller build the view model from values it already holds.
 */
package ua.renlalix.cb.ui.statements_accounts;

import app.account.AccountStatementRepository;
import app.analytics.SessionClient;
import app.config.UserSession;
import app.dialog.MenuCallback;
import app.navigation2.ProfileAccountRouter;

import dagger.internal.Factory;

import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class StatementsAccountsViewModel_Factory implements Factory<StatementsAccountsViewModel> {
	private final Provider<Company> companyProvider;

	/**
	 * Repository that the view model's getAccounts calls on each reload, for the company supplied
	 * alongside it.
	 */
	private final Provider<AccountStatementRepository> privatServiceProvider;

	private final Provider<ProfileAccountRouter> rootRouterProvider;

	private final Provider<UserSession> userProfileProvider;

	/**
	 * Supplies the MenuCallback whose events the view model filters for analytics; only the name
	 * differs from the constructor parameter.
	 */
	private final Provider<MenuCallback> openMenuEventPipelinesProvider;

	private final Provider<SessionClient> analyticsProvider;

	public StatementsAccountsViewModel_Factory(
			Provider<Company> companyProvider,
			Provider<AccountStatementRepository> privatServiceProvider,
			Provider<ProfileAccountRouter> rootRouterProvider,
			Provider<UserSession> userProfileProvider,
			Provider<MenuCallback> openMenuEventPipelinesProvider,
			Provider<SessionClient> analyticsProvider) {
		this.companyProvider = companyProvider;
		this.privatServiceProvider = privatServiceProvider;
		this.rootRouterProvider = rootRouterProvider;
		this.userProfileProvider = userProfileProvider;
		this.openMenuEventPipelinesProvider = openMenuEventPipelinesProvider;
		this.analyticsProvider = analyticsProvider;
	}

	public static StatementsAccountsViewModel_Factory create(
			Provider<Company> companyProvider,
			Provider<AccountStatementRepository> privatServiceProvider,
			Provider<ProfileAccountRouter> rootRouterProvider,
			Provider<UserSession> userProfileProvider,
			Provider<MenuCallback> openMenuEventPipelinesProvider,
			Provider<SessionClient> analyticsProvider) {
		return new StatementsAccountsViewModel_Factory(
				companyProvider,
				privatServiceProvider,
				rootRouterProvider,
				userProfileProvider,
				openMenuEventPipelinesProvider,
				analyticsProvider);
	}

	public static StatementsAccountsViewModel newInstance(
			Company company,
			AccountStatementRepository privatService,
			ProfileAccountRouter rootRouter,
			UserSession userProfile,
			MenuCallback menuCallback,
			SessionClient analytics) {
		// Argument order must match the StatementsAccountsViewModel constructor; no other mapping
		// from values to parameters exists here.
		return new StatementsAccountsViewModel(
				company,
				privatService,
				rootRouter,
				userProfile,
				menuCallback,
				analytics);
	}

	@Override
	public StatementsAccountsViewModel get() {
		// Providers are resolved on each call, left to right, so dependencies are shared only as
		// far as their providers make them.
		return newInstance(
				companyProvider.get(),
				privatServiceProvider.get(),
				rootRouterProvider.get(),
				userProfileProvider.get(),
				openMenuEventPipelinesProvider.get(),
				analyticsProvider.get());
	}
}

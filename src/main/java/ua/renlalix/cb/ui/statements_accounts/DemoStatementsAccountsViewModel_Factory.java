/*
 * Dagger factory for DemoStatementsAccountsViewModel. It keeps six providers that match the
 * constructor's parameters. get reads each provider once and passes the values to newInstance,
 * which builds a new view model on every call. create wraps the constructor for static use, and
 * newInstance lets a caller build the view model from values it already holds.
 */
package ua.renlalix.cb.ui.statements_accounts;

import app.analytics.SessionClient;
import app.config.UserSession;
import app.dialog.MenuCallback;
import app.navigation2.ProfileAccountRouter;

import demo.DemoAccountStatementRepository;

import dagger.internal.Factory;

import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class DemoStatementsAccountsViewModel_Factory implements Factory<DemoStatementsAccountsViewModel> {
	private final Provider<Company> companyProvider;

	/**
	 * The demo repository fills the parent's repository slot, so the accounts this view model
	 * loads come from it.
	 */
	private final Provider<DemoAccountStatementRepository> privatServiceProvider;

	private final Provider<ProfileAccountRouter> rootRouterProvider;

	private final Provider<UserSession> userProfileProvider;

	/**
	 * Supplies the MenuCallback whose events the view model filters for the statement menu item;
	 * the field and parameter names differ, but they carry the same value.
	 */
	private final Provider<MenuCallback> openMenuEventPipelinesProvider;

	private final Provider<SessionClient> analyticsProvider;

	public DemoStatementsAccountsViewModel_Factory(
			Provider<Company> companyProvider,
			Provider<DemoAccountStatementRepository> privatServiceProvider,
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

	public static DemoStatementsAccountsViewModel_Factory create(
			Provider<Company> companyProvider,
			Provider<DemoAccountStatementRepository> privatServiceProvider,
			Provider<ProfileAccountRouter> rootRouterProvider,
			Provider<UserSession> userProfileProvider,
			Provider<MenuCallback> openMenuEventPipelinesProvider,
			Provider<SessionClient> analyticsProvider) {
		return new DemoStatementsAccountsViewModel_Factory(
				companyProvider,
				privatServiceProvider,
				rootRouterProvider,
				userProfileProvider,
				openMenuEventPipelinesProvider,
				analyticsProvider);
	}

	/**
	 * Constructs the view model directly from resolved values; the argument order must match the
	 * constructor.
	 */
	public static DemoStatementsAccountsViewModel newInstance(
			Company company,
			DemoAccountStatementRepository privatService,
			ProfileAccountRouter rootRouter,
			UserSession userProfile,
			MenuCallback menuCallback,
			SessionClient analytics) {
		return new DemoStatementsAccountsViewModel(
				company,
				privatService,
				rootRouter,
				userProfile,
				menuCallback,
				analytics);
	}

	@Override
	public DemoStatementsAccountsViewModel get() {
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

/*
 * Supplies StatementsViewModel instances to Dagger. The factory holds nine providers, one for each
 * constructor argument. get reads each provider once and hands the values to newInstance, which
 * calls the constructor with them in the same order. create is a static shortcut to the
 * constructor, and newInstance can be called directly when the arguments are already at hand.
 * Every get builds a new view model, although its dependencies may be shared if their providers
 * reuse them.
 */
package ua.renlalix.cb.ui.statements;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.config.UserSession;
import app.context.AppContextProvider;
import app.dialog.StringValueCallback;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import payments.StatementsLoader;

import dagger.internal.Factory;

import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class StatementsViewModel_Factory implements Factory<StatementsViewModel> {
	private final Provider<AppContextProvider> appProvider;

	private final Provider<ResourceProvider> resourceProvider;

	private final Provider<SessionData> configProvider;

	private final Provider<Company> companyProvider;

	private final Provider<ProfileAccountRouter> rootRouterProvider;

	/**
	 * Source of the StatementsLoader handed to the view model, which receives the loader through
	 * this provider rather than building one itself.
	 */
	private final Provider<StatementsLoader> statementsStorageProvider;

	private final Provider<UserSession> userProfileProvider;

	private final Provider<SessionClient> analyticsProvider;

	/**
	 * The value from this provider is passed to the view model unchanged, under the constructor
	 * parameter named paymentCreateEventPipelines.
	 */
	private final Provider<StringValueCallback> paymentCreateEventPipelinesProvider;

	public StatementsViewModel_Factory(
			Provider<AppContextProvider> appProvider,
			Provider<ResourceProvider> resourceProvider,
			Provider<SessionData> configProvider,
			Provider<Company> companyProvider,
			Provider<ProfileAccountRouter> rootRouterProvider,
			Provider<StatementsLoader> statementsStorageProvider,
			Provider<UserSession> userProfileProvider,
			Provider<SessionClient> analyticsProvider,
			Provider<StringValueCallback> paymentCreateEventPipelinesProvider) {
		this.appProvider = appProvider;
		this.resourceProvider = resourceProvider;
		this.configProvider = configProvider;
		this.companyProvider = companyProvider;
		this.rootRouterProvider = rootRouterProvider;
		this.statementsStorageProvider = statementsStorageProvider;
		this.userProfileProvider = userProfileProvider;
		this.analyticsProvider = analyticsProvider;
		this.paymentCreateEventPipelinesProvider = paymentCreateEventPipelinesProvider;
	}

	/**
	 * Static counterpart of the constructor; it only stores the providers and resolves none of
	 * them.
	 */
	public static StatementsViewModel_Factory create(
			Provider<AppContextProvider> appProvider,
			Provider<ResourceProvider> resourceProvider,
			Provider<SessionData> configProvider,
			Provider<Company> companyProvider,
			Provider<ProfileAccountRouter> rootRouterProvider,
			Provider<StatementsLoader> statementsStorageProvider,
			Provider<UserSession> userProfileProvider,
			Provider<SessionClient> analyticsProvider,
			Provider<StringValueCallback> paymentCreateEventPipelinesProvider) {
		return new StatementsViewModel_Factory(
				appProvider,
				resourceProvider,
				configProvider,
				companyProvider,
				rootRouterProvider,
				statementsStorageProvider,
				userProfileProvider,
				analyticsProvider,
				paymentCreateEventPipelinesProvider);
	}

	/**
	 * Builds the view model straight from ready values and bypasses the providers; get ends up on
	 * this same path.
	 */
	public static StatementsViewModel newInstance(
			AppContextProvider app,
			ResourceProvider resource,
			SessionData config,
			Company company,
			ProfileAccountRouter rootRouter,
			StatementsLoader statementsStorage,
			UserSession userProfile,
			SessionClient analytics,
			StringValueCallback paymentCreateEventPipelines) {
		// Arguments must stay in the StatementsViewModel constructor's order, because this is the
		// only place the values are mapped to parameters.
		return new StatementsViewModel(
				app,
				resource,
				config,
				company,
				rootRouter,
				statementsStorage,
				userProfile,
				analytics,
				paymentCreateEventPipelines);
	}

	@Override
	public StatementsViewModel get() {
		// Each call reads all nine providers anew, so an unscoped provider yields fresh
		// dependencies for every view model built here.
		return newInstance(
				appProvider.get(),
				resourceProvider.get(),
				configProvider.get(),
				companyProvider.get(),
				rootRouterProvider.get(),
				statementsStorageProvider.get(),
				userProfileProvider.get(),
				analyticsProvider.get(),
				paymentCreateEventPipelinesProvider.get());
	}
}

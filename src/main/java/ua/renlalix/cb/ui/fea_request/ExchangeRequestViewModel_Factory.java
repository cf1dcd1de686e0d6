/*
 * Dagger factory that builds ExchangeRequestViewModel from six providers. create only stores the
 * providers, and each get call pulls one value from every provider and hands them to newInstance,
 * which calls the constructor directly; newInstance can also be called on its own with ready
 * dependencies. The argument order in get and newInstance must follow the constructor's parameter
 * order. Each get returns a new view model.
 */
package ua.renlalix.cb.ui.fea_request;

import app.color.StatusColorMapper;
import app.navigation2.ProfileAccountRouter;
import app.account.FeaRepository;
import app.resources.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeRequestViewModel_Factory implements Factory<ExchangeRequestViewModel> {
	private final Provider<ResourceProvider> resourceProviderProvider;

	private final Provider<ProfileAccountRouter> routerProvider;

	/**
	 * Supplies the FeaRepository that the view model uses to reload the request; its name differs
	 * from the constructor parameter, but the argument position decides where it goes.
	 */
	private final Provider<FeaRepository> serviceProvider;

	private final Provider<StatusColorMapper> statusColorMapperProvider;

	private final Provider<ExchangeRequestStateMapper> exchangeRequestStateMapperProvider;

	/**
	 * Supplies the ExchangeRequestDetailsData holding the initial request, the action flags and
	 * the optional error message.
	 */
	private final Provider<ExchangeRequestDetailsData> dataProvider;

	public ExchangeRequestViewModel_Factory(Provider<ResourceProvider> resourceProviderProvider,
											Provider<ProfileAccountRouter> routerProvider,
											Provider<FeaRepository> serviceProvider,
											Provider<StatusColorMapper> statusColorMapperProvider,
											Provider<ExchangeRequestStateMapper> exchangeRequestStateMapperProvider,
											Provider<ExchangeRequestDetailsData> dataProvider) {
		this.resourceProviderProvider = resourceProviderProvider;
		this.routerProvider = routerProvider;
		this.serviceProvider = serviceProvider;
		this.statusColorMapperProvider = statusColorMapperProvider;
		this.exchangeRequestStateMapperProvider = exchangeRequestStateMapperProvider;
		this.dataProvider = dataProvider;
	}

	public static ExchangeRequestViewModel_Factory create(Provider<ResourceProvider> resourceProviderProvider,
														  Provider<ProfileAccountRouter> routerProvider,
														  Provider<FeaRepository> serviceProvider,
														  Provider<StatusColorMapper> statusColorMapperProvider,
														  Provider<ExchangeRequestStateMapper> exchangeRequestStateMapperProvider,
														  Provider<ExchangeRequestDetailsData> dataProvider) {
		// Only wraps the providers; nothing is resolved until get is called.
		return new ExchangeRequestViewModel_Factory(resourceProviderProvider, routerProvider, serviceProvider, statusColorMapperProvider, exchangeRequestStateMapperProvider, dataProvider);
	}

	public static ExchangeRequestViewModel newInstance(ResourceProvider resourceProvider,
													   ProfileAccountRouter router,
													   FeaRepository service,
													   StatusColorMapper statusColorMapper,
													   ExchangeRequestStateMapper exchangeRequestStateMapper,
													   ExchangeRequestDetailsData data) {
		return new ExchangeRequestViewModel(resourceProvider, router, service, statusColorMapper, exchangeRequestStateMapper, data);
	}

	@Override
	public ExchangeRequestViewModel get() {
		// The providers are queried on each call, so whether two view models share a dependency
		// depends on how it is bound, not on this factory.
		return newInstance(resourceProviderProvider.get(), routerProvider.get(), serviceProvider.get(), statusColorMapperProvider.get(), exchangeRequestStateMapperProvider.get(), dataProvider.get());
	}
}

/*
 * Wires the Smart ID object graph from three parent components. A FinanceComponent supplies the
 * app context and session data, a ClientComponent supplies ApiService, and the builder also
 * requires a NetworkComponent. initialize creates the providers in dependency order and exposes
 * two of them, SmartIdSigningApi and SmartIdHelper. Both are memoized with DoubleCheck, so one
 * component hands out a single instance of each. The signer and QR converter providers stay
 * unscoped and are reached only through those two.
 */
package app.smartid;

import api.ApiService;

import app.config.SessionData;
import app.context.AppContextProvider;
import app.di3.ClientComponent;
import app.di3.FinanceComponent;
import app.di3.NetworkComponent;

import smartid.SmartIdHelper;

import signing.SmartIdSigningApi;

import smartid.KeyTypeConverterProvider;
import smartid.SmartIdQrConverter;
import smartid.SmartIdQrConverterProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartIdComponent implements SmartIdComponent2 {
	private Provider<ApiService> apiServiceProvider;
	private Provider<AppContextProvider> contextProvider;
	private Provider<SmartIdServiceImpl> smartIdServiceImplProvider;
	private Provider<SmartIdQrProcessor> repositoryProvider;
	private Provider<SmartIdQrConverter> qrMapperProvider;
	private Provider<EndUserSigner> signerProvider;
	private Provider<SessionData> configProvider;
	private Provider<SmartIdSigningApi> smartIdServiceProvider;
	private Provider<SmartIdHelper> cryptoServiceProvider;

	/**
	 * Collects the three parent components. Each setter rejects null at once, and build rejects
	 * any component that was never set, naming its class.
	 */
	private static final class Builder implements SmartIdComponent2.Builder {
		private FinanceComponent networkModule;
		private ClientComponent storageModule;
		private NetworkComponent appModule;

		@Override
		public Builder withContext(FinanceComponent financeComponent) {
			this.networkModule = Preconditions.checkNotNull(financeComponent);
			return this;
		}

		@Override
		public Builder withQrParser(ClientComponent clientComponent) {
			this.storageModule = Preconditions.checkNotNull(clientComponent);
			return this;
		}

		@Override
		public Builder withListener(NetworkComponent networkComponent) {
			this.appModule = Preconditions.checkNotNull(networkComponent);
			return this;
		}

		@Override
		public SmartIdComponent2 build() {
			Preconditions.checkBuilderRequirement(this.networkModule, FinanceComponent.class);
			Preconditions.checkBuilderRequirement(this.storageModule, ClientComponent.class);
			Preconditions.checkBuilderRequirement(this.appModule, NetworkComponent.class);
			return new SmartIdComponent(this.networkModule, this.storageModule, this.appModule);
		}
	}

	/**
	 * Adapts ClientComponent.getApiService to a Provider; checkNotNull throws NullPointerException
	 * if the parent returns null.
	 */
	private static class ApiServiceProvider implements Provider<ApiService> {
		private final ClientComponent module;

		ApiServiceProvider(ClientComponent clientComponent) {
			this.module = clientComponent;
		}

		@Override
		public ApiService get() {
			return Preconditions.checkNotNull(this.module.getApiService(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Same adapter for the session data of the FinanceComponent.
	 */
	private static class ConfigProvider implements Provider<SessionData> {
		private final FinanceComponent module;

		ConfigProvider(FinanceComponent financeComponent) {
			this.module = financeComponent;
		}

		@Override
		public SessionData get() {
			return Preconditions.checkNotNull(this.module.getSessionData(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Same adapter for the AppContextProvider of the FinanceComponent.
	 */
	private static class ContextProvider implements Provider<AppContextProvider> {
		private final FinanceComponent module;

		ContextProvider(FinanceComponent financeComponent) {
			this.module = financeComponent;
		}

		@Override
		public AppContextProvider get() {
			return Preconditions.checkNotNull(this.module.getAppContextProvider(), "Cannot return null from a non-@Nullable component method");
		}
	}

	public static SmartIdComponent2.Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters because each factory captures the provider references passed to it at that
	 * moment. contextProvider must exist before the QR processor factory, configProvider before
	 * the signer factory, and cryptoServiceProvider before the service factory.
	 */
	private void initialize(FinanceComponent financeComponent, ClientComponent clientComponent, NetworkComponent networkComponent) {
		this.apiServiceProvider = new ApiServiceProvider(clientComponent);
		this.qrMapperProvider = SmartIdQrConverterProvider.create(KeyTypeConverterProvider.getInstance());
		this.contextProvider = new ContextProvider(financeComponent);
		SmartIdQrProcessorFactory qrProcessorFactory = SmartIdQrProcessorFactory.create(this.contextProvider, this.qrMapperProvider);
		this.repositoryProvider = qrProcessorFactory;
		// The memoized QR processor serves as the SmartIdHelper, so getSmartIdHelper and the
		// service share one instance. repositoryProvider keeps the unscoped factory, which builds
		// a new processor per get.
		this.cryptoServiceProvider = (Provider) DoubleCheck.provider(qrProcessorFactory);
		this.configProvider = new ConfigProvider(financeComponent);
		EndUserSignerFactory signerFactory = EndUserSignerFactory.create(this.contextProvider, this.configProvider);
		this.signerProvider = signerFactory;
		// The service factory receives the memoized helper and the unscoped signer factory;
		// memoizing it on the next line makes getSmartIdSigningApi return the same service every
		// time.
		SmartIdServiceFactory serviceFactory = SmartIdServiceFactory.create(this.apiServiceProvider, this.qrMapperProvider, this.cryptoServiceProvider, signerFactory);
		this.smartIdServiceImplProvider = serviceFactory;
		this.smartIdServiceProvider = (Provider) DoubleCheck.provider(serviceFactory);
	}

	@Override
	public SmartIdSigningApi getSmartIdSigningApi() {
		return this.smartIdServiceProvider.get();
	}

	@Override
	public SmartIdHelper getSmartIdHelper() {
		return this.cryptoServiceProvider.get();
	}

	/**
	 * Private, so instances come only through builder().
	 */
	private SmartIdComponent(FinanceComponent financeComponent, ClientComponent clientComponent, NetworkComponent networkComponent) {
		initialize(financeComponent, clientComponent, networkComponent);
	}
}

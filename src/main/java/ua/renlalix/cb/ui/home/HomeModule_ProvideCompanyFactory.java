/*
 * Dagger factory for Company: each get() obtains the bridge from its provider, calls
 * HomeModule.provideCompany and returns the company only if it is non-null.
 */
package ua.renlalix.cb.ui.home;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.utils.rest.models.Company;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeModule_ProvideCompanyFactory implements Factory<Company> {
	private final HomeModule module;

	private final Provider<ModuleChannelBridge> flutterModuleProvider;

	public HomeModule_ProvideCompanyFactory(HomeModule module,
			Provider<ModuleChannelBridge> flutterModuleProvider) {
		this.module = module;
		this.flutterModuleProvider = flutterModuleProvider;
	}

	@Override
	public Company get() {
		return proxyProvideCompany(module, flutterModuleProvider.get());
	}

	public static HomeModule_ProvideCompanyFactory create(HomeModule module,
			Provider<ModuleChannelBridge> flutterModuleProvider) {
		return new HomeModule_ProvideCompanyFactory(module, flutterModuleProvider);
	}

	public static Company proxyProvideCompany(HomeModule instance, ModuleChannelBridge flutterBridge) {
		// A null company is first recorded to Crashlytics inside provideCompany and then turned
		// into a NullPointerException here.
		return Preconditions.checkNotNull(instance.provideCompany(flutterBridge), "Cannot return null from a non-@Nullable @Provides method");
	}
}

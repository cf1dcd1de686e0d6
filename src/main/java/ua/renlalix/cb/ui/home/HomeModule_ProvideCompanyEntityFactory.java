/*
 * Dagger factory for CompanyEntity: each get() pulls a ModuleChannelBridge from its provider,
 * passes it to HomeModule.provideCompanyEntity and returns the result only after a non-null check.
 */
package ua.renlalix.cb.ui.home;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeModule_ProvideCompanyEntityFactory implements Factory<CompanyEntity> {
	private final HomeModule module;

	private final Provider<ModuleChannelBridge> flutterModuleProvider;

	public HomeModule_ProvideCompanyEntityFactory(HomeModule module,
			Provider<ModuleChannelBridge> flutterModuleProvider) {
		this.module = module;
		this.flutterModuleProvider = flutterModuleProvider;
	}

	@Override
	public CompanyEntity get() {
		return proxyProvideCompanyEntity(module, flutterModuleProvider.get());
	}

	public static HomeModule_ProvideCompanyEntityFactory create(HomeModule module,
			Provider<ModuleChannelBridge> flutterModuleProvider) {
		return new HomeModule_ProvideCompanyEntityFactory(module, flutterModuleProvider);
	}

	public static CompanyEntity proxyProvideCompanyEntity(HomeModule instance,
			ModuleChannelBridge flutterBridge) {
		// Throws NullPointerException with this message if the bridge has no company entity,
		// because the provision method is not marked nullable.
		return Preconditions.checkNotNull(instance.provideCompanyEntity(flutterBridge), "Cannot return null from a non-@Nullable @Provides method");
	}
}

/*
 * Dagger factory that builds a CompanyEntity on demand. Each get() pulls a CompanyFragment, a
 * CompanyMapper and a ModuleChannelBridge from their providers and passes them, with the stored
 * CompanyEntityResolver, to the static provideCompanyEntity. That method delegates to resolve and
 * turns a null result into a NullPointerException with a fixed message.
 */
package app.company.nav;

import company.CompanyFragment;
import app.mapper.CompanyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

public final class CompanyEntityProvider implements Factory<CompanyEntity> {
    private final CompanyEntityResolver module;
    private final Provider<CompanyFragment> argsProvider;
    private final Provider<CompanyMapper> requestProvider;
    private final Provider<ModuleChannelBridge> fallbackProvider;

    public CompanyEntityProvider(CompanyEntityResolver module, Provider<CompanyFragment> argsProvider, Provider<CompanyMapper> requestProvider, Provider<ModuleChannelBridge> fallbackProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
        this.requestProvider = requestProvider;
        this.fallbackProvider = fallbackProvider;
    }

    /**
     * Provider.get() is called on each request, so whether the three arguments are shared or new
     * each time depends on how those providers are bound.
     */
    @Override public CompanyEntity get() {
        return provideCompanyEntity(module, argsProvider.get(), requestProvider.get(), fallbackProvider.get());
    }

    public static CompanyEntityProvider create(CompanyEntityResolver module, Provider<CompanyFragment> argsProvider, Provider<CompanyMapper> requestProvider, Provider<ModuleChannelBridge> fallbackProvider) {
        return new CompanyEntityProvider(module, argsProvider, requestProvider, fallbackProvider);
    }

    /**
     * Static so generated components can call it directly without building a factory instance.
     */
    public static CompanyEntity provideCompanyEntity(CompanyEntityResolver instance, CompanyFragment companyFragment, CompanyMapper mapper, ModuleChannelBridge moduleChannelBridge) {
        return Preconditions.checkNotNull(instance.resolve(companyFragment, mapper, moduleChannelBridge), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger factory that builds a new CompanyMapper each time get() is called. It holds providers
 * rather than instances, so the three collaborators are fetched only at get() time, not when the
 * factory is created.
 */
package app.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompanyMapperFactory implements Factory<CompanyMapper> {
    private final Provider<SignLevelRoleMapper> signLevelRoleMapperProvider;

    private final Provider<SignLevelMapper> signLevelMapperProvider;

    private final Provider<RoleMapper> roleMapperProvider;

    public CompanyMapperFactory(Provider<SignLevelRoleMapper> signLevelRoleMapperProvider, Provider<SignLevelMapper> signLevelMapperProvider, Provider<RoleMapper> roleMapperProvider) {
        this.signLevelRoleMapperProvider = signLevelRoleMapperProvider;
        this.signLevelMapperProvider = signLevelMapperProvider;
        this.roleMapperProvider = roleMapperProvider;
    }

    /**
     * Static entry point that wraps the three providers in a new factory.
     */
    public static CompanyMapperFactory create(Provider<SignLevelRoleMapper> signLevelRoleMapperProvider, Provider<SignLevelMapper> signLevelMapperProvider, Provider<RoleMapper> roleMapperProvider) {
        return new CompanyMapperFactory(signLevelRoleMapperProvider, signLevelMapperProvider, roleMapperProvider);
    }

    @Override
    public CompanyMapper get() {
        // Each provider is queried on every call, so whether mappers share collaborators depends
        // on how those providers are bound.
        return new CompanyMapper(signLevelRoleMapperProvider.get(), signLevelMapperProvider.get(), roleMapperProvider.get());
    }
}

/*
 * Dagger factory that builds a new SignLevelRoleMapper on each get(), pulling a SignLevelMapper
 * and a RoleMapper from their providers at that moment.
 */
package app.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignLevelRoleMapperFactory implements Factory<SignLevelRoleMapper> {
    private final Provider<SignLevelMapper> signLevelMapperProvider;

    private final Provider<RoleMapper> roleMapperProvider;

    public SignLevelRoleMapperFactory(Provider<SignLevelMapper> signLevelMapperProvider, Provider<RoleMapper> roleMapperProvider) {
        this.signLevelMapperProvider = signLevelMapperProvider;
        this.roleMapperProvider = roleMapperProvider;
    }

    public static SignLevelRoleMapperFactory create(Provider<SignLevelMapper> signLevelMapperProvider, Provider<RoleMapper> roleMapperProvider) {
        return new SignLevelRoleMapperFactory(signLevelMapperProvider, roleMapperProvider);
    }

    @Override
    public SignLevelRoleMapper get() {
        // Providers are read per call, so sharing of the two inner mappers between results depends
        // on how those providers are bound.
        return new SignLevelRoleMapper(signLevelMapperProvider.get(), roleMapperProvider.get());
    }
}

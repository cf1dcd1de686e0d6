package app.mapper;

import qa.d_2;
import vc.a_2;

/**
 * Builds a new CompanyMapper on each get(), pulling each dependency from its provider at that
 * moment.
 */
public final class CompanyMapperFactory implements d_2<CompanyMapper> {
    private final a_2<SignLevelRoleMapper> signLevelRoleMapperProvider;

    private final a_2<SignLevelMapper> signLevelMapperProvider;

    private final a_2<RoleMapper> roleMapperProvider;

    public CompanyMapperFactory(a_2<SignLevelRoleMapper> signLevelRoleMapperProvider, a_2<SignLevelMapper> signLevelMapperProvider, a_2<RoleMapper> roleMapperProvider) {
        this.signLevelRoleMapperProvider = signLevelRoleMapperProvider;
        this.signLevelMapperProvider = signLevelMapperProvider;
        this.roleMapperProvider = roleMapperProvider;
    }

    public static CompanyMapperFactory create(a_2<SignLevelRoleMapper> signLevelRoleMapperProvider, a_2<SignLevelMapper> signLevelMapperProvider, a_2<RoleMapper> roleMapperProvider) {
        return new CompanyMapperFactory(signLevelRoleMapperProvider, signLevelMapperProvider, roleMapperProvider);
    }

    @Override
    public CompanyMapper get() {
        return new CompanyMapper(signLevelRoleMapperProvider.get(), signLevelMapperProvider.get(), roleMapperProvider.get());
    }
}

package app.mapper;

import qa.d_2;
import vc.a_2;

/**
 * Creates a new SignLevelRoleMapper on each get(), with fresh dependencies from the providers; the
 * mapper's behaviour depends on what those providers return.
 */
public final class SignLevelRoleMapperFactory implements d_2<SignLevelRoleMapper> {
    private final a_2<SignLevelMapper> signLevelMapperProvider;

    private final a_2<RoleMapper> roleMapperProvider;

    public SignLevelRoleMapperFactory(a_2<SignLevelMapper> signLevelMapperProvider, a_2<RoleMapper> roleMapperProvider) {
        this.signLevelMapperProvider = signLevelMapperProvider;
        this.roleMapperProvider = roleMapperProvider;
    }

    public static SignLevelRoleMapperFactory create(a_2<SignLevelMapper> signLevelMapperProvider, a_2<RoleMapper> roleMapperProvider) {
        return new SignLevelRoleMapperFactory(signLevelMapperProvider, roleMapperProvider);
    }

    @Override
    public SignLevelRoleMapper get() {
        return new SignLevelRoleMapper(signLevelMapperProvider.get(), roleMapperProvider.get());
    }
}

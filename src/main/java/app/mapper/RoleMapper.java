/*
 * Converts between the domain Role enum and CompanyEntity.Role one constant at a time in each
 * direction. In both directions DIRECTOR serves as the fallback for any constant without its own
 * case.
 */
package app.mapper;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.domain.models.Role;

public class RoleMapper extends Converter<Role, CompanyEntity.Role> {

    @Override
    public CompanyEntity.Role map(Role item) {
        // Switching on a null role throws NullPointerException, so callers must pass a non-null
        // value.
        switch (item) {
            case ACCOUNTANT:
                return CompanyEntity.Role.ACCOUNTANT;
            case SELF_EMPLOYED:
                return CompanyEntity.Role.SELF_EMPLOYED;
            case TRUSTED_NOT_NOTARIZED:
                return CompanyEntity.Role.TRUSTED_NOT_NOTARIZED;
            case TRUSTED_NOTARIZED:
                return CompanyEntity.Role.TRUSTED_NOTARIZED;
            // Any constant not listed above, including ones added to the enum later, silently
            // becomes DIRECTOR instead of failing.
            case DIRECTOR:
            default:
                return CompanyEntity.Role.DIRECTOR;
        }
    }

    @Override
    public Role reverseMap(CompanyEntity.Role item) {
        switch (item) {
            case ACCOUNTANT:
                return Role.ACCOUNTANT;
            case SELF_EMPLOYED:
                return Role.SELF_EMPLOYED;
            case TRUSTED_NOT_NOTARIZED:
                return Role.TRUSTED_NOT_NOTARIZED;
            case TRUSTED_NOTARIZED:
                return Role.TRUSTED_NOTARIZED;
            // Same fallback as map, so both directions agree on DIRECTOR.
            case DIRECTOR:
            default:
                return Role.DIRECTOR;
        }
    }
}

/*
 * Converts sign levels between the domain and entity enums. map falls back to NONE for an unlisted
 * constant. reverseMap instead returns null, so the two directions treat unknown values
 * differently.
 */
package app.mapper;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.domain.models.SignLevel;

public class SignLevelMapper extends Converter<SignLevel, CompanyEntity.SignLevel> {

    @Override
    public CompanyEntity.SignLevel map(SignLevel item) {
        switch (item) {
            case FIRST:
                return CompanyEntity.SignLevel.FIRST;
            case SECOND:
                return CompanyEntity.SignLevel.SECOND;
            case NONE:
            default:
                return CompanyEntity.SignLevel.NONE;
        }
    }

    @Override
    public SignLevel reverseMap(CompanyEntity.SignLevel item) {
        switch (item) {
            case NONE:
                return SignLevel.NONE;
            case FIRST:
                return SignLevel.FIRST;
            case SECOND:
                return SignLevel.SECOND;
            // The null result can reach SignLevelRoleMapper.reverseMap, where HashMap stores it as
            // a null key.
            default:
                return null;
        }
    }

}

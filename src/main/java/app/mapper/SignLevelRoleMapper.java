/*
 * Converts a map from sign level to role between the domain and entity enums. Each key goes
 * through SignLevelMapper and each value through RoleMapper, and the result is always a new
 * HashMap. A null input gives an empty map rather than null.
 */
package app.mapper;

import java.util.HashMap;
import java.util.Map;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.domain.models.SignLevel;

public class SignLevelRoleMapper extends Converter<Map<SignLevel, Role>,Map<CompanyEntity.SignLevel, CompanyEntity.Role>> {

    private final SignLevelMapper signLevelMapper;
    private final RoleMapper roleMapper;

    public SignLevelRoleMapper(SignLevelMapper signLevelMapper, RoleMapper roleMapper) {
        this.signLevelMapper = signLevelMapper;
        this.roleMapper = roleMapper;
    }

    @Override
    public Map<CompanyEntity.SignLevel, CompanyEntity.Role> map(Map<SignLevel, Role> oldMap) {

        Map<CompanyEntity.SignLevel, CompanyEntity.Role> newMap = new HashMap<>();
        if(oldMap!=null) {
            for(Map.Entry<SignLevel, Role> roleEntry :oldMap.entrySet()){
                CompanyEntity.SignLevel signLevel = signLevelMapper.map(roleEntry.getKey());
                // A null role value throws in RoleMapper's switch, so source maps must not hold
                // null roles.
                CompanyEntity.Role role = roleMapper.map(roleEntry.getValue());
                // Keys that convert to the same level overwrite each other, and which one survives
                // depends on the source map's iteration order. Unlisted levels all fall back to
                // NONE, so they can collide this way.
                newMap.put(signLevel, role);
            }
        }

        return newMap;
    }

    @Override
    public Map<SignLevel, Role> reverseMap(Map<CompanyEntity.SignLevel, CompanyEntity.Role> signLevelRole) {

        Map<SignLevel,Role> map = new HashMap();
        if(signLevelRole!=null){
            for (Map.Entry<CompanyEntity.SignLevel, CompanyEntity.Role> signLevelRoleEntry : signLevelRole.entrySet()) {
                // An unmatched level becomes a null key. Several such entries collapse into the
                // single null key, and only the last one iterated is kept.
                SignLevel signLevel = signLevelMapper.reverseMap(signLevelRoleEntry.getKey());
                Role role = roleMapper.reverseMap(signLevelRoleEntry.getValue());
                map.put(signLevel,role);
            }
        }
        return map;
    }
}

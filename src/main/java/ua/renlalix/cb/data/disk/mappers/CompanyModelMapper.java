/*
 * Converts company models to entities and back, turning the stored role, type and sign-level
 * strings into enums on the way in and into enum names on the way out. Any string that matches no
 * constant falls back to a default instead of failing. A nested document info is delegated to
 * DocInfoModelMapper and is only converted when present.
 */
package ua.renlalix.cb.data.disk.mappers;

import app.util.Converter;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.DocumentInfoEntity;
import ua.renlalix.cb.data.disk.models.CompanyModel;
import ua.renlalix.cb.data.disk.models.DocInfoModel;

public class CompanyModelMapper extends Converter<CompanyModel, CompanyEntity> {

    /**
     * Handles the nested document in both directions; it holds no state, so any instance serves.
     */
    private final DocInfoModelMapper docInfoModelMapper;

    public CompanyModelMapper(DocInfoModelMapper docInfoModelMapper) {
        this.docInfoModelMapper = docInfoModelMapper;
    }

    @Override
    public CompanyEntity map(CompanyModel from) {
        DocInfoModel docInfoModel = from.getDocInfoModel();
        // The null check keeps a company without document info from reaching DocInfoModelMapper,
        // which would dereference the null model.
        DocumentInfoEntity documentInfo = docInfoModel != null ? docInfoModelMapper.map(docInfoModel) : null;
        // Argument order must follow the CompanyEntity constructor, which takes typeRestriction
        // before attributes179.
        CompanyEntity companyEntity = new CompanyEntity(from.getId(),
                mapType(from),
                mapRole(from.getRole()),
                mapSignScheme(from.signScheme),
                mapSignLevelRole(from),
                from.getName(),
                from.getEdrpou(),
                from.getPositionName(),
                from.isReligious(),
                from.getIdPassport(),
                from.getPassportSerial(),
                from.getPassportNumber(),
                from.getClientLinkAttributes(),
                from.getTypeRestriction(),
                from.getAttributes179(),
                from.getAccountUpdateLastTime(), documentInfo);
        // The template timestamp is set after construction because the entity constructor takes no
        // such argument.
        companyEntity.setTemplateUpdateLastTime(from.getTemplateUpdateLastTime());
        return companyEntity;
    }

    /**
     * Rebuilds the level-to-role map entry by entry. Several unrecognised keys all become NONE, so
     * only the last one iterated survives, and HashMap order decides which.
     */
    private Map<CompanyEntity.SignLevel, CompanyEntity.Role> mapSignLevelRole(CompanyModel companyModel) {
        Map<String, String> signLevelRole = companyModel.getSignLevelRole();
        Map<CompanyEntity.SignLevel, CompanyEntity.Role> map = new HashMap<>();
        for (Map.Entry<String, String> entry : signLevelRole.entrySet()) {
            map.put(mapSignLevel(entry.getKey()), mapRole(entry.getValue()));
        }
        return map;
    }

    // Unknown or missing values fall back to NONE
    private CompanyEntity.SignLevel mapSignLevel(String signLevel) {
        try {
            // valueOf is case-sensitive and throws on null or an unmatched name; for example a
            // stored "none" or an absent map key lands in the catch.
            return CompanyEntity.SignLevel.valueOf(signLevel);
        } catch (Exception e) {
            return CompanyEntity.SignLevel.NONE;
        }
    }

    // Unknown or missing values fall back to DIRECTOR
    private CompanyEntity.Role mapRole(String role) {
        try {
            return CompanyEntity.Role.valueOf(role);
        } catch (Exception e) {
            return CompanyEntity.Role.DIRECTOR;
        }
    }

    private CompanyEntity.SignScheme mapSignScheme(Map<String, String> from) {
        // Reads the same two keys, "signLevel" and "role", that reverseMapSignScheme writes, so a
        // scheme survives a round trip.
        return new CompanyEntity.SignScheme(mapSignLevel(from.get("signLevel")), mapRole(from.get("role")));
    }

    /**
     * A null type or one in different case fails valueOf and becomes FOP; since reverseMap writes
     * "" for a null type, that also comes back as FOP.
     */
    private CompanyEntity.Type mapType(CompanyModel from) {
        String typeName = from.getType();
        try {
            return CompanyEntity.Type.valueOf(typeName);
        } catch (Exception e) {
            return CompanyEntity.Type.FOP;
        }
    }

    @Override
    public CompanyModel reverseMap(CompanyEntity resource) {
        CompanyEntity.Type type = resource.getType();
        CompanyEntity.Role role = resource.getRole();
        Map<CompanyEntity.SignLevel, CompanyEntity.Role> signLevelRole = resource.getSignLevelRole();
        // Null keys or values are written as "", which map later turns into NONE and DIRECTOR
        // because valueOf("") throws.
        Map<String, String> signMap = new HashMap<>();
        if (signLevelRole != null) {
            for (Map.Entry<CompanyEntity.SignLevel, CompanyEntity.Role> entry : signLevelRole.entrySet()) {
                CompanyEntity.SignLevel key = entry.getKey();
                CompanyEntity.Role value = entry.getValue();
                signMap.put(key != null ? key.name() : "", value != null ? value.name() : "");
            }
        }
        DocumentInfoEntity documentInfo = resource.getDocumentInfo();
        // Mirrors map: a missing document stays null in the model rather than passing through the
        // nested mapper.
        DocInfoModel docInfoModel = documentInfo != null ? docInfoModelMapper.reverseMap(documentInfo) : null;
        // CompanyModel's constructor takes attributes179 before typeRestriction, the reverse of
        // the entity's order in map, so the two calls are not mirror images.
        return new CompanyModel(resource.getId(),
                type != null ? type.name() : "",
                role != null ? role.name() : "",
                signMap,
                resource.getName(),
                resource.getEdrpou(),
                resource.getPositionName(),
                reverseMapSignScheme(resource.getSignScheme()),
                resource.isReligious(),
                resource.getIdPassport(),
                resource.getPassportSerial(),
                resource.getPassportNumber(),
                resource.getClientLinkAttributes(),
                resource.getAttributes179(),
                resource.getTypeRestriction(),
                resource.getAccountUpdateLastTime(),
                resource.getTemplateUpdateLastTime(),
                docInfoModel
        );
    }

    /**
     * Stores the scheme as enum names under fixed keys; a round trip through mapSignScheme
     * restores the same constants.
     */
    private Map<String, String> reverseMapSignScheme(CompanyEntity.SignScheme signScheme) {
        Map<String, String> signSchemeMap = new HashMap<>();
        signSchemeMap.put("signLevel", signScheme.getSignLevel().name());
        signSchemeMap.put("role", signScheme.getRole().name());
        return signSchemeMap;
    }
}

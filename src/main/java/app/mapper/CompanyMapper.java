/*
 * Converts between the REST Company model and CompanyEntity in both directions. map turns string
 * codes into enums and a boolean, keeps only the first passport of each list, and copies the
 * attribute and document data. Role, sign level and level-to-role conversions go to the injected
 * RoleMapper, SignLevelMapper and SignLevelRoleMapper. reverseMap rebuilds the string codes, wraps
 * single passports back into one-element lists, and turns attribute strings into an Access.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.DocumentInfoEntity;
import ua.renlalix.cb.domain.models.Access;
import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.domain.models.SignLevel;
import ua.renlalix.cb.domain.models.SignScheme;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.DocInfo;
import ua.renlalix.cb.utils.rest.models.Passport;

public class CompanyMapper extends Converter<Company,CompanyEntity> {

    private final SignLevelRoleMapper signLevelRoleMapper;
    private final SignLevelMapper signLevelMapper;
    private final RoleMapper roleMapper;

    public CompanyMapper(SignLevelRoleMapper signLevelRoleMapper, SignLevelMapper signLevelMapper, RoleMapper roleMapper) {
        this.signLevelRoleMapper = signLevelRoleMapper;
        this.signLevelMapper = signLevelMapper;
        this.roleMapper = roleMapper;
    }

    /**
     * Has no null check, so the caller must pass a non-null scheme; its level and role are read at
     * once.
     */
    private CompanyEntity.SignScheme mapSignScheme(SignScheme signScheme) {
        return new CompanyEntity.SignScheme(
                signLevelMapper.map(signScheme.getSignLevel()),
                roleMapper.map(signScheme.getRole())

        );
    }

    /**
     * A null scheme gives null, so an entity without a sign scheme yields a Company whose scheme
     * is null.
     */
    private SignScheme reverseMapSignScheme(CompanyEntity.SignScheme signScheme) {
        if(signScheme!=null) {
            return new SignScheme(
                    signLevelMapper.reverseMap(signScheme.getSignLevel()),
                    roleMapper.reverseMap(signScheme.getRole())
            );
        } else {
            return null;
        }
    }

    @Override
    public CompanyEntity map(Company item) {
        // Case-insensitive "y" or "Y" gives true; any other value, null included, gives false
        // because the literal is the receiver.
        boolean religious = "y".equalsIgnoreCase(item.getReligious());
        // Type codes are matched case-sensitively, and an unknown or null code leaves the type
        // null. For example, "Company" with a capital C stays null.
        CompanyEntity.Type type = null;
        if ("fop".equals(item.getType())) {
            type = CompanyEntity.Type.FOP;
        } else if ("company".equals(item.getType())) {
            type = CompanyEntity.Type.COMPANY;
        } else if ("struct".equals(item.getType())) {
            type = CompanyEntity.Type.STRUCT;
        }

        // The entity's role is read from the sign scheme's role, so it always matches the role
        // inside signScheme.
        CompanyEntity.Role role = roleMapper.map(item.getSignScheme().getRole());

        CompanyEntity.SignScheme signScheme = mapSignScheme(item.getSignScheme());

        // A null source map comes back as an empty map from SignLevelRoleMapper, not as null.
        Map<CompanyEntity.SignLevel, CompanyEntity.Role> signLevelRole = signLevelRoleMapper.map(item.getSignLevelRole());

        String idPassport = null;
        // Only the number of the first digital passport is kept. A null or empty list leaves
        // idPassport null.
        List<Passport> emergencyPassports = item.getCivilPassportDigital();
        if (emergencyPassports != null && emergencyPassports.size() > 0) {
            idPassport = emergencyPassports.get(0).getNumber();
        }

        String passportSerial = null;
        String passportNumber = null;
        List<Passport> passports = item.getCivilPassport();
        // The serial and number come from the first paper passport only; any further passports are
        // ignored.
        if (passports != null && passports.size() > 0) {
            passportSerial = passports.get(0).getSerial();
            passportNumber = passports.get(0).getNumber();
        }

        HashMap<String, String> clientLinkAttributes = null;
        // Copied into a new HashMap through the copy constructor, so the entity does not hold the
        // REST model's own map object.
        if (item.getClientLinkAttributes() != null)
            clientLinkAttributes = new HashMap(item.getClientLinkAttributes());

        DocumentInfoEntity documentInfoEntity = null;
        DocInfo docInfo = item.getDocInfo();
        if (docInfo != null) {
            documentInfoEntity = new DocumentInfoEntity(
                    docInfo.getSer(),
                    docInfo.getNum(),
                    docInfo.getType());
        }


        CompanyEntity companyEntity = new CompanyEntity(
                item.getId(),
                type,
                role,
                signScheme,
                signLevelRole,
                item.getName(),
                item.getCrf(),
                item.getPositionName(),
                religious,
                idPassport,
                passportSerial,
                passportNumber,
                clientLinkAttributes,
                item.getTypeRestriction(),
                item.getAllAttributes179(),
                item.getAccUpdUT(),
                documentInfoEntity
        );
        // The smart ID key flag is not among the constructor arguments, so it is set after
        // construction.
        companyEntity.setSmartIdKeyPresent(item.isSmartIdKeyPresent());

        return companyEntity;
    }

    /**
     * Inverse of the type decoding in map. A null or unmatched type falls back to "fop", so a
     * Company with type "xyz" maps to a null type and comes back as "fop".
     */
    public String typeToValue(CompanyEntity.Type type) {
        if (type == CompanyEntity.Type.FOP) {
            return "fop";
        } else {
            if (type == CompanyEntity.Type.COMPANY) {
                return "company";
            } else {
                if (type == CompanyEntity.Type.STRUCT) {
                    return "struct";
                } else {
                    return "fop";
                }
            }
        }
    }

    @Override
    public Company reverseMap(CompanyEntity item) {
        List<AccessAttr> attributes = new ArrayList();

        // Expects a non-null attribute list. Strings for which AccessAttr.getByValue returns null
        // are dropped, so unknown attributes vanish on the way back.
        for (String attr : item.getAttributes179()){
            AccessAttr attr_ = AccessAttr.getByValue(attr);
            if (attr_ != null) {
                attributes.add(attr_);
            }
        }
        Access access = new Access(attributes);

        // Always "y" or "n", so a round trip turns a null religious code into "n".
        String religious = (item.isReligious()) ? "y" : "n";

        List<Passport> emergencyPassports = null;
        if (item.getIdPassport() != null) {
            emergencyPassports = new ArrayList();
            // The serial is left null because map keeps only the number of a digital passport.
            emergencyPassports.add(new Passport(null, item.getIdPassport()));
        }

        List<Passport> passports = null;
        // Both serial and number must be set. If either is missing, no paper passport list is sent
        // at all.
        if (item.getPassportSerial() != null && item.getPassportNumber() != null) {
            passports = new ArrayList();
            passports.add(new Passport(item.getPassportSerial(), item.getPassportNumber()));
        }

        Map<SignLevel, Role> signLevelRoles = signLevelRoleMapper.reverseMap(item.getSignLevelRole());

        HashMap<String, String> clientLinkAttributes = null;
        if (item.getClientLinkAttributes() != null)
            clientLinkAttributes = new HashMap(item.getClientLinkAttributes());

        DocInfo docInfo = null;
        DocumentInfoEntity documentInfoEntity = item.getDocumentInfo();
        if (documentInfoEntity != null) {
            docInfo = new DocInfo(
                    documentInfoEntity.getNumber(),
                    documentInfoEntity.getSeries(),
                    documentInfoEntity.getType());
        }

        // Arguments must follow the Company constructor's parameter order, which differs from the
        // CompanyEntity constructor used in map.
        return new Company(
                item.getId(),
                item.getName(),
                item.getEdrpou(),
                typeToValue(item.getType()),
                reverseMapSignScheme(item.getSignScheme()),
                access,
                religious,
                emergencyPassports,
                passports,
                signLevelRoles,
                item.getPositionName(),
                clientLinkAttributes,
                item.getTypeRestriction(),
                item.isSmartIdKeyPresent(),
                item.getAccountUpdateLastTime(),
                docInfo
        );
    }
}

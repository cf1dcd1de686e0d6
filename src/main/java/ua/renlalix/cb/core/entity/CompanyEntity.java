/*
 * Serializable company profile holding identity fields, passport data, a SignScheme with a
 * per-SignLevel Role map, client link attributes, a restriction type, attributes179, update
 * timestamps and document info. Only templateUpdateLastTime and the smart ID key flag can change
 * after construction, through their setters. Several methods derive answers instead of returning a
 * field: attribute availability, the restriction check, the edrpou with a religious override, and
 * the role taken from the sign scheme.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CompanyEntity implements Serializable {

    /**
     * Evaluates to the fully qualified class name, ua.renlalix.cb.core.entity.CompanyEntity.
     */
    public static final String TAG = CompanyEntity.class.getCanonicalName();
    /**
     * Starts null and is set only through setTemplateUpdateLastTime, unlike accountUpdateLastTime,
     * which is final.
     */
    private Long templateUpdateLastTime;
    /**
     * Defaults to true because the constructor does not take it; only setSmartIdKeyPresent changes
     * it.
     */
    private boolean isSmartIdKeyPresent = true;
    private final String id;
    private final Type type;

    @Deprecated
    private final CompanyEntity.Role role;
    private final SignScheme signScheme;

    private final Map<SignLevel, Role> signLevelRole;
    private final String name;
    private final String edrpou;
    private final String positionName;
    private final boolean isReligious;
    private final String idPassport;
    private final String passportSerial;
    private final String passportNumber;

    /**
     * Assigned by reference, not copied, so changes made through the map returned by
     * getClientLinkAttributes are seen by isAttributeAvailable.
     */
    private final Map<String, String> clientLinkAttributes;
    private final String typeRestriction;
    private final List<String> attributes179;
    private final Long accountUpdateLastTime;
    private final DocumentInfoEntity documentInfo;

    public CompanyEntity(String id,
                         Type type,
                         @Deprecated CompanyEntity.Role role,
                         SignScheme signScheme,
                         Map<SignLevel, Role> signLevelRole,
                         String name,
                         String edrpou,
                         String positionName,
                         boolean isReligious,
                         String idPassport,
                         String passportSerial,
                         String passportNumber,
                         Map<String, String> clientLinkAttributes,
                         String typeRestriction,
                         List<String> attributes179,
                         Long accountUpdateLastTime,
                         DocumentInfoEntity documentInfo) {
        this.id = id;
        this.type = type;
        this.role = role;
        this.signScheme = signScheme;
        this.signLevelRole = signLevelRole;
        this.name = name;
        this.edrpou = edrpou;
        this.positionName = positionName;
        this.isReligious = isReligious;
        this.idPassport = idPassport;
        this.passportSerial = passportSerial;
        this.passportNumber = passportNumber;
        this.clientLinkAttributes = clientLinkAttributes;
        this.typeRestriction = typeRestriction;
        this.attributes179 = attributes179;
        this.accountUpdateLastTime = accountUpdateLastTime;
        this.documentInfo = documentInfo;
    }

    public List<String> getAttributes179() {
        return attributes179;
    }

    public Map<String, String> getClientLinkAttributes() {
        return clientLinkAttributes;
    }

    /**
     * True only when the map exists and the attribute's value equals "y" in either case. "Y" gives
     * true, while a null map, a missing key (get returns null) or a value such as "yes" gives
     * false.
     */
    public boolean isAttributeAvailable(String attribute) {
        return clientLinkAttributes != null
                && "y".equalsIgnoreCase(clientLinkAttributes.get(attribute));
    }

    public DocumentInfoEntity getDocumentInfo() {
        return documentInfo;
    }

    public String getEdrpou() {
        return edrpou;
    }

    /**
     * For a religious company, returns a fixed ten-character string of zeros in place of the
     * edrpou. Otherwise returns edrpou as stored, which may be null.
     */
    public String getEdrpouOrZero() {
        if (isReligious) {
            return "0000000000";
        } else {
            return getEdrpou();
        }
    }

    public String getId() {
        return id;
    }

    public String getIdPassport() {
        return idPassport;
    }

    public String getName() {
        return name;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getPassportSerial() {
        return passportSerial;
    }

    public String getPositionName() {
        return positionName;
    }

    /**
     * Takes the role from signScheme, so signScheme must be non-null or this throws
     * NullPointerException.
     */
    public Role getRole() {
        return signScheme.getRole();
    }

    public Map<SignLevel, Role> getSignLevelRole() {
        return signLevelRole;
    }

    public SignScheme getSignScheme() {
        return signScheme;
    }

    public Type getType() {
        return type;
    }

    public String getTypeRestriction() {
        return typeRestriction;
    }

    public Long getTemplateUpdateLastTime() {
        return templateUpdateLastTime;
    }

    public void setTemplateUpdateLastTime(Long templateUpdateLastTime) {
        this.templateUpdateLastTime = templateUpdateLastTime;
    }

    public Long getAccountUpdateLastTime() {
        return accountUpdateLastTime;
    }

    /**
     * True when typeRestriction is "a", "b" or "c", ignoring case. So "B" gives true, while "d"
     * and null give false, since equalsIgnoreCase returns false for null.
     */
    public boolean isCustomerRestrict() {
        return "a".equalsIgnoreCase(typeRestriction)
                || "b".equalsIgnoreCase(typeRestriction)
                || "c".equalsIgnoreCase(typeRestriction);
    }

    public boolean isReligious() {
        return isReligious;
    }

    public boolean isSmartIdKeyPresent() {
        return isSmartIdKeyPresent;
    }

    public void setSmartIdKeyPresent(boolean smartIdKeyPresent) {
        isSmartIdKeyPresent = smartIdKeyPresent;
    }

    /**
     * code() is abstract, so each constant must supply its own fixed code string, and any new
     * constant must do the same.
     */
    public enum Role {
        DIRECTOR {
            @Override
            public String code() {
                return "0200200";
            }
        }, SELF_EMPLOYED {
            @Override
            public String code() {
                return "1100100";
            }
        }, TRUSTED_NOTARIZED {
            @Override
            public String code() {
                return "0201200";
            }
        }, ACCOUNTANT {
            @Override
            public String code() {
                return "0200300";
            }
        }, TRUSTED_NOT_NOTARIZED {
            @Override
            public String code() {
                return "0200100";
            }
        };

        public abstract String code();
    }

    public enum Type {
        FOP,
        COMPANY,
        STRUCT
    }

    /**
     * Each constant overrides toString to return a label such as "1_sign_level", while name()
     * stays NONE, FIRST or SECOND. valueOf applied to a toString label therefore throws
     * IllegalArgumentException.
     */
    public enum SignLevel {
        NONE {
            @Override
            public String toString() {
                return "0_sign_level";
            }
        }, FIRST {
            @Override
            public String toString() {
                return "1_sign_level";
            }
        }, SECOND {
            @Override
            public String toString() {
                return "2_sign_level";
            }
        }
    }

    /**
     * Immutable, serializable pair of a SignLevel and a Role.
     */
    public static class SignScheme implements Serializable {
        private final SignLevel signLevel;
        private final CompanyEntity.Role role;

        public SignScheme(SignLevel signLevel, Role role) {
            this.signLevel = signLevel;
            this.role = role;
        }

        public Role getRole() {
            return role;
        }

        public SignLevel getSignLevel() {
            return signLevel;
        }
    }
}

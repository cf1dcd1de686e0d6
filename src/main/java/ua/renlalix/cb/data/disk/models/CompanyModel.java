/*
 * Carries one company's profile, its signing maps, a list of attributes, two update timestamps and
 * a DocInfoModel, all supplied at construction. Most fields are public and can be reassigned,
 * while the two timestamps and docInfoModel are final, and templateUpdateLastTime and docInfoModel
 * can be reached only through their getters. Nothing is checked or copied, so the object mirrors
 * exactly what the caller passed in.
 */
package ua.renlalix.cb.data.disk.models;

import java.util.List;
import java.util.Map;

public class CompanyModel {
    public String id;
    public String type;
    public String role;
    /**
     * The constructor stores the maps and the list by reference, so later changes made through the
     * caller's collections show up here, and a null argument stays null.
     */
    public Map<String, String> signLevelRole;
    public String name;
    public String edrpou;
    public String positionName;
    public Map<String, String> signScheme;
    /**
     * A primitive, so unlike the Long timestamps it can never be null; its getter is
     * isReligious().
     */
    public boolean isReligious;
    public String idPassport;
    public String passportSerial;
    public String passportNumber;
    public Map<String, String> clientLinkAttributes;
    public List<String> attributes179;
    public String typeRestriction;
    /**
     * A boxed Long, so it may hold null; unboxing a null from getAccountUpdateLastTime() into a
     * long throws NullPointerException.
     */
    public final Long accountUpdateLastTime;
    /**
     * Set only in the constructor and read through getTemplateUpdateLastTime(), which can return
     * null just like the account timestamp.
     */
    private final Long templateUpdateLastTime;
    private final DocInfoModel docInfoModel;

    /**
     * Eighteen parameters, with several adjacent Strings and Maps of the same type; the compiler
     * cannot catch two of them swapped, so arguments must follow this order.
     */
    public CompanyModel(String id,
                        String type,
                        String role,
                        Map<String, String> signLevelRole,
                        String name,
                        String edrpou,
                        String positionName,
                        Map<String, String> signScheme,
                        boolean isReligious,
                        String idPassport,
                        String passportSerial,
                        String passportNumber,
                        Map<String, String> clientLinkAttributes,
                        List<String> attributes179,
                        String typeRestriction,
                        Long accountUpdateLastTime,
                        Long templateUpdateLastTime,
                        DocInfoModel docInfoModel) {
        this.id = id;
        this.type = type;
        this.role = role;
        this.signLevelRole = signLevelRole;
        this.name = name;
        this.edrpou = edrpou;
        this.positionName = positionName;
        this.signScheme = signScheme;
        this.isReligious = isReligious;
        this.idPassport = idPassport;
        this.passportSerial = passportSerial;
        this.passportNumber = passportNumber;
        this.clientLinkAttributes = clientLinkAttributes;
        this.attributes179 = attributes179;
        this.typeRestriction = typeRestriction;
        this.accountUpdateLastTime = accountUpdateLastTime;
        this.templateUpdateLastTime = templateUpdateLastTime;
        this.docInfoModel = docInfoModel;
    }

    public Long getAccountUpdateLastTime() {
        return accountUpdateLastTime;
    }

    public List<String> getAttributes179() {
        return attributes179;
    }

    public Map<String, String> getClientLinkAttributes() {
        return clientLinkAttributes;
    }

    public DocInfoModel getDocInfoModel() {
        return docInfoModel;
    }

    public String getEdrpou() {
        return edrpou;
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

    public String getRole() {
        return role;
    }

    public Map<String, String> getSignLevelRole() {
        return signLevelRole;
    }

    public Map<String, String> getSignScheme() {
        return signScheme;
    }

    public Long getTemplateUpdateLastTime() {
        return templateUpdateLastTime;
    }

    public String getType() {
        return type;
    }

    public String getTypeRestriction() {
        return typeRestriction;
    }

    public boolean isReligious() {
        return isReligious;
    }
}

/*
 * Holds one company record that Gson fills from JSON through the SerializedName keys. It can
 * travel between Android components as a Parcelable and appear in lists as a ListItem. Access
 * checks combine the sign scheme's role with the access attribute list, and only the
 * TRUSTED_NOT_NOTARIZED role is limited to listed attributes. When religious equals Y in any case,
 * the identity getters replace crf with ten zeros or with data from the first passport.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, and
 * equals and hashCode both cover every instance field.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.domain.models.Access;
import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.domain.models.SignLevel;
import ua.renlalix.cb.domain.models.SignScheme;

import list.item.ListItem;

/**
 * One instance per company; the ListItem side always reports item type 0 and takes its item id
 * from the numeric id.
 */
public class Company implements Parcelable, ListItem {

    /**
     * Candidate values for the type field; the class stores type as given and never checks it
     * against these constants.
     */
    public static final String TYPE_FOP = "fop";
    public static final String TYPE_COMPANY = "company";
    public static final String TYPE_STRUCT = "struct";

    /**
     * Canonical class name, "ua.renlalix.cb.utils.rest.models.Company", usable as a log tag.
     */
    public static final String TAG = Company.class.getCanonicalName();

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("crf")
    private String crf;
    /**
     * The JSON key starts with a capital T; Gson matches keys case-sensitively, so a lowercase
     * "type" key leaves this null.
     */
    @SerializedName("Type")
    private String type;
    @SerializedName("scheme")
    private SignScheme signScheme;
    @SerializedName("access")
    private Access access;
    @SerializedName("religious")
    private String religious;
    @SerializedName("civil_passport")
    private List<Passport> civilPassport;
    /**
     * Client-side flag with no JSON key mapping, changed through setBalanceLoaded and carried
     * through the parcel as one byte.
     */
    private boolean isBalanceLoaded;
    @SerializedName("civilpasspordigital")
    private List<Passport> civilPassportDigital;
    /**
     * Has no SerializedName key; after unparceling it is always a HashMap, which is empty rather
     * than null when nothing was stored.
     */
    private Map<SignLevel, Role> signLevelRole;
    @SerializedName("PositionName")
    private String PositionName;
    @SerializedName("ClLinkAttrs")
    private Map<String, String> clientLinkAttributes;
    @SerializedName("TypeRestriction")
    private String typeRestriction;

    @SerializedName("hasSmartIdKey")
    private boolean hasSmartIdKey;

    //Дата, показывающая момент последнего изменения доступов к компании
    @SerializedName("AccUpdUT")
    private Long accUpdUT;

    @SerializedName("DocInfo")
    private DocInfo docInfo;

    /**
     * Gives non-null defaults so getId and the access checks work on a fresh object; Gson uses
     * this constructor, so keys absent from the JSON keep these values.
     */
    public Company() {
        id = "no_id";
        name = "";
        signScheme = new SignScheme();
        access = new Access();
    }

    /**
     * True for a, b or c in any case; a null or any other typeRestriction gives false, because
     * equalsIgnoreCase(null) returns false.
     */
    public boolean isCustomerRestrict() {
        return isCustomerRestrictTypeA() || isCustomerRestrictTypeB() || isCustomerRestrictTypeC();
    }

    public boolean isCustomerRestrictTypeA() {
        return "a".equalsIgnoreCase(typeRestriction);
    }

    public boolean isCustomerRestrictTypeB() {
        return "b".equalsIgnoreCase(typeRestriction);
    }

    public boolean isCustomerRestrictTypeC() {
        return "c".equalsIgnoreCase(typeRestriction);
    }

    public Long getAccUpdUT() {
        return accUpdUT;
    }

    public DocInfo getDocInfo() {
        return docInfo;
    }

    public String getTypeRestriction() {
        return typeRestriction;
    }

    public Access getAccess() {
        return access;
    }

    /**
     * Builds a new list of value() for each non-null attribute, in list order; gives an empty list
     * when access or its attributes are null.
     */
    public List<String> getAllAttributes179() {

        List<String> result = new ArrayList<>();

        if (access != null && access.getAttributes() != null) {
            for (AccessAttr accessAttr : access.getAttributes()) {
                if (accessAttr != null) {
                    result.add(accessAttr.value());
                }
            }
        }

        return result;
    }

    /**
     * && binds tighter than ||, so access is granted when there is no scheme or the role is
     * anything but TRUSTED_NOT_NOTARIZED. For that role the attribute must be in the list.
     * Example: the role is TRUSTED_NOT_NOTARIZED and the attributes are [X]; X gives true, Y gives
     * false, and null attributes give false.
     */
    public boolean isAccessAllow_179(AccessAttr attr) {
        return signScheme == null || signScheme.getRole() != Role.TRUSTED_NOT_NOTARIZED
                || access != null && access.getAttributes() != null && access.getAttributes().contains(attr);
    }

    /**
     * Same rule as isAccessAllow_179, under a readable name.
     */
    public boolean isAccessAllowedFor(AccessAttr attr) {
        return isAccessAllow_179(attr);
    }

    public List<Passport> getCivilPassport() {
        return civilPassport;
    }

    public List<Passport> getCivilPassportDigital() {
        return civilPassportDigital;
    }

    public Map<SignLevel, Role> getSignLevelRole() {
        return signLevelRole;
    }

    /**
     * Falls back to "no_id" when id is null, for example after setId(null) or after a parcel that
     * held a null id.
     */
    public String getId() {
        return id == null ? "no_id" : id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCrf() {
        return crf;
    }

    public void setCrf(String crf) {
        this.crf = crf;
    }

    public String getType() {
        return type;
    }

    /**
     * Creates the scheme lazily so callers never get null. This writes the field, so equals and
     * hashCode may change on the first call when the scheme was null.
     */
    public SignScheme getSignScheme() {
        if (signScheme == null) {
            signScheme = new SignScheme();
        }
        return signScheme;
    }

    public String getReligious() {
        return religious;
    }

    public void setReligious(String religious) {
        this.religious = religious;
    }

    public boolean isBalanceLoaded() {
        return isBalanceLoaded;
    }

    public void setSignScheme(SignScheme signScheme) {
        this.signScheme = signScheme;
    }

    public void setAccess(Access access) {
        this.access = access;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSignLevelRole(Map<SignLevel, Role> signLevelRole) {
        this.signLevelRole = signLevelRole;
    }

    public void setCivilPassport(List<Passport> civilPassport) {
        this.civilPassport = civilPassport;
    }

    public void setCivilPassportDigital(List<Passport> civilPassportDigital) {
        this.civilPassportDigital = civilPassportDigital;
    }

    public void setBalanceLoaded(boolean balanceLoaded) {
        isBalanceLoaded = balanceLoaded;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, String> getClientLinkAttributes() {
        return clientLinkAttributes;
    }

    /**
     * Ten zeros when religious is Y in any case, otherwise crf unchanged, which may be null.
     */
    public String getCrfOrZero() {
        return "Y".equalsIgnoreCase(religious) ? "0000000000" : crf;
    }

    /**
     * Order of choice: the paper passport first, then the digital one, then crf. Passports are
     * used only when religious is Y, and each list is used only if it is non-null, non-empty and
     * its first element is non-null.
     */
    public String getCrfOrPassport() {
        if ("Y".equalsIgnoreCase(religious)) {
            if (civilPassport != null && !civilPassport.isEmpty() && civilPassport.get(0) != null) {
                // Serial and number joined with no separator, for example serial "AB" and number
                // "123456" give "AB123456".
                return civilPassport.get(0).getSerial() + civilPassport.get(0).getNumber();
            } else if (civilPassportDigital != null && !civilPassportDigital.isEmpty()
                    && civilPassportDigital.get(0) != null) {
                // The digital passport contributes its number only, with no serial.
                return civilPassportDigital.get(0).getNumber();
            }
        }
        // Reached when religious is not Y, or when neither passport list has a usable first
        // element.
        return crf;
    }

    public String getPositionName() {
        return PositionName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public String toString() {
        return "Company{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", crf='" + crf + '\'' +
                ", type='" + type + '\'' +
                ", signScheme=" + signScheme +
                ", access=" + access +
                ", religious='" + religious + '\'' +
                ", civilPassportDigital=" + civilPassportDigital +
                ", civilPassport=" + civilPassport +
                ", isBalanceLoaded=" + isBalanceLoaded +
                ", signLevelRole=" + signLevelRole +
                ", PositionName='" + PositionName + '\'' +
                ", clientLinkAttributes=" + clientLinkAttributes +
                ", typeRestriction='" + typeRestriction + '\'' +
                ", hasSmartIdKey=" + hasSmartIdKey +
                ", accUpdUT=" + accUpdUT +
                ", docInfo=" + docInfo +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match Company(Parcel) field for field; a swap would shift every later
        // read onto the wrong value.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.crf);
        dest.writeString(this.type);
        dest.writeParcelable(this.signScheme, flags);
        dest.writeParcelable(this.access, flags);
        dest.writeString(this.religious);
        dest.writeTypedList(this.civilPassport);
        // Boolean stored as one byte and read back as true for any non-zero byte.
        dest.writeByte(this.isBalanceLoaded ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.civilPassportDigital);
        // writeMap tags each key and value with its type, so reading needs a class loader that can
        // resolve Role.
        dest.writeMap(this.signLevelRole);
        dest.writeString(this.typeRestriction);
        dest.writeByte(hasSmartIdKey ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.docInfo, flags);

    }

    /**
     * Stores every argument as given, with no copies and none of the non-null defaults that the
     * no-arg constructor applies.
     */
    public Company(String id, String name, String crf, String type, SignScheme signScheme, Access access,
                   String religious, List<Passport> civilPassportDigital, List<Passport> civilPassport,
                   Map<SignLevel, Role> signLevelRole, String positionName, Map<String, String> clientLinkAttributes,
                   String typeRestriction, boolean hasSmartIdKey, Long accUpdUT, DocInfo docInfo) {
        this.id = id;
        this.name = name;
        this.crf = crf;
        this.type = type;
        this.signScheme = signScheme;
        this.access = access;
        this.religious = religious;
        this.civilPassportDigital = civilPassportDigital;
        this.civilPassport = civilPassport;
        this.signLevelRole = signLevelRole;
        PositionName = positionName;
        this.clientLinkAttributes = clientLinkAttributes;
        this.typeRestriction = typeRestriction;
        this.hasSmartIdKey = hasSmartIdKey;
        this.accUpdUT = accUpdUT;
        this.docInfo = docInfo;
    }


    /**
     * Shallow copy: the lists, maps, scheme, access and docInfo objects are shared with the
     * source, so changing them through one instance affects the other.
     */
    public Company(Company company) {
        this.name = company.name;
        this.id = company.id;
        this.crf = company.crf;
        this.type = company.type;
        this.isBalanceLoaded = company.isBalanceLoaded;
        this.signScheme = company.signScheme;
        this.access = company.access;
        this.religious = company.religious;
        this.civilPassport = company.civilPassport;
        this.civilPassportDigital = company.civilPassportDigital;
        this.signLevelRole = company.signLevelRole;
        this.typeRestriction = company.typeRestriction;
        this.accUpdUT = company.accUpdUT;
        this.docInfo = company.docInfo;
    }

    public boolean isSmartIdKeyPresent() {
        return hasSmartIdKey;
    }

    public void setSmartIdKeyPresent(boolean hasSmartIdKey) {
        this.hasSmartIdKey = hasSmartIdKey;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected Company(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.crf = in.readString();
        this.type = in.readString();
        this.signScheme = in.readParcelable(SignScheme.class.getClassLoader());
        this.access = in.readParcelable(Access.class.getClassLoader());
        this.religious = in.readString();
        this.civilPassport = in.createTypedArrayList(Passport.CREATOR);
        this.isBalanceLoaded = in.readByte() != 0;
        this.civilPassportDigital = in.createTypedArrayList(Passport.CREATOR);
        // readMap fills an existing map instead of returning one, so the map has to be created
        // first.
        this.signLevelRole = new HashMap<>();
        in.readMap(this.signLevelRole, Role.class.getClassLoader());
        this.typeRestriction = in.readString();
        this.hasSmartIdKey = in.readByte() != 0;
        this.docInfo = in.readParcelable(DocInfo.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<Company> CREATOR = new Creator<Company>() {
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    /**
     * id must hold a decimal long; otherwise Long.valueOf throws NumberFormatException.
     */
    public Long getItemId() {
        return Long.valueOf(id);
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * A getClass comparison means a subclass instance never equals a Company. The primitive flags
     * are compared first because they are cheap, then each reference field with null-safe
     * equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Company company = (Company) o;

        if (isBalanceLoaded != company.isBalanceLoaded) return false;
        if (hasSmartIdKey != company.hasSmartIdKey) return false;
        if (!id.equals(company.id)) return false;
        if (name != null ? !name.equals(company.name) : company.name != null) return false;
        if (crf != null ? !crf.equals(company.crf) : company.crf != null) return false;
        if (type != null ? !type.equals(company.type) : company.type != null) return false;
        if (signScheme != null ? !signScheme.equals(company.signScheme) : company.signScheme != null)
            return false;
        if (access != null ? !access.equals(company.access) : company.access != null)
            return false;
        if (religious != null ? !religious.equals(company.religious) : company.religious != null)
            return false;
        if (civilPassportDigital != null ? !civilPassportDigital.equals(company.civilPassportDigital) : company.civilPassportDigital != null)
            return false;
        if (civilPassport != null ? !civilPassport.equals(company.civilPassport) : company.civilPassport != null)
            return false;
        if (signLevelRole != null ? !signLevelRole.equals(company.signLevelRole) : company.signLevelRole != null)
            return false;
        if (PositionName != null ? !PositionName.equals(company.PositionName) : company.PositionName != null)
            return false;
        if (clientLinkAttributes != null ? !clientLinkAttributes.equals(company.clientLinkAttributes) : company.clientLinkAttributes != null)
            return false;
        if (typeRestriction != null ? !typeRestriction.equals(company.typeRestriction) : company.typeRestriction != null)
            return false;
        if (accUpdUT != null ? !accUpdUT.equals(company.accUpdUT) : company.accUpdUT != null)
            return false;
        return docInfo != null ? docInfo.equals(company.docInfo) : company.docInfo == null;

    }

    /**
     * Combines the same fields as equals with the usual multiplier of 31, so equal objects get
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (crf != null ? crf.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (signScheme != null ? signScheme.hashCode() : 0);
        result = 31 * result + (access != null ? access.hashCode() : 0);
        result = 31 * result + (religious != null ? religious.hashCode() : 0);
        result = 31 * result + (civilPassportDigital != null ? civilPassportDigital.hashCode() : 0);
        result = 31 * result + (civilPassport != null ? civilPassport.hashCode() : 0);
        result = 31 * result + (isBalanceLoaded ? 1 : 0);
        result = 31 * result + (signLevelRole != null ? signLevelRole.hashCode() : 0);
        result = 31 * result + (PositionName != null ? PositionName.hashCode() : 0);
        result = 31 * result + (clientLinkAttributes != null ? clientLinkAttributes.hashCode() : 0);
        result = 31 * result + (typeRestriction != null ? typeRestriction.hashCode() : 0);
        result = 31 * result + (hasSmartIdKey ? 1 : 0);
        result = 31 * result + (accUpdUT != null ? accUpdUT.hashCode() : 0);
        result = 31 * result + (docInfo != null ? docInfo.hashCode() : 0);
        return result;
    }
}

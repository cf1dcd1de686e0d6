/*
 * Holds one user's identity data plus a DocInfoModel, all fixed at construction except the public
 * key field, which starts as KEY_USER. The identity fields are private and final and can be read
 * only through getters, so apart from key an instance cannot change after it is created.
 */
package ua.renlalix.cb.data.disk.models;

public class UserModel {

    /**
     * The initial value of key for every instance.
     */
    public static final String KEY_USER = "user";

    /**
     * Assigned before the constructor body runs and not taken as a constructor parameter; it is
     * public and non-final with no getter, so other code reads and may overwrite it directly.
     */
    public String key = KEY_USER;
    private final String id;
    private final String clientId;
    private final String fio;
    /**
     * Exposed through isBeliever() rather than a get-prefixed getter.
     */
    private final boolean believer;
    private final String inn;
    private final String idPassport;
    private final String passportSerial;
    private final String passportNumber;
    private final String phone;
    private final String country;
    private final DocInfoModel docInfo;

    public UserModel(String id,
                     String clientId,
                     String fio,
                     boolean believer,
                     String inn,
                     String idPassport,
                     String passportSerial,
                     String passportNumber,
                     String phone,
                     String country,
                     DocInfoModel docInfo) {
        this.id = id;
        this.clientId = clientId;
        this.fio = fio;
        this.believer = believer;
        this.inn = inn;
        this.idPassport = idPassport;
        this.passportSerial = passportSerial;
        this.passportNumber = passportNumber;
        this.phone = phone;
        this.country = country;
        this.docInfo = docInfo;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCountry() {
        return country;
    }

    public DocInfoModel getDocInfo() {
        return docInfo;
    }

    public String getFio() {
        return fio;
    }

    public String getId() {
        return id;
    }

    public String getIdPassport() {
        return idPassport;
    }

    public String getInn() {
        return inn;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getPassportSerial() {
        return passportSerial;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isBeliever() {
        return believer;
    }
}

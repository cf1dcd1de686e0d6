/*
 * Holds a user profile: identifiers, name, residence, document info, two passport lists and
 * contacts. Gson fills it from the keys in the annotations, or the full constructor builds it
 * directly. Getters return the stored references, so lists come back as received.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName("id")
    private String id;
    /**
     * The field is named inn but is read from the "ITN" key, which getInn() returns.
     */
    @SerializedName("ITN")
    private String inn;
    /**
     * Two separate passport lists, one from "civilpasspordigital" and one from "civil_passport";
     * each is null when its key is missing.
     */
    @SerializedName("civilpasspordigital")
    private List<PassportResponse> passportDigital;
    @SerializedName("civil_passport")
    private List<PassportResponse> passport;
    @SerializedName("FIO")
    private String fio;
    @SerializedName("FlBelieve")
    private String believer;
    /**
     * No annotation, so the JSON key must be "contacts".
     */
    private Contacts contacts;
    @SerializedName("CountryRes")
    private String countryRes;
    @SerializedName("DocInfo")
    private DocInfoResponse docInfo;
    @SerializedName("StrClientID")
    private String clientId;

    /**
     * No-arg constructor for Gson.
     */
    public UserResponse() {
    }

    /**
     * Stores each argument as given, with no copying of the lists and no null checks.
     */
    public UserResponse(String id, String inn, List<PassportResponse> passportDigital, List<PassportResponse> passport, String fio, String believer, Contacts contacts, String countryRes, DocInfoResponse docInfo, String clientId) {
        this.id = id;
        this.inn = inn;
        this.passportDigital = passportDigital;
        this.passport = passport;
        this.fio = fio;
        this.believer = believer;
        this.contacts = contacts;
        this.countryRes = countryRes;
        this.docInfo = docInfo;
        this.clientId = clientId;
    }

    public String getBeliever() {
        return believer;
    }

    public String getClientId() {
        return clientId;
    }

    public Contacts getContacts() {
        return contacts;
    }

    public String getCountryRes() {
        return countryRes;
    }

    public DocInfoResponse getDocInfo() {
        return docInfo;
    }

    public String getFio() {
        return fio;
    }

    public String getId() {
        return id;
    }

    public String getInn() {
        return inn;
    }

    public List<PassportResponse> getPassport() {
        return passport;
    }

    public List<PassportResponse> getPassportDigital() {
        return passportDigital;
    }

    /**
     * Holds only a phone string, read from the "phone" key.
     */
    public static class Contacts {
        private String phone;

        public Contacts(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }
    }

}

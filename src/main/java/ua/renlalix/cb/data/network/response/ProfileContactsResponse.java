/*
 * Reads the contact list stored under the "data" key; each contact keeps its type and number as
 * raw strings.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProfileContactsResponse {

    @SerializedName("data")
    private List<Contact> contacts;

    public List<Contact> getContacts() {
        return contacts;
    }

    public static class Contact {

        @SerializedName("ContactType")
        private String type;
        @SerializedName("ContactNumber")
        private String value;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Maps the contact type codes "3" and "9" to PHONE and EMAIL; Contact.getType() returns the
     * raw code string, not this enum.
     */
    public enum ContactType {
        @SerializedName("3")
        PHONE,
        @SerializedName("9")
        EMAIL
    }
}

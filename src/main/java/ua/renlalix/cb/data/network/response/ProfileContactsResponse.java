package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.c_2;

public class ProfileContactsResponse {

    /**
     * The data key maps to contacts; the getter returns null when it is absent.
     */
    @c_2("data")
    private List<Contact> contacts;

    public List<Contact> getContacts() {
        return contacts;
    }

    public static class Contact {

        @c_2("ContactType")
        private String type;
        @c_2("ContactNumber")
        private String value;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The codes "3" and "9" map to PHONE and EMAIL; Contact.type stays a raw String and is not
     * bound to this enum.
     */
    public enum ContactType {
        @c_2("3")
        PHONE,
        @c_2("9")
        EMAIL
    }
}

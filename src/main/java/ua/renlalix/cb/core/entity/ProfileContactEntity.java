/*
 * Immutable contact value whose Type enum tells how the value string should be read. The
 * constructor stores both fields as given, with no checks for null or format.
 */
package ua.renlalix.cb.core.entity;

/**
 * Contact of the user's profile: a phone number or an e-mail address.
 */
public class ProfileContactEntity {

    /**
     * Tells how value is to be read: as a phone number for PHONE, or as an e-mail address for
     * EMAIL.
     */
    private final Type type;
    private final String value;

    public ProfileContactEntity(Type type, String value) {
        this.type = type;
        this.value = value;
    }

    public Type getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public enum Type {
        PHONE, EMAIL
    }
}

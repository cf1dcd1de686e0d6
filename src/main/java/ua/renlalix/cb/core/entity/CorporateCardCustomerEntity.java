/*
 * Stores an employee's id and three name parts exactly as given. getFullName is the only logic and
 * is computed on every call, never stored.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

/**
 * Company employee a corporate card can be issued to, with the name in one language.
 */
public class CorporateCardCustomerEntity implements Serializable {

    private final String id;
    private final String firstName;
    private final String lastName;
    private final String middleName;

    public CorporateCardCustomerEntity(String id, String firstName, String lastName, String middleName) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.middleName = middleName;
    }

    public String getId() {
        return id;
    }

    /**
     * Last, first and middle name, the parts that are missing left out.
     */
    public String getFullName() {
        // Null or blank parts are skipped, each kept part is trimmed, and a space goes only
        // between kept parts. For example, lastName "Doe", firstName " Jane " and middleName null
        // give "Doe Jane"; if all three are blank the result is "".
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{lastName, firstName, middleName}) {
            if (part != null && !part.trim().isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(part.trim());
            }
        }
        return builder.toString();
    }
}

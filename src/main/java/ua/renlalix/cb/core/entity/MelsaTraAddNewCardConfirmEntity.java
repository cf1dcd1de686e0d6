/*
 * Serializable pair of a ref string and a phone string, both final and set once in the
 * constructor.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class MelsaTraAddNewCardConfirmEntity implements Serializable {

    private final String ref;
    private final String phone;

    public MelsaTraAddNewCardConfirmEntity(String ref, String phone) {
        this.ref = ref;
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public String getRef() {
        return ref;
    }
}

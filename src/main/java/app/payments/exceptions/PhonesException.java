/*
 * Checked exception with no message or cause whose only content is a list of phone entries for the
 * catcher.
 */
package app.payments.exceptions;

import java.util.List;

import ua.renlalix.cb.core.entity.AuthLoginEntity;

public class PhonesException extends Exception {

    private final List<AuthLoginEntity.Phone> phones;

    public PhonesException(List<AuthLoginEntity.Phone> phones) {
        this.phones = phones;
    }

    public List<AuthLoginEntity.Phone> getPhones() {
        return phones;
    }
}

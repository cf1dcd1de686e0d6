/*
 * Holds the phone list for the view model and hands back the same list instance, so selection
 * changes made through it are shared.
 */
package ua.renlalix.cb.ui.auth.phones;

import java.util.ArrayList;

import ua.renlalix.cb.core.entity.AuthLoginEntity;

public class AuthPhonesViewModelData {

    private final ArrayList<AuthLoginEntity.Phone> phones;

    public AuthPhonesViewModelData(ArrayList<AuthLoginEntity.Phone> phones) {
        this.phones = phones;
    }

    public ArrayList<AuthLoginEntity.Phone> getPhones() {
        return phones;
    }
}

/*
 * Builds the view model's data holder from the phone list stored in the host fragment's arguments
 * under PHONES_KEY; requireArguments throws if the fragment has no arguments.
 */
package ua.renlalix.cb.ui.auth.phones;

import java.util.ArrayList;

import ua.renlalix.cb.core.entity.AuthLoginEntity;

public class AuthPhonesModule {

    AuthPhonesViewModelData provideData(AuthPhonesFragment host) {

        //noinspection unchecked
        ArrayList<AuthLoginEntity.Phone> phones = (ArrayList<AuthLoginEntity.Phone>) host.requireArguments().getSerializable(AuthPhonesFragment.PHONES_KEY);
        return new AuthPhonesViewModelData(phones);
    }
}

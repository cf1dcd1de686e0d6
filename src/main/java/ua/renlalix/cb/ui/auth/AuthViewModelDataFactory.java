/*
 * Builds AuthViewModelData from the intent that AuthFragment.newInstance stored under key_intent;
 * requireArguments throws if the fragment has no arguments.
 */
package ua.renlalix.cb.ui.auth;

import android.content.Intent;

public class AuthViewModelDataFactory {

    AuthViewModelData createAuthViewModelData(AuthFragment authFragment) {
        Intent intent = authFragment.requireArguments().getParcelable("key_intent");
        return new AuthViewModelData(intent);
    }

}

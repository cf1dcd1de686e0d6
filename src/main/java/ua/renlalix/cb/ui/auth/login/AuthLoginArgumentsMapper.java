/*
 * Builds the login view model's data from the Intent stored under "key_intent" in the fragment's
 * arguments.
 */
package ua.renlalix.cb.ui.auth.login;

import android.content.Intent;

public class AuthLoginArgumentsMapper {
    
    AuthLoginViewModelData createViewModelData(AuthLoginFragment fragment) {
        Intent intent = fragment.requireArguments().getParcelable("key_intent");
        return new AuthLoginViewModelData(intent);
    }

}

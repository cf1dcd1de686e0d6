/*
 * Carries the Intent that AuthViewModel forwards to the router when opening the login or main
 * screen.
 */
package ua.renlalix.cb.ui.auth;

import android.content.Intent;

public class AuthViewModelData {
    private final Intent intent;

    public AuthViewModelData(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}

/*
 * Holds the optional Intent that AuthLoginViewModel navigates to after a real or demo login; it
 * may be null.
 */
package ua.renlalix.cb.ui.auth.login;

import android.content.Intent;

import androidx.annotation.Nullable;

public class AuthLoginViewModelData {

    @Nullable
    private final Intent intent;

    public AuthLoginViewModelData(@Nullable Intent intent) {
        this.intent = intent;
    }

    @Nullable
    public Intent getIntent() {
        return intent;
    }
}

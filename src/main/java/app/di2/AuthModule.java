/*
 * Creates authentication-side helpers, each method returning a new object on every call, built
 * from the Context or LoginRepository passed in. provideModelHolder needs no input and gives a
 * fresh SubjectHolder each time.
 */
package app.di2;

import android.content.Context;

import app.account.LoginRepository;
import app.core.AndroidUtils;
import app.core.NdsFormatter;
import ua.renlalix.cb.ui.auth.AuthConfirmSource;
import ua.renlalix.cb.ui.auth.AuthConfirmSourceImpl;

public class AuthModule {

    NdsFormatter provideContextService(Context context) {
        return new NdsFormatter(context);
    }

    AuthConfirmSource provideAuth(LoginRepository loginRepository) {
        return new AuthConfirmSourceImpl(loginRepository);
    }

    SubjectHolder provideModelHolder() {
        return new SubjectHolder();
    }

    AndroidUtils provideContextHelper(Context context) {
        return new AndroidUtils(context);
    }
}

package app.auth2;

import android.content.Intent;

import java.util.List;

import app.screens3.SnackMessageScreen;

import ua.renlalix.cb.core.entity.AuthLoginEntity;

/**
 * Navigation and message operations used by the login flow; implementations choose the route for
 * each screen.
 */
public interface AuthLoginView {
    void showMessage(String message);

    void showWarning(String warning);

    void navigate(SnackMessageScreen snackMessageScreen);

    void openSenderScreen();

    void openSplashScreen();

    void openLoginScreen(Intent intent);

    void openOtpScreen();

    void openSignUpScreen();

    void openCompaniesScreen(Intent intent);

    /**
     * A null list is allowed; the shown implementation opens the screen with an empty list.
     */
    void openPhonesScreen(List<AuthLoginEntity.Phone> phones);

    void openIvrScreen();

    void openLogin();
}

/*
 * Declares the navigation and messaging calls of the login flow: twelve abstract methods that an
 * implementation such as AuthLoginNavigator must supply, plus default methods that only forward to
 * one of them, so several names reach the same screen.
 */
package app.auth2;

import android.content.Intent;

import java.util.List;

import app.screens3.SnackMessageScreen;

import ua.renlalix.cb.core.entity.AuthLoginEntity;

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

    void openPhonesScreen(List<AuthLoginEntity.Phone> phones);

    void openIvrScreen();

    void openLogin();

    // The login-flow screens and view models call these under other names.
    default void showError(String message) { showMessage(message); }

    default void showImportantMessage(String message) { showWarning(message); }

    default void navigateTo(SnackMessageScreen snackMessageScreen) { navigate(snackMessageScreen); }

    default void prepare() { openSplashScreen(); }

    /**
     * The Intent overload goes to openLoginScreen, while the no-argument openLogin is abstract and
     * opens login without an intent.
     */
    default void openLogin(Intent intent) { openLoginScreen(intent); }

    /**
     * openMain and navigateToIntent are the same call: both pass the intent to
     * openCompaniesScreen.
     */
    default void openMain(Intent intent) { openCompaniesScreen(intent); }

    default void navigateToIntent(Intent intent) { openCompaniesScreen(intent); }

    default void navigateToPhones(List<AuthLoginEntity.Phone> phones) { openPhonesScreen(phones); }

    default void navigateToSignUp() { openSignUpScreen(); }

    /**
     * navigateBack pops nothing; like exit, it reopens login without an intent.
     */
    default void navigateBack() { openLogin(); }

    default void exit() { openLogin(); }

    default void openIvr() { openIvrScreen(); }

    default void navigateToIvr() { openIvrScreen(); }

    default void showIvrConfirmation() { openIvrScreen(); }

    /**
     * The three SMS names open the OTP screen, and the three channel names below open the sender
     * screen.
     */
    default void openSms() { openOtpScreen(); }

    default void navigateToSms() { openOtpScreen(); }

    default void showSmsConfirmation() { openOtpScreen(); }

    default void openChannels() { openSenderScreen(); }

    default void openChannelsScreen() { openSenderScreen(); }

    default void navigateToChannels() { openSenderScreen(); }
}

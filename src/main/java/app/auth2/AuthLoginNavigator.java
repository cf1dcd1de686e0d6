/*
 * Carries out the AuthLoginView navigation calls for the login flow. Messages, warnings,
 * snack-message screens and the companies screen are handed to ProfileAccountRouter, while every
 * other screen goes through the Cicerone Router. Most of those use newRootScreen, which clears the
 * back stack and makes the new screen its only entry, so Back cannot return to an earlier login
 * step; sign-up is pushed on top instead. The fields are final and are set only in the
 * constructor.
 */
package app.auth2;

import android.content.Intent;
import android.net.Uri;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.navigation2.ProfileAccountRouter;
import app.screens.IvrScreen;
import app.screens.LoginScreen;
import app.screens.OtpScreen;
import app.screens.PhonesScreen;
import app.screens.SenderScreen;
import app.screens.SignUpScreen;
import app.screens.SplashScreen;
import app.screens3.CompaniesScreen;
import app.screens3.SnackMessageScreen;

import java.util.ArrayList;
import java.util.List;

import ru.terrakok.cicerone.Router;

import ua.renlalix.cb.core.entity.AuthLoginEntity;

public class AuthLoginNavigator implements AuthLoginView {

    private final Router router;
    private final ProfileAccountRouter profileAccountRouter;
    private final AppContextProvider appContextProvider;
    private final SessionData sessionData;
    private final SessionClient sessionClient;

    public AuthLoginNavigator(Router router, ProfileAccountRouter profileAccountRouter, AppContextProvider appContextProvider, SessionData sessionData, SessionClient sessionClient) {
        this.router = router;
        this.profileAccountRouter = profileAccountRouter;
        this.appContextProvider = appContextProvider;
        this.sessionData = sessionData;
        this.sessionClient = sessionClient;
    }

    @Override
    public void showMessage(String message) {
        profileAccountRouter.showMessage(message);
    }

    @Override
    public void showWarning(String message) {
        profileAccountRouter.showWarning(message);
    }

    @Override
    public void navigate(SnackMessageScreen snackMessageScreen) {
        profileAccountRouter.navigate(snackMessageScreen);
    }

    @Override
    public void openSenderScreen() {
        router.newRootScreen(new SenderScreen());
    }

    @Override
    public void openSplashScreen() {
        router.newRootScreen(new SplashScreen());
    }

    @Override
    public void openLoginScreen(Intent intent) {
        router.newRootScreen(new LoginScreen(intent));
    }

    @Override
    public void openOtpScreen() {
        router.newRootScreen(new OtpScreen());
    }

    @Override
    public void openSignUpScreen() {
        // Uses navigateTo rather than newRootScreen, unlike the other screens here; the screen is built
        // from the URI that SessionData.getOpenAccountUrl() returns.
        router.navigateTo(new SignUpScreen(Uri.parse(sessionData.getOpenAccountUrl())));
    }

    @Override
    public void openCompaniesScreen(Intent intent) {
        // Router is not touched here, so whatever back-stack change opening the companies screen
        // brings depends entirely on ProfileAccountRouter.replaceCommands.
        profileAccountRouter.replaceCommands(new CompaniesScreen(intent));
    }

    @Override
    public void openPhonesScreen(List<AuthLoginEntity.Phone> phones) {
        // A null phone list is swapped for an empty ArrayList, so PhonesScreen always gets a
        // non-null list.
        if (phones == null) phones = new ArrayList<>();
        router.newRootScreen(new PhonesScreen(phones));
    }

    @Override
    public void openIvrScreen() {
        router.newRootScreen(new IvrScreen());
    }

    @Override
    public void openLogin() {
        // Opens the same LoginScreen as openLoginScreen but with a null intent; the interface's
        // navigateBack and exit both end up here.
        router.newRootScreen(new LoginScreen(null));
    }
}

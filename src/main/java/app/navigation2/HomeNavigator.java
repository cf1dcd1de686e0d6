/*
 * Fragment navigator for the home activity that turns navigation commands into either fragment
 * transactions or direct calls on HomeActivity. applyCommand first logs Back, Forward, BackTo and
 * Replace commands with their screen key, then walks an instanceof chain. A Replace to AuthScreen
 * prepares auth and then runs the default handling. Many Forward screens are answered by an
 * activity method or an external intent and never reach the superclass, while anything unmatched
 * falls through to FragmentNavigator. forwardScreen adds a bottom-up transition for chat launches,
 * and createFragment gives the activity's selected company to CompaniesScreen before its fragment
 * is built.
 */
package app.navigation2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.base.FragmentNavigator;
import app.base.FragmentScreen;
import app.bridge.ChatLaunchIntent;
import app.cards.CardScreen;
import io.flutter.plugin.common.MethodChannel;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Replace;
import app.company.nav.CompanyScreen;
import logging.Logger;

import app.screens3.AuthScreen;
import app.screens3.BiometricsScreen;
import app.screens3.CompaniesScreen;
import app.screens3.DeviceInfoScreen;
import app.screens3.ExternalAuthScreen;
import app.screens3.FingerprintScreen;
import app.screens3.GooglePlayStoreScreen;
import app.screens3.HuaweiAppGalleryScreen;
import app.screens3.IntentWithTitleScreen;
import app.screens3.LogoutScreen;
import app.screens3.MessageErrorScreen;
import app.screens3.MessageWarningScreen;
import app.screens3.NeedUpdateFinPhoneScreen;
import app.screens3.RateAppScreen;
import app.screens3.SessionExpiredScreen;
import app.screens3.ShowSuccessCommand;
import app.screens3.SnackMessageScreen;

import feedback.screen.LeaveFeedbackScreen;

import qrcode.scanner.EmptyScreen;

import ru.terrakok.cicerone.Screen;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.home.HomeActivity;
import ua.renlalix.cb.ui.home.HomeRouter;
import ua.renlalix.cb.ui.smart_id.CompanyDataScreen;
import ua.renlalix.cb.ui.smart_id.CompanyQrScreen;

public class HomeNavigator extends FragmentNavigator {
    /**
     * The same activity that is passed to the superclass, kept here typed as HomeActivity so its
     * show and open methods can be called.
     */
    private final HomeActivity activity;

    public HomeNavigator(HomeActivity activity, int containerId) {
        super(activity, containerId);
        this.activity = activity;
    }

    @Override
    protected void forwardScreen(Forward forwardCommand) {
        super.forwardScreen(forwardCommand);
        // The transition override comes after super so it replaces the animation of the navigation
        // super has just performed; the null check guards the getScreen call.
        if (forwardCommand != null && (forwardCommand.getScreen() instanceof ChatLaunchIntent)) {
            this.activity.overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
        }
    }

    @Override
    protected void applyCommand(Command navigationCommand) {
        // This block only logs; the dispatch below runs for every command regardless of which
        // branch logged it.
        if (navigationCommand instanceof Back) {
            Logger.log("applyCommand Back");
        } else if (navigationCommand instanceof Forward) {
            Screen screen = ((Forward) navigationCommand).getScreen();
            // With no screen, the command's own string form is logged in place of a screen key.
            if (screen == null) {
                Logger.log("applyCommand Forward " + navigationCommand);
            } else {
                Logger.log("applyCommand Forward " + screen.getScreenKey());
            }
        } else if (navigationCommand instanceof BackTo) {
            Screen screen = ((BackTo) navigationCommand).getScreen();
            if (screen == null) {
                Logger.log("applyCommand BackTo " + navigationCommand);
            } else {
                Logger.log("applyCommand BackTo " + screen.getScreenKey());
            }
        } else if (navigationCommand instanceof Replace) {
            Screen screen = ((Replace) navigationCommand).getScreen();
            if (screen == null) {
                Logger.log("applyCommand Replace " + navigationCommand);
            } else {
                Logger.log("applyCommand Replace " + screen.getScreenKey());
            }
        }
        // Branches are tested in order and the first match wins; only this AuthScreen branch and
        // the final else pass the command on to super.applyCommand.
        if ((navigationCommand instanceof Replace) && (((Replace) navigationCommand).getScreen() instanceof AuthScreen)) {
            try {
                // A failure in prepareAuth is logged and swallowed, so the Replace to the auth
                // screen still goes ahead.
                this.activity.prepareAuth();
            } catch (Exception e) {
                Logger.logError(e);
            }
            super.applyCommand(navigationCommand);
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof SessionExpiredScreen)) {
            // Session expiry, logout, feedback and fin-phone update screens carry no data, and
            // each maps to one no-argument activity call.
            this.activity.showSessionExpired();
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof MessageWarningScreen)) {
            // Warning and error screens carry only a message, which the activity shows instead of
            // a fragment being added.
            this.activity.showWarning(((MessageWarningScreen) ((Forward) navigationCommand).getScreen()).getMessage());
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof MessageErrorScreen)) {
            this.activity.showError(((MessageErrorScreen) ((Forward) navigationCommand).getScreen()).getMessage());
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof ShowSuccessCommand)) {
            ShowSuccessCommand showSuccessCommand = (ShowSuccessCommand) ((Forward) navigationCommand).getScreen();
            // The getters are passed in the order first, second, fourth, third, fifth.
            this.activity.showSuccess(showSuccessCommand.getFirst(), showSuccessCommand.getSecond(), showSuccessCommand.getFourth(), showSuccessCommand.getThird(), showSuccessCommand.getFifth());
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof LogoutScreen)) {
            this.activity.logout();
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof RateAppScreen)) {
            MethodChannel.Result launcher = ((RateAppScreen) ((Forward) navigationCommand).getScreen()).getLauncher();
            // Asked for by the app itself (no Flutter caller to answer): the review with its fallback dialog.
            if (launcher == null) {
                this.activity.requestReview();
            } else {
                // A non-null launcher is the Flutter method-channel result, handed to showRateApp
                // so the waiting caller gets its answer.
                this.activity.showRateApp(launcher);
            }
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof FingerprintScreen)) {
            // Fingerprint, device info and biometrics screens each pass their single payload to a
            // matching activity method.
            this.activity.showFingerprint(((FingerprintScreen) ((Forward) navigationCommand).getScreen()).getAuthData());
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof DeviceInfoScreen)) {
            this.activity.showDeviceInfo(((DeviceInfoScreen) ((Forward) navigationCommand).getScreen()).getInfo());
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof BiometricsScreen)) {
            this.activity.showBiometrics(((BiometricsScreen) ((Forward) navigationCommand).getScreen()).getData());
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof LeaveFeedbackScreen)) {
            this.activity.showLeaveFeedback();
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof NeedUpdateFinPhoneScreen)) {
            this.activity.showNeedUpdateFinPhone();
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof IntentWithTitleScreen)) {
            IntentWithTitleScreen intentWithTitleScreen = (IntentWithTitleScreen) ((Forward) navigationCommand).getScreen();
            // If no installed activity can handle the intent, the screen's title is shown as a
            // warning instead.
            try {
                this.activity.startActivity(intentWithTitleScreen.getIntent());
            } catch (ActivityNotFoundException e) {
                this.activity.showWarning(intentWithTitleScreen.getTitle());
            }
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof GooglePlayStoreScreen)) {
            String appId = ((GooglePlayStoreScreen) ((Forward) navigationCommand).getScreen()).getAppId();
            // A null app id means this app's own package name.
            if (appId == null) {
                appId = this.activity.getPackageName();
            }
            // Tries the market scheme first, which an installed store app handles; on
            // ActivityNotFoundException it opens the same details page over https, with the app id
            // as the id parameter in both links.
            try {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appId)));
            } catch (ActivityNotFoundException e) {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
            }
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof HuaweiAppGalleryScreen)) {
            // Same pattern for AppGallery: the appmarket scheme first, then the web details page,
            // with this app's package name as the default id.
            String appId = ((HuaweiAppGalleryScreen) ((Forward) navigationCommand).getScreen()).getAppId();
            if (appId == null) {
                appId = this.activity.getPackageName();
            }
            try {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("appmarket://details?id=" + appId)));
            } catch (ActivityNotFoundException e) {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://appgallery.cloud.huawei.com/appDetail?pkgName=" + appId)));
            }
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof SnackMessageScreen)) {
            this.activity.showSnackMessage((SnackMessageScreen) ((Forward) navigationCommand).getScreen());
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof CompanyScreen)) {
            CompanyScreen companyScreen = (CompanyScreen) ((Forward) navigationCommand).getScreen();
            this.activity.openCompanyScreen(companyScreen.getResult(), companyScreen.getCompany());
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof CompanyQrScreen)) {
            // Company QR and company data screens pass the company, together with the QR data or
            // the payload, to the activity.
            CompanyQrScreen companyQrScreen = (CompanyQrScreen) ((Forward) navigationCommand).getScreen();
            this.activity.openCompanyQr(companyQrScreen.getCompany(), companyQrScreen.getQrData());
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof CompanyDataScreen)) {
            CompanyDataScreen companyDataScreen = (CompanyDataScreen) ((Forward) navigationCommand).getScreen();
            this.activity.openCompanyData(companyDataScreen.getCompany(), companyDataScreen.getPayload());
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof HomeRouter)) {
            // A Forward to a HomeRouter screen reopens home inside the activity instead of pushing
            // a fragment.
            this.activity.openHome();
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof EmptyScreen)) {
            this.activity.openQrScanner();
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof CardScreen)) {
            this.activity.openCard(((CardScreen) ((Forward) navigationCommand).getScreen()).getCard());
        } else if ((navigationCommand instanceof Forward) && (((Forward) navigationCommand).getScreen() instanceof ExternalAuthScreen)) {
            this.activity.openExternalAuth();
        } else {
            // Back, BackTo, Replace to anything other than AuthScreen, and Forward to any screen
            // not listed above all get FragmentNavigator's default handling.
            super.applyCommand(navigationCommand);
        }
    }

    @Override
    protected Fragment createFragment(FragmentScreen fragmentScreen) {
        // The activity's currently selected company is given to the screen before
        // super.createFragment runs.
        if (fragmentScreen instanceof CompaniesScreen) {
            ((CompaniesScreen) fragmentScreen).onCompanySelected(this.activity.getSelectedCompany());
        }
        return super.createFragment(fragmentScreen);
    }
}

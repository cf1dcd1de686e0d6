/*
 * Runs the home screen that hosts the Flutter module and gives it native services: dialogs,
 * biometric prompts, in-app review, QR scanning, device info and navigation through accountRouter.
 * Requests arrive from Flutter calls carrying a MethodChannel.Result, from view model actions and
 * LiveData events, and from injected callbacks, and each one opens a dialog or issues a router
 * command. Dialog answers come back in one of two ways: FragmentManager result listeners keyed by
 * request strings, or onResult with the request codes set on MessageDialogFragment. Shared state
 * includes the disposables container, the biometricProgress subject, the pending permission
 * request and the last window insets. onCreate must run first because it assigns viewModel and
 * registers the long-lived listeners, and the navigator is attached only between onResumeFragments
 * and onPause.
 */
package ua.renlalix.cb.ui.home;

import androidx.core.splashscreen.SplashScreen;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import app.payment.model.AuthDataModel;
import app.bridge.BridgeEvent;
import channel.ChannelChangeHandler;
import app.config.CookieStore;
import app.config.DeviceInfo;
import app.config.SessionData;
import app.dialog.BiometricResultCallback;
import app.dialog.PaymentCallback;
import app.dialog.PeriodCallback;
import app.dialog.PeriodSelectionCallback;
import errors.NonFatalException;
import app.feedback.dialog.FeedbackReasonDialog;
import logging.Logger;
import app.navigation2.HomeNavigator;
import app.navigation2.ProfileAccountRouter;
import ui.corp_cards.card_dialog.CorporateCardScreen;
import app.navigation2.RouterDelegate;
import ui.p24confirm.AppInstallChecker;
import ui.p24confirm.P24AuthConfirmFragment;
import app.resources.ResourceProvider;
import app.core.ReviewManager;
import qrcode.scanner.QrCodeResultListener;
import qrcode.scanner.QrCodeScannerFragment;
import app.screens3.AuthScreen;
import app.screens3.PaymentScreen;
import app.screens3.PhoneRegistrationScreen;
import app.screens3.QrCodeScannerScreen;
import app.screens3.SnackMessageScreen;
import smartid.SmartIdQrConverter;
import smartidcompany.SmartIdCompanyDialog;
import theme.ThemeDarkBlue;
import theme.GreenTheme;
import theme.ThemeLightGreen;
import theme.ThemeManager;

import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.inject.Inject;

import permissions.dispatcher.PermissionRequest;

import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.injection.components.ActivityModuleProvider;
import ua.renlalix.cb.app.injection.components.DaggerAppComponent;
import ua.renlalix.cb.app.injection.components.ModuleRootActivity;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.BiometricDialogData;
import ua.renlalix.cb.core.entity.BiometricDialogResult;
import ua.renlalix.cb.core.entity.CharityProgramEntity;
import ua.renlalix.cb.core.entity.DeviceInfoParams;
import ua.renlalix.cb.core.entity.DeviceInfoParamsMapper;
import ua.renlalix.cb.core.entity.KeyType;
import ua.renlalix.cb.core.entity.PaymentEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.core.entity.SmartIdQrDataEntity;
import ua.renlalix.cb.databinding.HomeBinding;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment.MessageDialogBuilder;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;
import ua.renlalix.cb.ui.flutter_module.FlutterRequestMapper;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.good_dialog.CharityProgramsDialogFragment;
import ua.renlalix.cb.ui.payments.PaymentsTabItem;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public class HomeActivity extends ModuleRootActivity implements QrCodeResultListener,
        MessageDialogFragment.ResultListener {

    /**
     * Set by showPermissionRationale and read by onResult for request code 4. While it is still
     * null, onResult ignores code 4.
     */
    private PermissionRequest pendingPermissionRequest;
    /**
     * Holds the activity's RxJava subscriptions: view model actions, period and payment requests,
     * review flows and biometric replies. onDestroy clears it and so ends every subscription still
     * inside it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Fed by the BiometricPrompt callback: false on an error or a rejected attempt, true on
     * success. A PublishSubject keeps no value, so only subscribers present when the prompt
     * reports are told. For that reason showBiometrics subscribes before it starts the flow.
     */
    private final PublishSubject<Boolean> biometricProgress = PublishSubject.create();
    /**
     * Navigator bound to the R.id.frameLayout container. It is handed to routerDelegate in
     * onResumeFragments and removed in onPause.
     */
    private final HomeNavigator homeNavigator = new HomeNavigator(this, R.id.frameLayout);
    private HomeViewModel viewModel;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    SessionData sessionData;
    @Inject
    BiometricResultCallback biometricResultCallback;
    @Inject
    RouterDelegate routerDelegate;
    @Inject
    ProfileAccountRouter accountRouter;
    @Inject
    FlutterBridge flutterBridge;
    @Inject
    DeviceInfo deviceInfo;
    @Inject
    PeriodSelectionCallback periodSelectionCallback;
    @Inject
    PeriodCallback periodCallback;
    @Inject
    ChannelChangeHandler channelChangeHandler;
    @Inject
    ModuleChannelBridge channelBridge;
    @Inject
    FlutterRequestMapper flutterRequestMapper;
    @Inject
    PaymentCallback paymentCallback;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    Provider<SmartIdQrConverter> smartIdQrConverterProvider;
    @Inject
    ThemeManager themeManager;
    @Inject
    CookieStore cookieStore;
    @Inject
    ReviewManager reviewManager;
    private Disposable reviewDisposable;
    /**
     * Kept as a field so onDestroy removes the same listener instance that onCreate added.
     */
    private FlutterBridge.BridgeEventListener bridgeListener;
    /**
     * Last insets seen by the decor view listener. It stays null until the first dispatch, and
     * until then top snackbars keep their default margin.
     */
    private WindowInsetsCompat windowInsets;

    /**
     * Runs the system biometric prompt with data's cipher wrapped in a CryptoObject. Each outcome
     * is posted to biometricResultCallback under data's tag and mirrored on biometricProgress,
     * which showBiometrics turns into a Flutter reply.
     */
    private void showBiometricPrompt(final BiometricDialogData data) {
        BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                Logger.log("onAuthenticationError");
                // Errors, including the user pressing the negative button, are posted with their
                // code and text and also recorded to Crashlytics as non-fatal.
                BiometricDialogResult result = new BiometricDialogResult(errorCode, errString.toString());
                biometricResultCallback.postResult(result, data.getTag());
                biometricProgress.onNext(false);
                String message = "onAuthenticationError" + " errorCode: " + errorCode + " errorMessage: " + errString;
                NonFatalException exception = new NonFatalException(message);
                FirebaseCrashlytics.getInstance().recordException(exception);
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected attempt leaves the prompt open but still emits false, so a pending
                // showBiometrics call is answered false at the first mismatch. Nothing is posted
                // to biometricResultCallback in this case.
                super.onAuthenticationFailed();
                biometricProgress.onNext(false);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Logger.log("onAuthenticationSucceeded");
                // A cipher result is posted only when the crypto object carries a cipher. Progress
                // is reported as true either way.
                if (result.getCryptoObject() != null && result.getCryptoObject().getCipher() != null) {
                    Cipher c = result.getCryptoObject().getCipher();
                    BiometricDialogResult dialogResult = new BiometricDialogResult(c);
                    biometricResultCallback.postResult(dialogResult, data.getTag());
                }

                biometricProgress.onNext(true);
            }
        };

        BiometricPrompt.PromptInfo.Builder buildPrompt = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(data.getTitle())
                .setSubtitle(data.getSubtitle())
                .setNegativeButtonText(getString(android.R.string.cancel));

        if (data.getSubtitle() != null) {
            buildPrompt.setSubtitle(data.getSubtitle());
        }

        BiometricPrompt.PromptInfo promptInfo = buildPrompt.build();

        // Callbacks run on the main executor, so the subject and the result callback are driven
        // from the UI thread.
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(HomeActivity.this), callback);

        // Because a CryptoObject is always passed, the prompt needs the negative button text set
        // above; without it, build() would reject the PromptInfo.
        biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(data.getCipher()));
    }

    /**
     * Shows the app's own rating dialog, which is used when Play's review flow is unavailable,
     * fails, or finishes within the timeout. The tag check prevents a second copy. The answer
     * arrives in onReviewResult, which onCreate registers under the same request key.
     */
    private void showReviewDialog() {
        if (getSupportFragmentManager().findFragmentByTag(":dlg_app_review_req_key") == null) {

            String marketName = deviceInfo.isHuawei()
                    ? getString(R.string.huawei_app_gallery_market_name)
                    : getString(R.string.google_play_store_market_name);

            int colorIcon;

            // The icon tint follows the theme, compared by canonical class name: green_primary for
            // GreenTheme and green otherwise.
            if (themeManager.getCurrentTheme().getClassName().equals(GreenTheme.class.getCanonicalName())) {
                colorIcon = ContextCompat.getColor(getApplicationContext(), R.color.green_primary);
            } else {
                colorIcon = ContextCompat.getColor(getApplicationContext(), R.color.green);
            }

            new MessageDialogBuilder()
                    .setRequestKey(":dlg_app_review_req_key")
                    .setHeader(getString(R.string.to_rate_the_app_please_go_to_play_market, marketName))
                    .setConfirmButton(getString(R.string.go_to))
                    .setCancelButton(getString(R.string.no_thanks))
                    .setImageResId(R.drawable.ic_like_group)
                    .setImageTintColor(colorIcon)
                    .build()
                    .show(getSupportFragmentManager(), ":dlg_app_review_req_key");
        }
    }

    /**
     * Last step of the payment signing chain: showSignSmartIdDialog, then onSignSmartIdResult on
     * approval, then this dialog, then onGoToPaymentsResult.
     */
    private void showGoToPaymentsDialog() {
        // The listener is registered just before showing the dialog. onGoToPaymentsResult clears
        // it again with clearFragmentResultListener, so each showing handles exactly one result.
        getSupportFragmentManager().setFragmentResultListener(
                "req_key_go_to_payments",
                this,
                this::onGoToPaymentsResult
        );

        new MessageDialogBuilder()
                .setRequestKey("req_key_go_to_payments")
                .setHeader(getString(R.string.smart_id_approve_sign_complete_message))
                .setMessage(getString(R.string.go_to_payments) + "?")
                .setConfirmButton(getString(R.string.yes))
                .setCancelButton(getString(R.string.no))
                .build()
                .show(getSupportFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * Turns a chosen charity program into a paymentCreate deeplink for the current company,
     * filling in the recipient account, nceo and ifi from the program. With no current company
     * nothing happens and the selection is dropped.
     */
    private void openCharityPayment(CharityProgramEntity programEntity) {
        Company company = channelBridge.getCurrentCompany();
        if (company != null) {
            String paymentName = programEntity.getNameUa();
            Map<String, Object> data = new HashMap<>();
            data.put("destination", "paymentCreate");
            data.put("company_id", company.getId());
            data.put("payment_naming", paymentName);
            data.put("recipient_account", programEntity.getAccount());
            data.put("recipient_nceo", programEntity.getOkpo());
            data.put("recipient_ifi", programEntity.getMfo());
            // The program name fills the %s of a fixed purpose text, which becomes
            // payment_destination.
            String paymentCondition = String.format("Благодійна допомога по програмі \"%s\"", paymentName);
            data.put("payment_destination", paymentCondition);
            channelBridge.openDeeplink(data);
        }
    }

    /**
     * The tag check means repeated session expiry events show one dialog. The listener is
     * registered before show, and onSessionExpiredResult replaces the stack with AuthScreen
     * whatever the bundle contains.
     */
    private void showSessionExpiredDialog() {
        if (getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG + "session_expired") != null) {
            return;
        }
        getSupportFragmentManager().setFragmentResultListener(
                "req_key_session_expired",
                this,
                this::onSessionExpiredResult
        );

        new MessageDialogBuilder()
                .setRequestKey("req_key_session_expired")
                .setHeader(getString(R.string.session_expired))
                .setConfirmButton(getString(R.string.ok))
                .setAllowDismiss(false)
                .setShowHeaderAsMessage(false)
                .build()
                .show(getSupportFragmentManager(), MessageDialogFragment.TAG + "session_expired");
    }

    /**
     * Answers a Flutter call with true. The action is not inspected, so any action type counts as
     * success.
     */
    private static void replySuccess(MethodChannel.Result result, HomeViewModel.Action action) throws Exception {
        result.success(true);
    }

    /**
     * Maps each view model action to a dialog. COMPLETE carries a request key, so its confirm
     * result reaches onConfirmDialogResult. WARNING and ERROR set no request key, SESSION_EXPIRED
     * reuses the deduplicated session dialog, and other types are ignored.
     */
    private void handleAction(HomeViewModel.Action action) throws Exception {
        HomeViewModel.ActionType type = action.getType();

        switch (type) {
            case COMPLETE:
                Bundle bundle = null;
                // The link travels in the dialog's data bundle under positiveLink, the key
                // onConfirmDialogResult reads back. Without a link the bundle stays null.
                if (action.getPositiveLink() != null) {
                    bundle = new Bundle();
                    bundle.putString("positiveLink", action.getPositiveLink());
                }
                new MessageDialogBuilder()
                        .setRequestKey(":dlg_confirm_key")
                        .setHeader(action.getHeader())
                        .setMessage(action.getMessage())
                        .setConfirmButton(action.getPositiveButton() != null ? action.getPositiveButton() : getString(R.string.button_ok))
                        .setCancelButton(action.getNegativeButton())
                        .setData(bundle)
                        .build()
                        .show(getSupportFragmentManager(), MessageDialogFragment.TAG);
                break;

            case WARNING:
                new MessageDialogBuilder()
                        .setMessage(action.getHeader())
                        .setConfirmButton(getString(R.string.button_ok))
                        .build()
                        .show(getSupportFragmentManager(), MessageDialogFragment.TAG);
                break;

            case ERROR:
                new MessageDialogBuilder()
                        .setShowIcon(true)
                        .setShowHelpOnline(true)
                        .setHeader(getString(R.string.error))
                        .setMessage(action.getHeader())
                        .setConfirmButton(getString(R.string.button_ok))
                        .build()
                        .show(getSupportFragmentManager(), MessageDialogFragment.TAG);
                break;

            case SESSION_EXPIRED:
                showSessionExpiredDialog();
                break;
            default:
        }
    }

    /**
     * Routes bridge events. CHANNEL_CHANGED hands the raw payload to channelChangeHandler,
     * UPDATE_COUNTER treats the payload as a map for channelBridge.updateCounter, and any other
     * event is ignored.
     */
    private void onBridgeEvent(BridgeEvent event, Object json) {
        if (event == BridgeEvent.CHANNEL_CHANGED) {
            channelChangeHandler.onChannelChanged(json);
        } else if (event == BridgeEvent.UPDATE_COUNTER) {
            channelBridge.updateCounter((Map<String, Object>) json);
        }
    }

    /**
     * Registers onSignSmartIdResult under req_key_sign_smart_id_dialog before showing the dialog,
     * so the approval for this payment, passed as the signed data, is routed there. Registering
     * again under the same key replaces the earlier listener.
     */
    private void showSignSmartIdDialog(Payment activity) {
        getSupportFragmentManager().setFragmentResultListener(
                "req_key_sign_smart_id_dialog",
                this,
                this::onSignSmartIdResult
        );

        SmartIdSignDialog.ArgsBuilder<?, Payment> builder =
                new SmartIdSignDialog.ArgsBuilder<>();
        builder.setRequestKey("req_key_sign_smart_id_dialog")
                .setSignedData(activity)
                .build()
                .show(getSupportFragmentManager(), SmartIdSignDialog.TAG);
    }

    /**
     * Driven by the view model's progress LiveData: true makes rootLayout VISIBLE, false makes it
     * GONE.
     */
    private static void setProgressVisible(HomeBinding binding, Boolean visible) {
        binding.rootLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void openP24Auth(String qrData) {
        AppInstallChecker.openP24Auth(getBaseContext(), qrData);
    }

    /**
     * Stores the latest insets for showSnackMessage and returns them unconsumed.
     */
    private WindowInsetsCompat onWindowInsets(View v, WindowInsetsCompat insets) {
        this.windowInsets = insets;
        return insets;
    }

    /**
     * Opens the COMPLETE action's link in a viewer only when the result is 0 and both the data
     * bundle and positiveLink exist. A missing result key defaults to 1 and returns early, as does
     * a dialog shown without a link.
     */
    private void onConfirmDialogResult(String requestKey, Bundle data) {
        int result = data.getInt(MessageDialogFragment.RESULT_KEY, 1);
        if (result != 0) {
            return;
        }
        Bundle bundle = data.getBundle(MessageDialogFragment.ARG_DATA);
        if (bundle == null) {
            return;
        }
        String positiveLink = bundle.getString("positiveLink");
        if (positiveLink == null) {
            return;
        }
        Uri uri = Uri.parse(positiveLink);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * A 0 result opens phone registration with the current session data. Anything else, including
     * a missing key that defaults to 1, does nothing.
     */
    private void onUpdatePhoneResult(String tag, Bundle bundle) {
        int res = bundle.getInt(MessageDialogFragment.RESULT_KEY, 1);
        if (res == 0) {
            accountRouter.executeCommand(new PhoneRegistrationScreen(sessionData));
        }
    }

    /**
     * A 0 result marks the review as done and opens the default company. Any other value,
     * including a missing key, tells reviewManager to ask later.
     */
    private void onReviewResult(String tag, Bundle bundle) {
        int res = bundle.getInt(MessageDialogFragment.RESULT_KEY, 1);
        if (res == 0) {
            reviewManager.reviewPositive();
            accountRouter.openDefaultCompany();
        } else {
            reviewManager.reviewLater();
        }
    }

    /**
     * On 0 the cause and comment go to the view model. Bundle.getString gives null for a key the
     * dialog did not set.
     */
    private void onFeedbackResult(String tag, Bundle bundle) {
        int res = bundle.getInt(FeedbackReasonDialog.RESULT_KEY, 1);
        if (res == 0) {
            String comment = bundle.getString(FeedbackReasonDialog.RESULT_COMMENT);
            String cause = bundle.getString(FeedbackReasonDialog.RESULT_CAUSE);
            viewModel.leaveComment(cause, comment);
        }
    }

    /**
     * Reached through the listener keyed by PeriodPickerDialog.TAG. A missing period is ignored;
     * otherwise it goes to periodCallback.
     */
    private void onPeriodResult(String tag, Bundle bundle) {
        PeriodEntity entity = (PeriodEntity) bundle.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
        if (entity != null) {
            periodCallback.onPeriodSelected(entity);
        }
    }

    /**
     * Called for each request from periodSelectionCallback. While a picker is showing, new
     * requests are dropped rather than queued. The request supplies the preselected period, single
     * mode when custom, and the min and max dates.
     */
    private void showPeriodPicker(final PeriodSelectionCallback.PeriodResult result) throws Exception {
        if (getSupportFragmentManager().findFragmentByTag(PeriodPickerDialog.TAG) == null) {
            PeriodPickerDialog dialog = new PeriodPickerDialog.PeriodPickerDialogBuilder()
                    .setSelectedPeriod(result.getPeriod())
                    .setSingleMode(result.isCustom())
                    .setMinDate(result.getStart())
                    .setMaxDate(result.getEnd())
                    .build();
            dialog.show(getSupportFragmentManager(), PeriodPickerDialog.TAG);
        }
    }

    /**
     * Skips when any fragment has the MessageDialogFragment.TAG tag, which several dialogs here
     * share, so another message dialog suppresses this one. The reference is stored under
     * ket_payment_ref, and request code 7 makes onResult sign that payment when the user confirms.
     */
    private void showCreditRepaySuccess(PaymentEntity paymentEntity) throws Exception {
        if (getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) != null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("ket_payment_ref", paymentEntity.getReference());
        MessageDialogFragment dialogFragment = new MessageDialogFragment.MessageDialogBuilder(getString(R.string.credit_repay_success_msg))
                .setData(bundle)
                .setConfirmButton(getString(R.string.move_to_btn_text))
                .setCancelButton(getString(R.string.close))
                .build();


        dialogFragment.setRequestCode(7);
        dialogFragment.show(getSupportFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * Decodes the approved QR with a fresh converter from the provider and forwards its fields as
     * a signSmartID deeplink. keyType is the string 1 for SMART_ID_STAMP and 0 for every other key
     * type.
     */
    private void openSmartIdSign(String qrCode) {
        SmartIdQrConverter converter = smartIdQrConverterProvider.get();
        SmartIdQrDataEntity entity = converter.map(qrCode);
        Map<String, Object> data = new HashMap<>();
        data.put("destination", "signSmartID");
        data.put("company_id", entity.getCompanyId());
        data.put("company_type", entity.getCompanyType());
        data.put("clientId", entity.getClientId());
        data.put("operationId", entity.getOperationId());
        data.put("action", entity.getAction());
        data.put("keyType", entity.getSmartIdKeyType() == KeyType.SMART_ID_STAMP ? "1" : "0");
        data.put("redirectUrl", entity.getRedirectUrl());
        channelBridge.openDeeplink(data);
    }

    /**
     * Play's launch task reports no rating. Success therefore emits false, which onReviewAnswer
     * reads as a cue to show the app's own dialog.
     */
    private static void onLaunchReviewSuccess(SingleEmitter<Boolean> em, Void res) {
        Logger.log("RateApp: launchReviewFlow.onSuccess(). CurrentTimeMillis: " + System.currentTimeMillis());
        em.onSuccess(false);
    }

    private static void onLaunchReviewFailure(SingleEmitter<Boolean> em, Exception e) {
        Logger.logError(e, "RateApp: launchReviewFlow.onFailure(). Non fatal. CurrentTimeMillis: " + System.currentTimeMillis());
        em.onError(e);
    }

    @SuppressLint("CheckResult")
    private void launchReviewFlow(com.google.android.play.core.review.ReviewManager reviewManager, ReviewInfo reviewInfo, SingleEmitter<Boolean> em) throws Exception {
        Logger.log("RateApp: launchReviewFlow start... CurrentTimeMillis: " + System.currentTimeMillis());

        Task<Void> taskLaunch = reviewManager.launchReviewFlow(this, reviewInfo);
        taskLaunch
                .addOnSuccessListener(res -> onLaunchReviewSuccess(em, res))
                .addOnFailureListener(e -> onLaunchReviewFailure(em, e));

    }

    /**
     * Here true only comes from the one-second timeout fallback and records a positive review.
     * False comes from a launch flow that completed, and shows the app's dialog. For example, a
     * flow that returns after 300 ms emits false and the dialog appears, while one still running
     * at 1 s yields true.
     */
    private void onReviewAnswer(Boolean isAnswer) throws Exception {
        Logger.log("RateApp: Review onSuccess: " + isAnswer);
        if (isAnswer) {
            reviewManager.reviewPositive();
        } else {
            showReviewDialog();
        }
    }

    /**
     * A failed launch also falls back to the app's own dialog.
     */
    private void onReviewError(Throwable t) throws Exception {
        Logger.logError(t, "RateApp: Review exception. Non fatal.");
        showReviewDialog();
    }

    /**
     * Completion handler for requestReviewFlow in requestReview. A successful task starts the
     * launch flow raced against a one-second timeout. A failed task shows the app's dialog
     * directly.
     */
    private void handleReviewInfo(com.google.android.play.core.review.ReviewManager reviewManager, Task<ReviewInfo> taskInfo) {
        boolean isTaskInfoSuccessful = taskInfo.isSuccessful();

        Logger.log("RateApp: reviewInfoTask.isSuccessful() = " + isTaskInfoSuccessful);

        if (isTaskInfoSuccessful) {
            // Getting ReviewInfo object
            ReviewInfo reviewInfo = taskInfo.getResult();

            // Launch review dialog
            if (this.reviewDisposable != null && !this.reviewDisposable.isDisposed()) {
                this.reviewDisposable.dispose();
            }

            // Falls back to true if the review flow does not finish within a second
            disposables.add(Single.<Boolean>create(em -> launchReviewFlow(reviewManager, reviewInfo, em))
                    .timeout(1L, TimeUnit.SECONDS, Single.just(true))
                    .subscribe(this::onReviewAnswer, this::onReviewError));
        } else {
            showReviewDialog();
        }
    }

    /**
     * Same behaviour as onLaunchReviewSuccess on the Flutter path, where the emitted false becomes
     * the reply.
     */
    private static void onLaunchReviewSuccessFlutter(SingleEmitter<Boolean> em, Void res) {
        Logger.log("RateApp: launchReviewFlow.onSuccess(). CurrentTimeMillis: " + System.currentTimeMillis());
        em.onSuccess(false);
    }

    private static void onLaunchReviewFailureFlutter(SingleEmitter<Boolean> em, Exception e) {
        Logger.logError(e, "RateApp: launchReviewFlow.onFailure(). Non fatal. CurrentTimeMillis: " + System.currentTimeMillis());
        em.onError(e);
    }

    @SuppressLint("CheckResult")
    private void launchReviewFlowWithResult(com.google.android.play.core.review.ReviewManager reviewManager, ReviewInfo reviewInfo, SingleEmitter<Boolean> em) throws Exception {
        Logger.log("RateApp: launchReviewFlow start... CurrentTimeMillis: " + System.currentTimeMillis());

        Task<Void> taskLaunch = reviewManager.launchReviewFlow(this, reviewInfo);
        taskLaunch
                .addOnSuccessListener(res -> onLaunchReviewSuccessFlutter(em, res))
                .addOnFailureListener(e -> onLaunchReviewFailureFlutter(em, e));

    }

    /**
     * Passes the raced value straight to Flutter: false after a completed flow, true when the
     * one-second timeout came first.
     */
    private static void replyReviewAnswer(MethodChannel.Result result, Boolean isAnswer) throws Exception {
        Logger.log("RateApp: Review onSuccess: " + isAnswer);
        result.success(isAnswer);
    }

    /**
     * Errors still answer the pending Flutter call, with false.
     */
    private static void replyReviewError(MethodChannel.Result result, Throwable t) throws Exception {
        Logger.logError(t, "RateApp: Review exception. Non fatal.");
        result.success(false);
    }

    /**
     * Flutter version of handleReviewInfo. A failed info task replies false; otherwise the raced
     * launch result or its error becomes the reply. observeOn moves the reply to the main thread,
     * where MethodChannel.Result must be answered.
     */
    private void handleReviewInfoForFlutter(com.google.android.play.core.review.ReviewManager reviewManager, MethodChannel.Result result, Task<ReviewInfo> taskInfo) {
        boolean isTaskInfoSuccessful = taskInfo.isSuccessful();

        Logger.log("RateApp: reviewInfoTask.isSuccessful() = " + isTaskInfoSuccessful);

        if (isTaskInfoSuccessful) {
            // Getting ReviewInfo object
            ReviewInfo reviewInfo = taskInfo.getResult();

            // Launch review dialog
            if (this.reviewDisposable != null && !this.reviewDisposable.isDisposed()) {
                this.reviewDisposable.dispose();
            }

            disposables.add(Single.<Boolean>create(em -> launchReviewFlowWithResult(reviewManager, reviewInfo, em))
                    .timeout(1L, TimeUnit.SECONDS, Single.just(true))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isAnswer -> replyReviewAnswer(result, isAnswer), error -> replyReviewError(result, error)));
        } else {
            result.success(false);
        }
    }

    public void openQrScanner() {
        accountRouter.executeCommand(new QrCodeScannerScreen());
    }

    public void openCard(CorporateCardScreen card) {
        accountRouter.executeCommand(card);
    }

    /**
     * Only a CharityProgramEntity payload starts a payment. A missing or different payload is
     * ignored.
     */
    private void onCharityResult(String tag, Bundle bundle) {
        Serializable serializable = bundle.getSerializable(CharityProgramsDialogFragment.RESULT_DATA);
        if (serializable instanceof CharityProgramEntity) {
            openCharityPayment((CharityProgramEntity) serializable);
        }
    }

    /**
     * Answers openCompanyScreen's Flutter call with true once the company dialog reports key
     * generation or biometric activation, then clears the listener. Any other code neither replies
     * nor clears it, so the listener stays for a later result.
     */
    private void onSmartIdSignResult(MethodChannel.Result result, String tag, Bundle bundle) {
        int code = bundle.getInt(SmartIdSignDialog.RESULT_CODE);
        if (code == SmartIdSignDialog.RESULT_GENERATE_OK || code == SmartIdSignDialog.RESULT_BIOMETRIC_ACTIVATE_OK) {
            getSupportFragmentManager().clearFragmentResultListener("req_code_smart_id_dialog");
            if (result != null) {
                result.success(true);
            }
        }
    }

    /**
     * Clears its listener first, so the key is unregistered whatever the answer. On 0 the router
     * opens the new-account flow and the channel bridge switches to payments.
     */
    private void onGoToPaymentsResult(String tag, Bundle bundle) {
        getSupportFragmentManager().clearFragmentResultListener("req_key_go_to_payments");
        int res = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (res == 0) {
            accountRouter.openNewAccount();
            channelBridge.openPayments();
        }
    }

    private void onSessionExpiredResult(String tag, Bundle bundle) {
        getSupportFragmentManager().clearFragmentResultListener("req_key_session_expired");
        accountRouter.replaceCommands(new AuthScreen());
    }

    /**
     * Handler set by openCompanyQr. The entity captured there supplies the redirect, which is
     * opened in a viewer only when it is not empty.
     */
    private void onSmartIdDialogResult(SmartIdQrDataEntity entity, String tag, Bundle bundle) {
        int code = bundle.getInt(SmartIdSignDialog.RESULT_CODE);
        // Only RESULT_APPROVE_OK clears the listener and follows the redirect; any other code leaves the
        // listener registered.
        if (code == SmartIdSignDialog.RESULT_APPROVE_OK) {
            getSupportFragmentManager().clearFragmentResultListener("req_key_sign_dialog");
            String redirectUrl = entity.getRedirectUrl();
            if (!TextUtils.isEmpty(redirectUrl)) {
                Uri uri = Uri.parse(redirectUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }

    /**
     * Handler set by openCompanyData. On approval it decodes the QR captured by the lambda again.
     * A decoding failure is logged, not thrown, so the approval ends without a redirect.
     */
    private void onSmartIdQrResult(String qrCode, String tag, Bundle bundle) {
        int code = bundle.getInt(SmartIdSignDialog.RESULT_CODE);
        if (code == SmartIdSignDialog.RESULT_APPROVE_OK) {
            getSupportFragmentManager().clearFragmentResultListener("req_key_sign_qr_dialog");
            try {
                SmartIdQrConverter converter = smartIdQrConverterProvider.get();
                SmartIdQrDataEntity entity = converter.map(qrCode);
                String redirectUrl = entity.getRedirectUrl();
                if (!TextUtils.isEmpty(redirectUrl)) {
                    Uri uri = Uri.parse(redirectUrl);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            } catch (Exception exception) {
                Logger.logException(exception);
            }
        }
    }

    /**
     * Codes other than approval leave the listener registered and show nothing.
     */
    private void onSignSmartIdResult(String tag, Bundle bundle) {
        int code = bundle.getInt(SmartIdSignDialog.RESULT_CODE);
        if (code == SmartIdSignDialog.RESULT_APPROVE_OK) {
            getSupportFragmentManager().clearFragmentResultListener("req_key_sign_smart_id_dialog");
            showGoToPaymentsDialog();
        }
    }

    /**
     * The generated dispatcher checks the permission before the scan goes ahead. Its answers
     * return through onRequestPermissionsResult and, for the rationale, through onResult with code
     * 4.
     */
    public void showScanQr() {
        HomeActivityPermissionsDispatcher.showScanQrWithPermissionCheck(HomeActivity.this);
    }

    public void showSessionExpired() {
        viewModel.sessionExpired();
    }

    /**
     * Shows the charity programs dialog. The listener is registered again on every call, replacing
     * the previous one for req_key_charity, while the dialog is shown only if none is present.
     */
    public void openHome() {
        getSupportFragmentManager().setFragmentResultListener(
                "req_key_charity",
                this,
                this::onCharityResult
        );
        if (getSupportFragmentManager().findFragmentByTag(CharityProgramsDialogFragment.TAG) == null) {
            CharityProgramsDialogFragment.newInstance("req_key_charity")
                    .show(getSupportFragmentManager(), CharityProgramsDialogFragment.TAG);
        }
    }

    public void showSuccess(String header, String message, String positiveButton, String negativeButton, String link) {
        viewModel.showCompleteMessage(header, message, positiveButton, negativeButton, link);
    }

    /**
     * Registers a listener that captures this call's result before showing the company dialog. A
     * later call replaces it, so only the latest caller can receive the reply.
     */
    public void openCompanyScreen(MethodChannel.Result result, Company company) {
        getSupportFragmentManager().setFragmentResultListener(
                "req_code_smart_id_dialog",
                this,
                (tag, bundle) -> onSmartIdSignResult(result, tag, bundle)
        );
        new SmartIdCompanyDialog.ArgsBuilder()
                .setRequestKey("req_code_smart_id_dialog")
                .setStamp(false)
                .setCompany(company)
                .build()
                .show(getSupportFragmentManager(), "req_code_smart_id_dialog");
    }

    public void showError(String message) {
        viewModel.showErrorMessage(message);
    }

    /**
     * Replies with the availability at once and resets biometricNotPrompted to false. No prompt is
     * shown here.
     */
    public void showFingerprint(MethodChannel.Result result) {
        boolean isFingerPrintAvailable = viewModel.isFingerPrintAvailable();
        sessionData.setBiometricNotPrompted(false);
        result.success(isFingerPrintAvailable);
    }

    public void showLeaveFeedback() {
        if (getSupportFragmentManager().findFragmentByTag(":dlg_leave_feedback_key") == null) {
            FeedbackReasonDialog.newInstance(":dlg_leave_feedback_key")
                    .show(getSupportFragmentManager(), ":dlg_leave_feedback_key");
        }
    }

    /**
     * Dismisses the dialog of each DialogFragment in the activity's fragment manager. Fragments
     * whose dialog is not created yet return null and are skipped.
     */
    public void prepareAuth() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) fragment;
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Tagged with its own request key, so the tag check prevents duplicates. The answer reaches
     * onUpdatePhoneResult, registered in onCreate.
     */
    public void showNeedUpdateFinPhone() {
        if (getSupportFragmentManager().findFragmentByTag("dlg_need_update_fin_phone_req_code") == null) {
            MessageDialogFragment dialogFragment = new MessageDialogBuilder()
                    .setRequestKey("dlg_need_update_fin_phone_req_code")
                    .setHeader(getString(R.string.need_update_fin_phone_msg))
                    .setConfirmButton(getString(R.string.go_to))
                    .setCancelButton(getString(R.string.cancel))
                    .build();

            dialogFragment.show(
                    getSupportFragmentManager(),
                    "dlg_need_update_fin_phone_req_code"
            );
        }

    }

    /**
     * With request code 5, onResult opens this app's system settings page when the user confirms.
     */
    void showPermissionSettingsDialog() {
        String message = getString(R.string.permission_qr_code);

        MessageDialogFragment dialogFragment = new MessageDialogFragment.MessageDialogBuilder(message)
                .setConfirmButton(getString(R.string.settings))
                .setCancelButton(getString(R.string.cancel))
                .build();

        dialogFragment.setRequestCode(5);
        dialogFragment.show(getSupportFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * Any view model action answers the Flutter call with true, and biometric progress answers it
     * with its value. Flutter results accept a single reply, so both subscriptions end after the
     * first emission.
     */
    public void showBiometrics(MethodChannel.Result result) {
        // A fresh container per call groups the two subscriptions. CompositeDisposable.remove
        // disposes what it removes, so removing the container ends both subscriptions together.
        // Adding it to disposables first lets onDestroy end a call that never got a reply.
        CompositeDisposable biometricReply = new CompositeDisposable();
        disposables.add(biometricReply);
        biometricReply.add(viewModel
                .getActionObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> {
                    disposables.remove(biometricReply);
                    replySuccess(result, action);
                }, error -> Logger.logError(error, "Biometrics: action stream error.")));

        biometricReply.add(biometricProgress
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    disposables.remove(biometricReply);
                    result.success(success);
                }, error -> Logger.logError(error, "Biometrics: progress stream error.")));

        // Started only after both subscriptions exist, because biometricProgress does not replay
        // earlier values.
        viewModel.enableFingerPrintConfirmed();
    }

    /**
     * Decodes the JSON into a Payment with Gson, then navigates in two steps: the current
     * company's payments tab, then the payment screen.
     */
    public void openPaymentScreen(String paymentJson) {
        Payment payment = new Gson().fromJson(paymentJson, Payment.class);
        accountRouter.navigateWithCommands(
                new PaymentsTabItem(channelBridge.getCurrentCompany()),
                new PaymentScreen(payment, true)
        );
    }

    /**
     * Reads the AuthDataModel parcelable from the current intent, or null when the extra is
     * absent. onNewIntent calls setIntent, so this reflects the latest intent.
     */
    public AuthDataModel getAuthData() {
        return getIntent().getParcelableExtra(AuthDataModel.CLASS_NAME);
    }

    /**
     * Returns the same object as getAuthData.
     */
    public AuthDataModel getSelectedCompany() {
        return getAuthData();
    }

    public void logout() {
        accountRouter.replaceCommands(new AuthScreen());
    }

    /**
     * Stores the request for onResult. Request code 4 routes the answer back, where RESULT_OK
     * proceeds and anything else cancels.
     */
    void showPermissionRationale(PermissionRequest request) {
        this.pendingPermissionRequest = request;
        String message = getString(R.string.permission_qr_code_rationale);

        MessageDialogFragment dialogFragment = new MessageDialogFragment.MessageDialogBuilder(message)
                .setConfirmButton(getString(R.string.button_allow))
                .setCancelButton(getString(R.string.button_deny))
                .build();

        dialogFragment.setRequestCode(4);
        dialogFragment.show(getSupportFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * Maps deviceInfo to DeviceInfoParams and replies with its Gson JSON string.
     */
    public void showDeviceInfo(MethodChannel.Result result) {
        DeviceInfoParamsMapper mapper = new DeviceInfoParamsMapper();
        DeviceInfoParams params = mapper.map(deviceInfo);
        result.success(new Gson().toJson(params));
    }

    /**
     * Registers the listener first, then switches company if needed, then shows the dialog. The
     * switch happens only when a current company exists and its id differs from company's id. With
     * no current company no switch is made.
     */
    public void openCompanyData(Company company, final String qrCode) {
        Company currentCompany = channelBridge.getCurrentCompany();
        getSupportFragmentManager().setFragmentResultListener(
                "req_key_sign_qr_dialog",
                this,
                (requestKey, data) -> onSmartIdQrResult(qrCode, requestKey, data)
        );

        if (currentCompany != null && !currentCompany.getId().equals(company.getId())) {
            channelBridge.changeCompany(company);
        }

        new SmartIdSignDialog.ArgsBuilder<>()
                .setRequestKey("req_key_sign_qr_dialog")
                .setQrCode(qrCode)
                .build()
                .show(getSupportFragmentManager(), SmartIdSignDialog.TAG);
    }

    /**
     * The dialog takes a QR string, so reverseMap turns the entity back into one. The entity
     * itself is captured for the redirect in onSmartIdDialogResult.
     */
    public void openCompanyQr(Company company, final SmartIdQrDataEntity entity) {
        getSupportFragmentManager().setFragmentResultListener(
                "req_key_sign_dialog",
                this,
                (tag, data) -> onSmartIdDialogResult(entity, tag, data)
        );
        SmartIdQrConverter converter = smartIdQrConverterProvider.get();
        String qrCode = converter.reverseMap(entity);
        new SmartIdSignDialog.ArgsBuilder<>()
                .setRequestKey("req_key_sign_dialog")
                .setQrCode(qrCode)
                .build()
                .show(getSupportFragmentManager(), SmartIdSignDialog.TAG);
    }

    /**
     * Builds a long snackbar on the content view, colored from the current theme, with an icon and
     * tint chosen by type: yellow for WARNING, red for ERROR, green for any other type.
     */
    public void showSnackMessage(SnackMessageScreen message) {
        final Snackbar snackbar = Snackbar
                .make(
                        findViewById(android.R.id.content),
                        message.getText(),
                        Snackbar.LENGTH_LONG
                );

        final View sbView = snackbar.getView();
        final FrameLayout.LayoutParams sbParams = (FrameLayout.LayoutParams) sbView.getLayoutParams();

        // For TOP, the top margin becomes the system bar inset from the last dispatch, so the
        // snackbar clears the status bar. Without insets yet it only moves to the top.
        if (message.getPosition() == SnackMessageScreen.SnackPosition.TOP) {
            if (windowInsets != null) {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                sbParams.setMargins(sbParams.leftMargin, insets.top, sbParams.rightMargin, sbParams.bottomMargin);
            }
            sbParams.gravity = Gravity.TOP;
        }

        sbView.setLayoutParams(sbParams);
        snackbar
                .setBackgroundTint(themeManager.getCurrentTheme().getBackgroundColor())
                .setTextColor(themeManager.getCurrentTheme().getTextColor());

        int colorContext;
        int iconRes;

        if (message.getType() == SnackMessageScreen.SnackType.WARNING) {
            colorContext = ContextCompat.getColor(getApplicationContext(), R.color.yellow);
            iconRes = R.drawable.ic_mistakes;
        } else if (message.getType() == SnackMessageScreen.SnackType.ERROR) {
            colorContext = ContextCompat.getColor(getApplicationContext(), R.color.red);
            iconRes = R.drawable.ic_error_black_24dp;
        } else {
            colorContext = ContextCompat.getColor(getApplicationContext(), R.color.mediumGreen);
            iconRes = R.drawable.ic_success;
        }

        TextView tv = sbView.findViewById(R.id.snackbar_text);

        if (tv != null) {
            // Allows up to five lines so longer messages wrap. The icon sits at the start and is
            // tinted with the type's color.
            tv.setMaxLines(5);
            tv.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            TextViewCompat.setCompoundDrawableTintList(tv, ColorStateList.valueOf(colorContext));
            tv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));
        }

        snackbar.show();
    }

    public void showWarning(String message) {
        viewModel.showWarningMessage(message);
    }

    /**
     * True when the task was relaunched from recents. onCreate then initializes without the old
     * launch intent.
     */
    protected boolean shouldInitWithoutIntent() {
        return (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
    }

    @Override
    protected ActivityModuleProvider createComponent() {
        return DaggerAppComponent.builder()
                .appComponent(Privat24App.getAppComponent())
                .build();
    }

    @Override
    protected void onComponentReady() {
        // Applies the current configuration to the theme manager and logs which installer package
        // delivered the app.
        themeManager.applyConfiguration(getResources().getConfiguration());
        Logger.log("installerPackageName: " + deviceInfo.getInstallerPackageName());
    }

    @Override
    public void onQrCodeResult(String qrData) {
        // Acts only while the scanner is the fragment in frameLayout, so a late or duplicate scan
        // result is ignored. The scanner is popped first, then the data goes to the view model.
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof QrCodeScannerFragment) {
            getSupportFragmentManager().popBackStack();
            viewModel.parseQR(qrData);
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    /**
     * Dispatches message dialog results by request code: 4 from showPermissionRationale, 5 from
     * showPermissionSettingsDialog, 7 from showCreditRepaySuccess. Code 6 confirms fingerprint
     * enabling on API 23 and later. Except for 4, only RESULT_OK acts.
     */
    @Override
    public void onResult(int resultCode, int requestCode, Intent data) {
        if (requestCode == 4) {
            if (pendingPermissionRequest == null) {
                return;
            }
            if (resultCode == RESULT_OK) {
                // User allowed permission
                pendingPermissionRequest.proceed();
            } else {
                // User denied permission
                pendingPermissionRequest.cancel();
            }
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewModel.enableFingerPrintConfirmed();
            }
        } else if (requestCode == 7 && resultCode == RESULT_OK) {
            // The payment reference stored by showCreditRepaySuccess comes back in the intent's
            // data bundle under the same key.
            Bundle paymentRef = data.getBundleExtra(MessageDialogFragment.ARG_DATA);
            viewModel.signSmartIdPayment(paymentRef.getString("ket_payment_ref"));
        }
    }

    /** A result of an activity that a module plugin started (the contact picker) goes on to the module screen. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded only when the container's current fragment is a FlutterModuleFragment.
        super.onActivityResult(requestCode, resultCode, data);
        Fragment currentFrg = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (currentFrg instanceof FlutterModuleFragment) {
            currentFrg.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A BaseFragment in frameLayout can block back by returning false from onAllowBackPressed.
        // Any other fragment, or none, gets the default back handling.
        Fragment currentFrg = getSupportFragmentManager().findFragmentById(R.id.frameLayout);

        boolean backEnable = true;
        if (currentFrg instanceof BaseFragment && !(((BaseFragment) currentFrg).onAllowBackPressed())) {
            backEnable = false;
        }

        if (backEnable) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Wraps the application context with the locale manager again after every configuration
        // change.
        Privat24App.getLocaleManager().wrapContext(getApplicationContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash screen has to be installed before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        // Enable edge-to-edge display
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        channelBridge.ensureEngineRegistered();

        resourceProvider.updateContext(getApplicationContext());
        // setTheme runs before setContentView so the layout inflates with the chosen theme. Dark
        // mode picks dark blue or plain dark. Light mode changes only for ThemeLightGreen and
        // otherwise keeps the activity's current theme.
        if (themeManager.isDarkMode()) {
            setTheme(themeManager.getCurrentTheme().getClassName().equals(ThemeDarkBlue.class.getCanonicalName())
                    ? R.style.AppThemeDarkBlue
                    : R.style.AppThemeDark);
        } else if (themeManager
                .getCurrentTheme()
                .getClassName()
                .equals(ThemeLightGreen.class.getCanonicalName()))
            setTheme(R.style.AppThemeLightGreen);

        HomeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        // viewModel is assigned here, so public methods that use it must not run before onCreate.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setHomeModel(viewModel);

        // Actions are observed on the main thread because handleAction shows dialogs.
        disposables.add(viewModel
                .getActionObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAction));

        viewModel
                .getShowBiometricDialogEvent()
                .observe(this, this::showBiometricPrompt);

        // On a fresh start the view model is initialized from the intent, or from nothing when
        // relaunched from history. On a restored start init is skipped, and the user is sent to
        // AuthScreen when neither a login user nor an auth token survived.
        if (savedInstanceState == null) {
            if (shouldInitWithoutIntent()) {
                viewModel.init(null, false);
            } else {
                viewModel.init(getIntent(), false);
            }
        } else {
            if (sessionData.getLoginUser() == null && sessionData.getAuthToken() == null) {
                accountRouter.replaceCommands(new AuthScreen());
            }
        }

        bridgeListener = this::onBridgeEvent;
        flutterBridge.addListener(bridgeListener);

        // Listeners for dialogs that can appear at any time are registered once here, with the
        // activity as owner. FragmentManager then delivers results only while the activity is at
        // least started and drops the listeners when it is destroyed. Recreation registers them
        // again.
        getSupportFragmentManager().setFragmentResultListener(
                ":dlg_confirm_key",
                this,
                this::onConfirmDialogResult
        );

        getSupportFragmentManager().setFragmentResultListener(
                "dlg_need_update_fin_phone_req_code",
                this,
                this::onUpdatePhoneResult
        );

        getSupportFragmentManager().setFragmentResultListener(
                ":dlg_app_review_req_key",
                this,
                this::onReviewResult
        );

        getSupportFragmentManager().setFragmentResultListener(
                ":dlg_leave_feedback_key",
                this,
                this::onFeedbackResult
        );

        getSupportFragmentManager().setFragmentResultListener(
                PeriodPickerDialog.TAG,
                this,
                this::onPeriodResult
        );

        // Period picker requests are shown on the main thread, and each one passes through
        // showPeriodPicker's duplicate check.
        disposables.add(periodSelectionCallback.getRequests().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPeriodPicker)
        );

        // Each payment from paymentCallback opens the credit repay success dialog.
        disposables.add(paymentCallback.getPayments()
                .subscribe(this::showCreditRepaySuccess));

        viewModel
                .getSignPaymentSmartIdEvent()
                .observe(this, this::showSignSmartIdDialog);

        viewModel
                .getSmartIdApproveEvent()
                .observe(this, this::openSmartIdSign);

        viewModel
                .getProgress()
                .observe(this, visible -> setProgressVisible(binding, visible));

        viewModel
                .getOpenP24LiveEvent()
                .observe(this, this::openP24Auth);

        // With edge-to-edge enabled above, these captured insets let showSnackMessage keep top
        // snackbars below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), this::onWindowInsets);

    }

    @Override
    protected void onDestroy() {
        // The bridge listener is removed before super.onDestroy. The disposables are cleared after
        // it, which stops RxJava callbacks into the destroyed activity.
        flutterBridge.removeListener(bridgeListener);
        super.onDestroy();
        this.disposables.clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so getAuthData and later reads see the new intent. init gets true
        // on this re-entry path, then reInit receives the new intent's auth data.
        setIntent(intent);
        viewModel.init(intent, true);
        viewModel.reInit(intent.getParcelableExtra(AuthDataModel.CLASS_NAME));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Together with onResumeFragments, this keeps homeNavigator attached to routerDelegate
        // only while the activity's fragments are resumed.
        this.routerDelegate.removeNavigator();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the generated dispatcher, which completes showScanQr's
        // check.
        HomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        this.routerDelegate.setNavigator(this.homeNavigator);
        // Checked on every resume, after the navigator is attached, so any navigation to login
        // that follows has a navigator to run on.
        viewModel.navigateToLoginIfSessionExpired();
    }

    public void openExternalAuth() {
        // Shows the confirm fragment when the P24 app is missing, or when auto login is on and the
        // signature check fails; the tag check keeps one at a time. Otherwise it calls
        // viewModel.loginAppP24.
        if (AppInstallChecker.isP24AppNotInstalled(getApplicationContext())
                || (sessionData.isAutoLoginEnabled() && AppInstallChecker.hasInvalidSignature(getApplicationContext()))) {
            if (getSupportFragmentManager().findFragmentByTag(P24AuthConfirmFragment.TAG) != null) {
                return;
            }
            P24AuthConfirmFragment.newInstance().show(getSupportFragmentManager(), P24AuthConfirmFragment.TAG);
        } else {
            viewModel.loginAppP24();
        }

    }

    /**
     * Chooses a review path. The app's own dialog is used when isHuawei() is true or Play services
     * are unavailable. Otherwise Play's in-app review runs, and its info request completes
     * asynchronously in handleReviewInfo.
     */
    public void requestReview() {
        //check is huawei device
        if (deviceInfo.isHuawei()) {
            showReviewDialog();
        } else
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS) {

                //Create manager instance
                com.google.android.play.core.review.ReviewManager manager = ReviewManagerFactory.create(getApplicationContext());

                // Request review flow
                final Task<ReviewInfo> request = manager.requestReviewFlow();

                //Listener called when complete google service request
                request.addOnCompleteListener(task -> HomeActivity.this.handleReviewInfo(manager, task));
            } else {
                showReviewDialog();
            }
    }

    /**
     * Flutter counterpart of requestReview that answers result instead of showing a dialog. It
     * replies false when isHuawei() is true or Play services are unavailable; otherwise
     * handleReviewInfoForFlutter replies once the info request completes.
     */
    public void showRateApp(MethodChannel.Result result) {
        //check is huawei device
        if (deviceInfo.isHuawei()) {
            result.success(false);
        } else
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS) {

                //Create manager instance
                com.google.android.play.core.review.ReviewManager manager = ReviewManagerFactory.create(getApplicationContext());

                // Request review flow
                final Task<ReviewInfo> request = manager.requestReviewFlow();

                //Listener called when complete google service request
                request.addOnCompleteListener(task -> HomeActivity.this.handleReviewInfoForFlutter(manager, result, task));
            } else {
                result.success(false);
            }
    }
}

/*
 * Holds the state of the security settings screen: a biometric status and a renewal flag, both
 * exposed as LiveData and persisted through SessionData. Enabling biometrics builds an encrypt
 * cipher from the keystore and posts a dialog request tagged TAG_ENCRYPT_BIOMETRIC_AUTH, and the
 * constructor's subscription to results with that same tag turns the outcome into ENABLE or
 * DISABLE. Renewal changes write the config flag and start or stop SessionService.
 * invalidateBiometric works out the starting biometric status from device capability and stored
 * values, and it runs from onInit.
 */
package ua.renlalix.cb.ui.security_settings;

import android.os.Build;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import androidx.biometric.BiometricManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.core.KeyStoreCipher;
import app.dialog.BiometricDataCallback;
import app.dialog.BiometricResultCallback;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger;

import javax.crypto.Cipher;

import ua.renlalix.cb.R;
import ua.renlalix.cb.app.services.SessionService;
import ua.renlalix.cb.core.entity.BiometricDialogData;
import ua.renlalix.cb.presentation.core.AppViewModel;

public class SecuritySettingsViewModel extends AppViewModel {

    private final AppContextProvider app;
    private final SessionData config;
    private final SessionClient analytics;
    private final BiometricDataCallback showBiometricDialogEventPipelines;
    /**
     * Written with postValue from subscriptions and actions, and with setValue in
     * invalidateBiometric, which therefore has to run on the main thread.
     */
    private final MutableLiveData<BiometricStatus> biometricStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> renewalSessionMutableLiveData = new MutableLiveData<>();
    private final ResourceProvider resProvider;
    private final ProfileAccountRouter router;

    public SecuritySettingsViewModel(
            AppContextProvider app, SessionData config,
            SessionClient analytics,
            BiometricDataCallback showBiometricDialogEventPipelines,
            BiometricResultCallback biometricDialogResultEventPipelines,
            ResourceProvider resProvider, ProfileAccountRouter router
    ) {
        this.app = app;
        this.config = config;
        this.analytics = analytics;
        this.showBiometricDialogEventPipelines = showBiometricDialogEventPipelines;
        this.resProvider = resProvider;
        this.router = router;
        // Listens only for results of the dialog posted in enableBiometricAuthentication, which
        // uses the same tag; any result that is not a success sets DISABLE.
        untilCleared(biometricDialogResultEventPipelines.observeResult("TAG_ENCRYPT_BIOMETRIC_AUTH")
                .subscribe(result -> {
                    if (!result.isSuccess()){
                        biometricStatus.postValue(BiometricStatus.DISABLE);
                    } else {
                        biometricStatus.postValue(BiometricStatus.ENABLE);
                    }
                }));
        // Seeds the renewal state synchronously from config, so it has a value before any observer
        // attaches.
        renewalSessionMutableLiveData.setValue(config.isSessionRenewalEnabled());
    }

    /**
     * Only resets the LiveData to false; config and the renewal service are left alone, because
     * nothing was enabled yet.
     */
    public void cancelEnableRenewalSession() {
        renewalSessionMutableLiveData.postValue(false);
    }

    public void disableBiometricAuthentication() {
        // A null IV means nothing is stored, so there is nothing to clear and no DISABLE is
        // posted.
        if (config.getEncryptedPasswordIv() == null) return;
        config.clearBmdValues();
        biometricStatus.postValue(BiometricStatus.DISABLE);
    }

    public void disableRenewalSession() {
        // The early return keeps repeated calls from writing config or stopping the service again.
        if (!config.isSessionRenewalEnabled()) return;
        config.setSessionRenewalEnabled(false);
        renewalSessionMutableLiveData.postValue(false);
        Logger.log("Session stopRenewal service from SettingsViewModel");
        SessionService.stopRenewalService(app.getContext());
    }

    public void enableBiometricAuthentication() {
        // This is a no-op while a login and a fingerprint key are already stored, so an enabled
        // state is not re-encrypted.
        if (config.getEncryptedPasswordIv() != null && config.getFingerprintKey() != null) return;
        // Enable encrypt biometric
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                KeyStoreCipher keyStoreCipher = new KeyStoreCipher(config);
                Cipher cipher = keyStoreCipher.getEncryptCipher(config.getLogin());
                showBiometricDialogEventPipelines.post(new BiometricDialogData.Builder()
                        .setTitle(resProvider.getString(R.string.biometric))
                        .setCipher(cipher)
                        .setTag("TAG_ENCRYPT_BIOMETRIC_AUTH")
                        .build());
            } catch (Exception e){
                // Every failure turns the switch state off before the message is chosen.
                biometricStatus.postValue(BiometricStatus.DISABLE);
                if (e instanceof KeyPermanentlyInvalidatedException){
                    router.showWarning(resProvider.getString(R.string.fingerprint_reuse));
                } else {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    // The required flag flips on each failure that is not a keystore invalidation:
                    // if it is true, it becomes false and the scan error message shows; if it is
                    // false, it becomes true and the fingerprint_reuse message shows.
                    if (config.isBiometricAuthenticationRequired()) {
                        config.setBiometricAuthenticationRequired(false);
                        router.showMessage(app.getContext()
                                .getString(R.string.biometric_scan_error_message));
                    } else {
                        config.setBiometricAuthenticationRequired(true);
                        router.showMessage(resProvider.getString(R.string.fingerprint_reuse));
                    }
                }
            }
        }
    }

    public void enableRenewalSession() {
        // The early return keeps repeated calls from starting the service twice.
        if (config.isSessionRenewalEnabled()) return;
        config.setSessionRenewalEnabled(true);
        renewalSessionMutableLiveData.postValue(true);
        Logger.log("Session startRenewal service from SettingsViewModel");
        SessionService.startRenewalService(app.getContext());
    }

    public LiveData<BiometricStatus> getBiometricStatus() {
        return biometricStatus;
    }

    public LiveData<Boolean> getRenewalSessionLiveData() {
        return renewalSessionMutableLiveData;
    }

    public void invalidateBiometric() {
        try {
            // BIOMETRIC_SUCCESS with both stored values gives ENABLE, and with either value
            // missing gives DISABLE; any other code, or a thrown error, gives NOT_ALLOW, which
            // hides the row.
            int code = BiometricManager.from(app.getContext()).canAuthenticate();
            if (code == BiometricManager.BIOMETRIC_SUCCESS) {
                if (config.getEncryptedPasswordIv() == null || config.getFingerprintKey() == null) {
                    biometricStatus.setValue(BiometricStatus.DISABLE);
                } else {
                    biometricStatus.setValue(BiometricStatus.ENABLE);
                }
            } else {
                biometricStatus.setValue(BiometricStatus.NOT_ALLOW);
            }
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            biometricStatus.setValue(BiometricStatus.NOT_ALLOW);
        }
    }

    @Override
    protected void onInit() {
        super.onInit();

        invalidateBiometric();
    }

    /**
     * NOT_ALLOW hides the biometric row; ENABLE and DISABLE show the row with its switch on or
     * off.
     */
    public enum BiometricStatus {
        ENABLE,
        DISABLE,
        NOT_ALLOW
    }
}

/*
 * Host stand-in (Robolectric shadow, in place of Robolectric's own): the device's biometric
 * prompt. authenticate keeps the CryptoObject, executor and callback the app passed in;
 * touchSensor() is a finger the sensor recognises: the callback succeeds with that CryptoObject.
 */
package hosts;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BiometricPrompt.class)
public class ShadowBiometricPrompt {

    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    /**
     * The CancellationSignal is ignored, so cancelling leaves the prompt waiting, where Android
     * stops it and reports an error to the callback.
     */
    @Implementation
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
                                BiometricPrompt.AuthenticationCallback callback) {
        ShadowBiometricPrompt.crypto = crypto;
        ShadowBiometricPrompt.executor = executor;
        ShadowBiometricPrompt.callback = callback;
    }

    /** Whether a prompt waits for a finger. */
    public static boolean isShowing() {
        return callback != null;
    }

    /** A recognised finger on the sensor: the waiting prompt succeeds with the app's CryptoObject. */
    public static void touchSensor() {
        BiometricPrompt.AuthenticationCallback waiting = callback;
        BiometricPrompt.CryptoObject unlocked = crypto;
        callback = null;
        executor.execute(() -> waiting.onAuthenticationSucceeded(
                new BiometricPrompt.AuthenticationResult(unlocked, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)));
    }

    /** No prompt waits at the start of a test (HostSetup). */
    static void reset() {
        crypto = null;
        executor = null;
        callback = null;
    }
}

/*
 * The work runs in steps that share state. validateKey (or saveKey) publishes an offer text on
 * observeStatus. createCipher keeps the alias and password and publishes the cipher on
 * observeCipher. authenticate, given the cipher the prompt unlocked, encrypts the password and
 * stores it. preparedAlias and preparedPassword link the last two steps, and pendingAlias stops
 * the same alias from being offered twice until clear runs.
 */
package strategy;

import android.util.Base64;

import androidx.biometric.BiometricManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import app.config.SessionData;
import app.context.AppContextProvider;
import app.core.KeyStoreCipher;
import app.crypto.KeyStoreManager;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import ua.renlalix.cb.R;

/**
 * Saves a Smart ID key password behind biometrics: the password is encrypted with a key store
 * cipher that the user unlocks in the biometric prompt, and kept (value and IV) in the session
 * data under the key alias, where BiometricDecryptStrategy reads it.
 */
public class BiometricEncryptStrategy implements KeyStoreManager {

    private final AppContextProvider context;
    private final SessionData sessionData;
    private final ProfileAccountRouter router;
    private final ResourceProvider resource;
    private final MutableLiveData<Cipher> cipherData = new MutableLiveData<>();
    private final MutableLiveData<String> statusData = new MutableLiveData<>();

    // The key alias whose offer waits for the user's answer; cleared when the user declines.
    private String pendingAlias;
    // What the cipher handed to the prompt is to encrypt once unlocked.
    private String preparedAlias;
    private String preparedPassword;

    public BiometricEncryptStrategy(AppContextProvider context, SessionData sessionData,
                                    ProfileAccountRouter router, ResourceProvider resource) {
        this.context = context;
        this.sessionData = sessionData;
        this.router = router;
        this.resource = resource;
    }

    /**
     * Encrypts the prepared password with the cipher the prompt unlocked and stores it.
     */
    @Override
    public void authenticate(Cipher cipher) {
        // Without a prior successful createCipher there is nothing to encrypt, so the call is
        // ignored.
        if (cipher == null || preparedPassword == null) {
            return;
        }
        try {
            byte[] data = cipher.doFinal(preparedPassword.getBytes(StandardCharsets.UTF_8));
            sessionData.setEncryptedPassword(preparedAlias, Base64.encodeToString(data, Base64.DEFAULT));
            // The IV comes from the cipher and is stored beside the value; the decrypt side needs
            // it to build a matching cipher.
            sessionData.setEncryptedPasswordIv(preparedAlias, Base64.encodeToString(cipher.getIV(), Base64.DEFAULT));
            sessionData.setBiometricNotPrompted(preparedAlias, true);
        } catch (Exception e) {
            router.showMessage(resource.getString(R.string.biometric_scan_error_message));
        }
        // The prepared values are cleared after success and failure alike. The plain password is
        // therefore held only until one attempt ends, and a second call with any cipher does
        // nothing.
        preparedAlias = null;
        preparedPassword = null;
    }

    @Override
    public void clear() {
        // Only the offer marker is reset; a password prepared by createCipher stays until
        // authenticate runs.
        pendingAlias = null;
    }

    /**
     * Prepares an encryption cipher for the password under the key alias and hands it to the
     * prompt; null when the key store gives none.
     */
    @Override
    public Cipher createCipher(String keyAlias, String password) {
        // A null or empty password leaves both the prepared state and the cipher stream untouched.
        if (password == null || password.isEmpty()) {
            return null;
        }
        Cipher cipher;
        try {
            cipher = new KeyStoreCipher(sessionData).getEncryptCipher(keyAlias);
        } catch (Exception e) {
            // A key store failure also returns null, without any message to the user.
            return null;
        }
        // The state is set only once the cipher exists, so a failed call keeps any pair prepared
        // earlier.
        preparedAlias = keyAlias;
        preparedPassword = password;
        // The cipher is both published and returned, so callers can take it from either.
        cipherData.setValue(cipher);
        return cipher;
    }

    @Override
    public LiveData<Cipher> observeCipher() {
        return cipherData;
    }

    @Override
    public LiveData<String> observeStatus() {
        return statusData;
    }

    @Override
    public void saveKey(String keyAlias, String password) {
        // saveKey never forces, so an alias that already has a stored password gets no new offer,
        // and the boolean result is dropped.
        validateKey(keyAlias, password, false);
    }

    /**
     * Offers to keep the password behind biometrics; true when the offer is made (biometrics are
     * usable and, unless forced, nothing is stored for the alias yet).
     */
    @Override
    public boolean validateKey(String keyAlias, String password, boolean force) {
        if (keyAlias == null || password == null || password.isEmpty()) {
            return false;
        }
        // Any canAuthenticate result other than success, such as no enrolled biometrics, means no
        // offer is made.
        if (BiometricManager.from(context.getContext()).canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS) {
            return false;
        }
        // force skips only this check, which lets an already stored password be replaced.
        if (!force && sessionData.getEncryptedPassword(keyAlias) != null) {
            return false;
        }
        // For example, validateKey("a", "p", false) with nothing stored posts the prompt text and
        // returns true. A second call for "a" returns true without posting again. After clear, the
        // text is posted anew.
        if (keyAlias.equals(pendingAlias)) {
            return true;
        }
        pendingAlias = keyAlias;
        statusData.setValue(resource.getString(R.string.use_biometric_for_sign_prompt));
        return true;
    }
}

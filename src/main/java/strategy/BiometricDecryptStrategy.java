/*
 * An alias counts as stored only when both its encrypted password and its IV are in the session
 * data. authenticate must run first: it builds the cipher from the stored IV, remembers the alias
 * and publishes the cipher through observeCipher. decrypt later relies on that remembered alias.
 * Failures in either step are signalled by a null value on observeErrors, because that stream
 * carries Void.
 */
package strategy;

import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import app.config.SessionData;
import app.context.AppContextProvider;
import app.core.KeyStoreCipher;
import app.crypto.BiometricCipherStore;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import ua.renlalix.cb.R;

/**
 * Reads back a Smart ID key password that BiometricEncryptStrategy stored: authenticate prepares
 * the decryption cipher for the biometric prompt, decrypt opens the stored value with the cipher
 * the prompt unlocked.
 */
public class BiometricDecryptStrategy implements BiometricCipherStore {

    private final SessionData sessionData;
    private final ProfileAccountRouter router;
    private final ResourceProvider resource;
    /**
     * The stream carries Void, but setValue(null) still notifies observers, so each error is one
     * emission with no payload.
     */
    private final MutableLiveData<Void> errorData = new MutableLiveData<>();
    private final MutableLiveData<Cipher> cipherData = new MutableLiveData<>();

    // The key alias whose stored password the prompt is unlocking.
    private String keyAlias;

    public BiometricDecryptStrategy(AppContextProvider context, SessionData sessionData,
                                    ProfileAccountRouter router, ResourceProvider resource) {
        this.sessionData = sessionData;
        this.router = router;
        this.resource = resource;
    }

    @Override
    public boolean hasKey(String key) {
        return key != null && sessionData.getEncryptedPassword(key) != null && sessionData.getEncryptedPasswordIv(key) != null;
    }

    @Override
    public void removeKey(String key) {
        // Both parts are cleared together, so hasKey turns false for the alias.
        sessionData.setEncryptedPassword(key, null);
        sessionData.setEncryptedPasswordIv(key, null);
    }

    @Override
    public LiveData<Void> observeErrors() {
        return errorData;
    }

    @Override
    public LiveData<Cipher> observeCipher() {
        return cipherData;
    }

    /**
     * Hands the prompt a cipher for the stored password of the alias. A key the system has
     * invalidated (biometrics changed) drops the stored password.
     */
    @Override
    public void authenticate(String keyAlias) {
        // Without both the value and the IV there is nothing to decrypt, so only the error fires;
        // no message is shown in this case.
        if (!hasKey(keyAlias)) {
            errorData.setValue(null);
            return;
        }
        try {
            Cipher cipher = new KeyStoreCipher(sessionData).getDecryptCipher(keyAlias, sessionData.getEncryptedPasswordIv(keyAlias));
            // The alias is saved only after the cipher is built, so a failed attempt leaves the
            // previous alias in place.
            this.keyAlias = keyAlias;
            cipherData.setValue(cipher);
        } catch (KeyPermanentlyInvalidatedException e) {
            // Dropping the stored password makes hasKey false, so later attempts fail at once
            // instead of reaching the invalid key again.
            removeKey(keyAlias);
            errorData.setValue(null);
            router.showMessage(resource.getString(R.string.biometric_scan_error_message));
        } catch (Exception e) {
            errorData.setValue(null);
            router.showMessage(resource.getString(R.string.biometric_scan_error_message));
        }
    }

    /**
     * The stored password of the alias last authenticated, or null when it cannot be opened.
     */
    @Override
    public String decrypt(Cipher cipher) {
        if (cipher == null || keyAlias == null || sessionData.getEncryptedPassword(keyAlias) == null) {
            return null;
        }
        try {
            // The stored value is Base64 text; it is decoded, decrypted and then read as UTF-8,
            // which reverses how the encrypt side wrote it.
            byte[] data = cipher.doFinal(Base64.decode(sessionData.getEncryptedPassword(keyAlias), Base64.DEFAULT));
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // keyAlias is kept when decryption fails, so reset can still remove that alias's
            // stored password.
            errorData.setValue(null);
            return null;
        }
    }

    @Override
    public void reset() {
        // Unlike a failed decrypt, reset deletes the stored password of the last authenticated
        // alias and then forgets the alias. When no alias has been authenticated, it only clears
        // the field.
        if (keyAlias != null) {
            removeKey(keyAlias);
        }
        keyAlias = null;
    }
}

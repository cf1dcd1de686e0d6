/*
 * Hands out AES/CBC/PKCS7 Cipher objects whose keys live in the Android Keystore under the alias
 * "pr_" plus a purpose name. getEncryptCipher generates a new key under that alias on every call
 * and leaves the choice of IV to the provider. The caller must therefore keep that cipher's IV,
 * Base64-encoded, and pass it to getDecryptCipher for the same purpose. Whether the key requires
 * user authentication is read from settings at the moment the key is generated.
 */
package app.core;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import app.config.SessionData;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class KeyStoreCipher {

    private final KeyStore keyStore;
    private final SessionData settings;

    public KeyStoreCipher(SessionData settings) throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        this.settings = settings;
        keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android Keystore must be loaded before its entries can be read, and it takes no file
        // or password, hence load(null).
        keyStore.load(null);
    }

    private SecretKey createKey(String keyName) throws GeneralSecurityException {
        SecretKey key;

            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            // The block mode and padding set here must match the transformation built in
            // initEncryptCipher and initDecryptCipher, or init rejects the key.
            keyGenerator.init(new KeyGenParameterSpec.Builder(keyName,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(settings.isBiometricAuthenticationRequired())
                    .build());

            key = keyGenerator.generateKey();

        return key;
    }

    private Cipher initDecryptCipher(Key key, byte[] iv) throws GeneralSecurityException {
        Cipher cipher;
        cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES
                + "/" + KeyProperties.BLOCK_MODE_CBC
                + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);

        IvParameterSpec ivParams = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, key, ivParams);

        return cipher;
    }

    private Cipher initEncryptCipher(Key key) throws GeneralSecurityException {
        Cipher cipher;

            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES
                    + "/" + KeyProperties.BLOCK_MODE_CBC
                    + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            // No IV is supplied, so the provider generates one, which the caller reads with
            // cipher.getIV() after init.
            cipher.init(Cipher.ENCRYPT_MODE, key);

        return cipher;
    }

    private Key getKey(String keyName) throws GeneralSecurityException {
        Key key;

        // Keystore keys have no password, hence null. An alias that is not present returns null.
        key = keyStore.getKey(keyName, null);

        return key;
    }

    public Cipher getDecryptCipher(String purposeName, String iv) throws KeyPermanentlyInvalidatedException {
        Cipher cipher;
        try {
            Key key = getKey("pr_" + purposeName);
            if (key != null && iv != null)
                cipher = initDecryptCipher(key, Base64.decode(iv, Base64.DEFAULT));
            else
                throw new RuntimeException("failed decrypt");
        } catch (KeyPermanentlyInvalidatedException e) {
            // Invalidation is rethrown unchanged so callers can react to it. Every other failure,
            // including a missing key or a null iv, becomes RuntimeException("failed decrypt").
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("failed decrypt");
        }
        return cipher;
    }

    public Cipher getEncryptCipher(String purposeName) throws GeneralSecurityException {
        Cipher cipher;

        SecretKey key = createKey("pr_" + purposeName);

        if (key != null) {
            cipher = initEncryptCipher(key);
        } else
            throw new RuntimeException("failed encrypt");

        return cipher;
    }
}

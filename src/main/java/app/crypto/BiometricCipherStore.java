/*
 * Authentication callback that also checks and removes keys, decrypts with a given Cipher, resets,
 * and publishes cipher and error LiveData.
 */
package app.crypto;

import androidx.lifecycle.LiveData;

import javax.crypto.Cipher;

import crypto.AuthCallback;

public interface BiometricCipherStore extends AuthCallback {
    boolean hasKey(String key);

    void removeKey(String key);

    LiveData<Void> observeErrors();

    LiveData<Cipher> observeCipher();

    String decrypt(Cipher cipher);

    void reset();
}

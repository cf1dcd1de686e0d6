/*
 * Contract to create, save and validate keys and ciphers from string pairs, authenticate with a
 * Cipher, and publish cipher and status LiveData.
 */
package app.crypto;

import androidx.lifecycle.LiveData;

import javax.crypto.Cipher;

public interface KeyStoreManager {
    void authenticate(Cipher cipher);

    void clear();

    Cipher createCipher(String first, String second);

    LiveData<Cipher> observeCipher();

    LiveData<String> observeStatus();

    void saveKey(String first, String second);

    boolean validateKey(String first, String second, boolean flag);
}

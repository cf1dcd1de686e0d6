/*
 * Outcome of a biometric prompt, holding either a Cipher on success or an error code and message.
 */
package ua.renlalix.cb.core.entity;

import javax.crypto.Cipher;

public class BiometricDialogResult {

    private Cipher cipher;
    private int errorCode;
    private String message;

    public BiometricDialogResult(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public BiometricDialogResult(Cipher cipher) {
        this.cipher = cipher;
    }

    public Cipher getCipher() {
        return cipher;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * True only for an instance made with a non-null Cipher, because the error constructor leaves
     * cipher null.
     */
    public boolean isSuccess() {
        return cipher != null && message == null;
    }

}

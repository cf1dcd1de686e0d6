/*
 * Checked exception that carries only a message, handed straight to Exception.
 */
package ua.renlalix.cb.ui.fea_new_request;

public class NewFeaRequestException extends Exception {
    public NewFeaRequestException(String message) {
        super(message);
    }
}

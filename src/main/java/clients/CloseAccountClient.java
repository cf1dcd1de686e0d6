/*
 * Contract for signing the account-closing document, identified by a cloud id, a company and a
 * type.
 */
package clients;

import io.reactivex.Single;

/**
 * Sends the signed account-closing document; true when the server accepted it.
 */
public interface CloseAccountClient {

    Single<Boolean> signDocument(long cloudId, String company, String type);
}

/*
 * A Serializable document contract that exposes a reference string and a document number.
 */
package app.payment.model;

import java.io.Serializable;

public interface ExchangeDocument extends Serializable {

    String getRef();
    String getDocNumber();
}

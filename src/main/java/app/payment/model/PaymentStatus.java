package app.payment.model;

import java.io.Serializable;

/**
 * Implementations must be serializable themselves, since this interface extends Serializable.
 */
public interface PaymentStatus extends Serializable {
    public String getCode();
}

/*
 * Narrows ResultCallback to PaymentEntity; getPayments simply returns the inherited observe()
 * stream.
 */
package app.dialog;

import callback.ResultCallback;
import ua.renlalix.cb.core.entity.PaymentEntity;

public interface PaymentCallback extends ResultCallback<PaymentEntity> {

    default io.reactivex.Observable<PaymentEntity> getPayments() {
        return observe();
    }

}

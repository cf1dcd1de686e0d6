/*
 * Event carrying a PaymentEntity payload, usable as a PaymentCallback and identified by a constant
 * tag string.
 */
package app.event.pipelines;

import app.dialog.PaymentCallback;
import app.event.BaseEvent;
import ua.renlalix.cb.core.entity.PaymentEntity;

public class CreditRepayPaymentEvent extends BaseEvent<PaymentEntity> implements PaymentCallback {
    @Override
    public String getTag() {
        return "credit_repay_payment_event_pipelines_tag";
    }
}

/*
 * Dagger factory shared as one static instance with no state; each get call returns a new
 * PaymentCreateEvent.
 */
package app.event.pipelines;

import dagger.internal.Factory;

public final class PaymentCreateEventFactory implements Factory<PaymentCreateEvent> {
    private static final PaymentCreateEventFactory INSTANCE = new PaymentCreateEventFactory();

    public static PaymentCreateEventFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public PaymentCreateEvent get() {
        return new PaymentCreateEvent();
    }
}

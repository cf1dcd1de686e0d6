/*
 * Singleton Dagger factory holding no state; each get call returns a new PaymentRemoveEvent
 * instead of a cached one.
 */
package app.event.pipelines;

import dagger.internal.Factory;

public final class PaymentRemoveEventFactory implements Factory<PaymentRemoveEvent> {

    private static final PaymentRemoveEventFactory INSTANCE = new PaymentRemoveEventFactory();

    public static PaymentRemoveEventFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public PaymentRemoveEvent get() {
        return new PaymentRemoveEvent();
    }
}

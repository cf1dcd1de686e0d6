/*
 * Stateless singleton Dagger factory whose get method creates a new CreditOrderSendEvent on each
 * call, so no event instance is reused.
 */
package app.event.pipelines;

import dagger.internal.Factory;

public final class CreditOrderSendEventFactory implements Factory<CreditOrderSendEvent> {
    private static final CreditOrderSendEventFactory INSTANCE = new CreditOrderSendEventFactory();

    public static CreditOrderSendEventFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public CreditOrderSendEvent get() {
        return new CreditOrderSendEvent();
    }
}

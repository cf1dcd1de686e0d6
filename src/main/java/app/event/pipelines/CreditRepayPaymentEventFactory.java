/*
 * Singleton Dagger factory with no state of its own; each get call constructs a new
 * CreditRepayPaymentEvent for the caller.
 */
package app.event.pipelines;

import dagger.internal.Factory;

public final class CreditRepayPaymentEventFactory implements Factory<CreditRepayPaymentEvent> {
    private static final CreditRepayPaymentEventFactory INSTANCE = new CreditRepayPaymentEventFactory();

    public static CreditRepayPaymentEventFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public CreditRepayPaymentEvent get() {
        return new CreditRepayPaymentEvent();
    }
}

/*
 * Stateless Dagger factory shared through one static instance; each get call builds a new
 * BiometricDialogResultEvent, so callers never share an event.
 */
package app.event.pipelines;

import dagger.internal.Factory;

public final class BiometricDialogResultEventFactory implements Factory<BiometricDialogResultEvent> {
    private static final BiometricDialogResultEventFactory INSTANCE = new BiometricDialogResultEventFactory();

    public static BiometricDialogResultEventFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public BiometricDialogResultEvent get() {
        return new BiometricDialogResultEvent();
    }
}

/*
 * Stateless Dagger factory shared through a static instance; every get call builds a new
 * ShowBiometricDialogEvent for its caller.
 */
package app.event.pipelines;

import dagger.internal.Factory;

public final class ShowBiometricDialogEventFactory implements Factory<ShowBiometricDialogEvent> {
    private static final ShowBiometricDialogEventFactory INSTANCE = new ShowBiometricDialogEventFactory();

    public static ShowBiometricDialogEventFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ShowBiometricDialogEvent get() {
        return new ShowBiometricDialogEvent();
    }
}

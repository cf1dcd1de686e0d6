/*
 * Turns each onRefresh call into a true event on a PublishSubject, and getBooleanResult returns
 * that subject itself. A subscriber sees only refreshes that happen after it subscribes, because
 * PublishSubject doesn't replay past events.
 */
package app.trigger;

import app.config.RefreshCallback;

import io.reactivex.subjects.PublishSubject;

public class TriggerSignal implements RefreshCallback {
    private final PublishSubject<Boolean> signal = PublishSubject.create();

    @Override
    public void onRefresh() {
        signal.onNext(true);
    }

    @Override
    public PublishSubject<Boolean> getBooleanResult() {
        return signal;
    }
}

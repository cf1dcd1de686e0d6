/*
 * Base ViewModel that runs onInit once per instance through init, collects subscriptions to
 * dispose when the ViewModel is cleared, and offers a retry stream that subclasses subscribe to.
 */
package ua.renlalix.cb.presentation.core;

import androidx.lifecycle.ViewModel;

import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AppViewModel extends ViewModel {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private boolean initialized;

    /** Keeps the last retry event, so a subscription made after onInit's first event still loads. */
    protected final BehaviorProcessor<Integer> retryPublisher = BehaviorProcessor.create();

    /**
     * The flag is set only after onInit returns, so if onInit throws, a later init call runs it
     * again.
     */
    public void init() {
        if (!initialized) {
            onInit();
            initialized = true;
        }
    }

    protected void onInit() {

    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every subscription added through untilCleared.
        compositeDisposable.clear();
    }

    public void sendRetryEvent() {
        // The value 0 carries no meaning, because subscribers react only to the event itself.
        retryPublisher.onNext(0);
    }

    public void untilCleared(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}

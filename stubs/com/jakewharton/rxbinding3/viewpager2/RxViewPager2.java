// Stand-in for RxBinding 3 viewpager2 (com.jakewharton.rxbinding3:rxbinding-viewpager2:3.1.0, not served): RxViewPager2.
package com.jakewharton.rxbinding3.viewpager2;

import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposables;

/**
 * Turns ViewPager2 page-scroll callbacks into an Observable: subscribing on the main thread
 * registers a callback that disposal unregisters; elsewhere the observer gets an
 * IllegalStateException. Only scroll events are offered.
 */
public final class RxViewPager2 {

    private RxViewPager2() {
    }

    /** Page scroll events of the pager, from subscription on; subscribe on the main thread. */
    public static Observable<ViewPager2PageScrollEvent> pageScrollEvents(final ViewPager2 view) {
        return new Observable<ViewPager2PageScrollEvent>() {
            @Override
            protected void subscribeActual(Observer<? super ViewPager2PageScrollEvent> observer) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    observer.onSubscribe(Disposables.empty());
                    observer.onError(new IllegalStateException(
                            "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
                    return;
                }
                Listener listener = new Listener(view, observer);
                observer.onSubscribe(listener);
                view.registerOnPageChangeCallback(listener.callback);
            }
        };
    }

    private static final class Listener extends MainThreadDisposable {

        private final ViewPager2 view;
        final ViewPager2.OnPageChangeCallback callback;

        Listener(final ViewPager2 view, final Observer<? super ViewPager2PageScrollEvent> observer) {
            this.view = view;
            this.callback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (!isDisposed()) {
                        observer.onNext(new ViewPager2PageScrollEvent(view, position, positionOffset, positionOffsetPixels));
                    }
                }
            };
        }

        @Override
        protected void onDispose() {
            view.unregisterOnPageChangeCallback(callback);
        }
    }
}

/*
 * Wraps a Material ChipGroup's checked-change callback as an RxJava Observable of checked chip
 * ids. Each subscription sets its own listener on the group, which replaces any listener set
 * before. Disposing the subscription sets the group's listener back to null.
 */
package ua.renlalix.cb.presentation.utils;

import android.os.Looper;

import com.google.android.material.chip.ChipGroup;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ChipGroupObservables {

    /**
     * Returns a cold observable; nothing touches the ChipGroup until a subscriber arrives.
     */
    public static Observable<Integer> checkedChanges(ChipGroup chipGroup) {
        return new CheckedChangeObservable(chipGroup);
    }


    static class CheckedChangeObservable extends Observable<Integer> {

        private final ChipGroup chipGroup;

        private CheckedChangeObservable(ChipGroup chipGroup) {
            this.chipGroup = chipGroup;
        }

        @Override
        protected void subscribeActual(Observer<? super Integer> observer) {
            // Off the main thread this returns without calling onSubscribe or attaching a
            // listener, so that subscriber receives nothing.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                return;
            }
            CheckedChangeListener listener = new CheckedChangeListener(chipGroup, observer);
            // onSubscribe comes before the listener is attached, so the observer already holds its
            // disposable when the first id arrives.
            observer.onSubscribe(listener);
            chipGroup.setOnCheckedChangeListener(listener);
        }

        private static class CheckedChangeListener extends io.reactivex.android.MainThreadDisposable implements ChipGroup.OnCheckedChangeListener {

            private final ChipGroup chipGroup;
            private final Observer<? super Integer> observer;

            public CheckedChangeListener(ChipGroup chipGroup, Observer<? super Integer> observer) {
                this.chipGroup = chipGroup;
                this.observer = observer;
            }

            @Override
            protected void onDispose() {
                chipGroup.setOnCheckedChangeListener(null);
            }

            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                if (!isDisposed()) {
                    observer.onNext(checkedId);
                }
            }
        }
    }
}

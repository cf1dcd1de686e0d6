package app.livedata;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each value set is delivered once, to one observer only, even after a configuration change
 * re-subscribes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
  private final AtomicBoolean pending = new AtomicBoolean();

  public SingleLiveEvent() {
    super();
  }

  private void dispatchIfPending(Observer<? super T> observer, T value) {
    // compareAndSet lets only the first wrapped observer consume a pending value; the others see
    // nothing.
    if (pending.compareAndSet(true, false)) {
      observer.onChanged(value);
    }
  }

  @Override
  public void observe(final LifecycleOwner owner, Observer<? super T> observer) {
    if (hasActiveObservers()) {
      Log.w(
          "SingleLiveEvent",
          "Multiple observers registered but only one will be notified of changes.");
    }
    // Wrap the observer so each set value is delivered only once
    super.observe(owner, value -> dispatchIfPending(observer, value));
  }

  @Override
  public void setValue(T value) {
    // Must come before super.setValue so the dispatch triggered by it sees the pending flag.
    pending.set(true);
    super.setValue(value);
  }

  /**
   * Emits a null value as a one-off event.
   */
  public void call() {
    setValue(null);
  }
}

/*
 * Lets callers post values and observe them, all together or filtered by key.
 */
package app.events2;

import io.reactivex.Observable;

public interface EventChannel<T> {
    void post(T value);
    Observable<T> observe();
    Observable<T> observeKey(String key);
    void postWithKey(T value, String key);
    String getKey();
}

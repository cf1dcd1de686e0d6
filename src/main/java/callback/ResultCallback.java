/*
 * Lets an implementer write only three methods, getDefaultKey, postResult and observeResult, while
 * callers use whichever alias they prefer. Every posting alias goes through onResult into
 * postResult under the default key. Every keyless observing alias reaches observeResult under the
 * default key. Only observe(key), observeByTag(key) and the abstract methods themselves reach
 * other keys.
 */
package callback;

import io.reactivex.Observable;

/**
 * Channel that hands a result of type T from one screen to the screens that observe it. Results
 * are posted and observed under a key; the default key serves callers that need only one
 * channel. The callers name posting and observing in several ways; the default methods below
 * are those names.
 */
public interface ResultCallback<T> {

    /**
     * Read on every keyless post and every keyless observe, so a keyless post and a keyless
     * observer meet only under the key returned here.
     */
    String getDefaultKey();

    void postResult(T value, String key);

    Observable<T> observeResult(String key);

    /**
     * The posting aliases below all delegate here, so overriding onResult changes what every one
     * of them does.
     */
    default void onResult(T value) {
        postResult(value, getDefaultKey());
    }

    default Observable<T> observe(String key) {
        return observeResult(key);
    }

    default Observable<T> observe() {
        return observeResult(getDefaultKey());
    }

    default void emit(T value) {
        onResult(value);
    }

    default void post(T value) {
        onResult(value);
    }

    default void onData(T value) {
        onResult(value);
    }

    default void show(T value) {
        onResult(value);
    }

    default void onValue(T value) {
        onResult(value);
    }

    default void onSelected(T value) {
        onResult(value);
    }

    default void accept(T value) {
        onResult(value);
    }

    default void publish(T value) {
        onResult(value);
    }

    default void invoke(T value) {
        onResult(value);
    }

    default void onPaymentCompleted(T value) {
        onResult(value);
    }

    default Observable<T> observeByTag(String key) {
        return observeResult(key);
    }

    default Observable<T> observeValues() {
        return observe();
    }

    default Observable<T> getObservable() {
        return observe();
    }

    default Observable<T> events() {
        return observe();
    }

    default Observable<T> getEvents() {
        return observe();
    }

    default Observable<T> getMenuEvents() {
        return observe();
    }

    default Observable<T> getOpenMenuEvents() {
        return observe();
    }

    default Observable<T> observeMenuEvents() {
        return observe();
    }

    default Observable<T> observeEvents() {
        return observe();
    }

    default void onMenuOpened(T value) {
        onResult(value);
    }

    default void track(T value) {
        onResult(value);
    }
}

/*
 * Receives a Subscription, then items, and finally an error or completion.
 */
package flow;

public interface Subscriber<T> {

    void onSubscribe(Subscription s);

    void onError(Throwable throwable);

    void onNext(T t);

    void onComplete();
}

/*
 * Source that hands items to a Subscriber once subscribe is called.
 */
package flow;

public interface Publisher<T> {

    void subscribe(Subscriber<? super T> subscriber);
}

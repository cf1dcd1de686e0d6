/*
 * Handle for asking a source for n more items or cancelling delivery.
 */
package flow;

public interface Subscription {

    void cancel();

    void request(long n);
}

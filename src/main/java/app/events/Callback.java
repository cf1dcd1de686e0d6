/*
 * Contract for a no-argument, no-result hook; implementers run their action in invoke().
 */
package app.events;

public interface Callback {
    void invoke();
}

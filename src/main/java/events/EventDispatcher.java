/*
 * Two-method contract; events travel as plain Objects with no type constraint.
 */
package events;

/**
 * Receives what a dialog asks of the screen behind it: events to pass on and the request to sign
 * in through the external login.
 */
public interface EventDispatcher {

    void dispatch(Object event);

    void requestExternalLogin();
}

/*
 * Two defaults reduce what implementers write: navigateTo only posts, and the Message overload
 * unwraps its text into showMessage(String).
 */
package events;

/**
 * Navigation and messages asked for by the credit and foreign trade screens: events to route,
 * texts to show, the menu, a change of company and leaving the section.
 */
public interface EventBus {

    /** Routes an event (a screen, or the parameters of one) to where it is handled. */
    void post(Object event);

    default void navigateTo(Object event) {
        post(event);
    }

    void showMessage(String message);

    default void showMessage(ua.renlalix.cb.utils.rest.models.Message message) {
        // A null Message fails here with a NullPointerException before the implementation is
        // reached.
        showMessage(message.getMessage());
    }

    void showError(String message);

    void showSuccess(String message);

    void openMenu();

    void changeCompany();

    void finish();
}

/*
 * Immutable carrier of the texts of a success message. The host reads them back through the
 * positional getters, and the object builds no fragment of its own.
 */
package app.screens3;

import ru.terrakok.cicerone.Screen;

/**
 * Non-fragment screen asking the host to show a success message: title, message, details and the
 * texts of the primary and secondary buttons, in that order (first to fifth). The short form
 * carries only the message.
 */
public class ShowSuccessCommand extends Screen {

    private final String title;
    private final String message;
    private final String details;
    private final String primaryButton;
    private final String secondaryButton;

    /**
     * Title, details and both button texts stay null here, so whatever reads getFirst, getThird,
     * getFourth or getFifth from a short-form command must accept null.
     */
    public ShowSuccessCommand(String message) {
        this(null, message, null, null, null);
    }

    public ShowSuccessCommand(String title, String message, String details, String primaryButton, String secondaryButton) {
        this.title = title;
        this.message = message;
        this.details = details;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * The getters return the fields unchanged and in constructor order, so reordering the
     * constructor parameters silently changes what each getter means.
     */
    public String getFirst() {
        return title;
    }

    public String getSecond() {
        return message;
    }

    public String getThird() {
        return details;
    }

    public String getFourth() {
        return primaryButton;
    }

    public String getFifth() {
        return secondaryButton;
    }

    @Override
    public String getScreenKey() {
        // Fixed key shared by every instance; the texts travel in the fields, not in the key.
        return "show success screen";
    }
}

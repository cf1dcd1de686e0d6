/*
 * A tab with category errors_not_marked, no sign status, editable, spanning every period.
 */
package menu;

/**
 * Payments that failed and are not yet marked as seen.
 */
public class ErrorsMenuItem extends PaymentsTabItem {

    public ErrorsMenuItem() {
        super("errors_not_marked", null, false, true);
    }
}

/*
 * A tab with category saved, no sign status, editable, spanning every period.
 */
package menu;

/**
 * Saved (not yet sent) payments.
 */
public class SavedMenuItem extends PaymentsTabItem {

    public SavedMenuItem() {
        super("saved", null, false, true);
    }
}

/*
 * Uses the same values as PaymentsMenuItem: category all, no sign status, editable, limited to the
 * chosen period.
 */
package menu;

/**
 * Search results over all payments of the chosen period.
 */
public class SelectedPaymentsMenuItem extends PaymentsTabItem {

    public SelectedPaymentsMenuItem() {
        super("all", null, false, false);
    }
}

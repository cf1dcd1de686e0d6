/*
 * A tab with category all, no sign status, editable, limited to the chosen period.
 */
package menu;

/**
 * The "all" tab: outgoing and income payments of the chosen period.
 */
public class PaymentsMenuItem extends PaymentsTabItem {

    public PaymentsMenuItem() {
        super("all", null, false, false);
    }
}

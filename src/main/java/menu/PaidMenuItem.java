/*
 * A tab with category payed, no sign status, editable, limited to the chosen period.
 */
package menu;

/**
 * Paid payments of the chosen period.
 */
public class PaidMenuItem extends PaymentsTabItem {

    public PaidMenuItem() {
        super("payed", null, false, false);
    }
}

/*
 * A tab with category in_work, no sign status, editable, spanning every period.
 */
package menu;

/**
 * Payments being processed by the bank.
 */
public class InWorkMenuItem extends PaymentsTabItem {

    public InWorkMenuItem() {
        super("in_work", null, false, true);
    }
}

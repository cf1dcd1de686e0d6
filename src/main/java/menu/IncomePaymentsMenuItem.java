/*
 * A tab with category income, no sign status, read-only, limited to the chosen period.
 */
package menu;

/**
 * The income tab: payments to the company, read-only.
 */
public class IncomePaymentsMenuItem extends PaymentsTabItem {

    public IncomePaymentsMenuItem() {
        super("income", null, true, false);
    }
}

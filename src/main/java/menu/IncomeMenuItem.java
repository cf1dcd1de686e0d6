package menu;

/**
 * The income tab as set up in the payments tabs settings.
 */
public class IncomeMenuItem extends IncomePaymentsMenuItem {
}

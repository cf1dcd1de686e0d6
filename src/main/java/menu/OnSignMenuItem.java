/*
 * A tab with category for_sign, sign status true, editable, spanning every period.
 */
package menu;

/**
 * Payments waiting for a signature.
 */
public class OnSignMenuItem extends PaymentsTabItem {

    public OnSignMenuItem() {
        super("for_sign", true, false, true);
    }
}

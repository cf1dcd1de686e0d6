package handlers;

import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

/**
 * Ends deposit order signing: the common success screen, and the signed order handed back to the
 * dialog's target fragment (the deposits screen, which shows its own notice).
 */
public class DepositOrderViewStateHandler extends SuccessViewStateHandler2 {
}

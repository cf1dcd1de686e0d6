package quarivia;

import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

/**
 * Ends salary packet signing: the common success screen, and the signed packets handed back to
 * the dialog's target fragment (the Flutter module, which answers the waiting sign call).
 */
public class QuariViaSuccessStateHandler extends SuccessViewStateHandler2 {
}

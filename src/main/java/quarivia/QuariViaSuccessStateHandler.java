package quarivia;

import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

/**
 * Ends salary packet signing: the common success screen, and the signed packets handed back to
 * the caller that waits for them (the Flutter sign call) through the fragment result.
 */
public class QuariViaSuccessStateHandler extends SuccessViewStateHandler2 {
}

/*
 * Supplies the success view-state handler for deposit-order signing, creating a fresh
 * DepositOrderViewStateHandler on each call.
 */
package ua.renlalix.cb.ui.smart_id_deposit_order;

import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

import handlers.DepositOrderViewStateHandler;

public class SmartIdDepositOrderModule {

    /*package*/ SuccessViewStateHandler2 createViewStateHandler() {
        return new DepositOrderViewStateHandler();
    }

}

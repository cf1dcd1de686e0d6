/*
 * Tells the salary-packet signing screens which handler drives the success step, returning a fresh
 * instance on each call.
 */
package ua.renlalix.cb.ui.smart_id_salary_packets;

import quarivia.QuariViaSuccessStateHandler;

import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

public class QuariViaModule {

    /**
     * Salary packet signing ends with QuariViaSuccessStateHandler.
     */
    SuccessViewStateHandler2 provideViewStateHandler(){
        return new QuariViaSuccessStateHandler();
    }
}

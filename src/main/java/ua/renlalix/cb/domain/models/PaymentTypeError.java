/*
 * Status for the error tab: it pairs menu item tab_fea_error with status code "5" for requests.
 */
package ua.renlalix.cb.domain.models;

import app.payment.model.PaymentStatus;

import ua.renlalix.cb.R;

public class PaymentTypeError implements PaymentStatus {
    public int getMenuItemResId() {
        return R.id.tab_fea_error;
    }

    @Override
    public String getCode() {
        return "5";
    }
}

/*
 * Status for the in-work tab: it pairs menu item tab_fea_in_work with status code "4" for
 * requests.
 */
package ua.renlalix.cb.domain.models;

import app.payment.model.PaymentStatus;

import ua.renlalix.cb.R;

public class PaymentTypeInWork implements PaymentStatus {
    public int getMenuItemResId() {
        return R.id.tab_fea_in_work;
    }

    @Override
    public String getCode() {
        return "4";
    }
}

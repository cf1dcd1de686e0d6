/*
 * Status for the on-sign tab: it pairs menu item tab_fea_on_sign with status code "2" for
 * requests.
 */
package ua.renlalix.cb.domain.models;

import app.payment.model.PaymentStatus;

import ua.renlalix.cb.R;

public class PaymentTypeOnSign implements PaymentStatus {
    public int getMenuItemResId() {
        return R.id.tab_fea_on_sign;
    }

    @Override
    public String getCode() {
        return "2";
    }
}

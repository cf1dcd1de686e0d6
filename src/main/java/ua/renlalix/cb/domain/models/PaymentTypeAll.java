/*
 * Status for the "all" tab: it pairs menu item tab_fea_all with the same empty code as
 * PaymentTypeSearch.
 */
package ua.renlalix.cb.domain.models;

import app.payment.model.PaymentStatus;

import ua.renlalix.cb.R;

public class PaymentTypeAll implements PaymentStatus {
    public int getMenuItemResId() {
        return R.id.tab_fea_all;
    }

    @Override
    public String getCode() {
        return "";
    }
}

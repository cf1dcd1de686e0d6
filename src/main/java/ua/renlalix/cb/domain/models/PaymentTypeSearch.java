/*
 * Status for the search tab: it pairs menu item tab_fea_search with the same empty code as
 * PaymentTypeAll.
 */
package ua.renlalix.cb.domain.models;

import app.payment.model.PaymentStatus;

import ua.renlalix.cb.R;

public class PaymentTypeSearch implements PaymentStatus {
    public int getMenuItemResId() {
        return R.id.tab_fea_search;
    }

    @Override
    public String getCode() {
        return "";
    }
}

/*
 * Status for the saved tab: it pairs menu item tab_fea_saved with status code "3" for requests.
 */
package ua.renlalix.cb.domain.models;

import app.payment.model.PaymentStatus;

import ua.renlalix.cb.R;

public class PaymentTypeSaved implements PaymentStatus {
    public int getMenuItemResId() {
        return R.id.tab_fea_saved;
    }

    @Override
    public String getCode() {
        return "3";
    }
}

/*
 * PaymentsType whose answers all describe nothing to fetch or edit: null category and status, an
 * empty filter array, read-only, and flagged as covering all payments.
 */
package tabs;

import app.payment.model.PaymentInternalType;

import payments.PaymentsType;

/**
 * A tab with no payments: its pages are empty and nothing is requested for it.
 */
public class EmptyPaymentsTab extends PaymentsType {

    @Override
    public String getCategory() {
        return null;
    }

    @Override
    public Boolean getStatus() {
        return null;
    }

    @Override
    public PaymentInternalType[] getFilter() {
        return new PaymentInternalType[0];
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public boolean isAll() {
        return true;
    }
}

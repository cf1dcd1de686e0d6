/*
 * Every concrete tab only calls the constructor with fixed values, and each getter returns its
 * value unchanged. Changing a tab means changing those arguments. The filter is the same for every
 * tab.
 */
package menu;

import app.payment.model.PaymentInternalType;

import payments.PaymentsType;

/**
 * A payments journal tab fixed by its values: the tab's remote name (PaymentsTabName), the
 * sign_waiting flag, and whether it is read-only or spans every period. Every payment type is
 * listed.
 */
abstract class PaymentsTabItem extends PaymentsType {

    private final String category;
    /**
     * A Boolean rather than a boolean, so null can stand for no sign_waiting value.
     */
    private final Boolean status;
    private final boolean readOnly;
    private final boolean all;

    PaymentsTabItem(String category, Boolean status, boolean readOnly, boolean all) {
        this.category = category;
        this.status = status;
        this.readOnly = readOnly;
        this.all = all;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public Boolean getStatus() {
        return status;
    }

    @Override
    public PaymentInternalType[] getFilter() {
        // values() returns a new array on every call, so a caller may change it without affecting
        // other tabs.
        return PaymentInternalType.values();
    }

    @Override
    public boolean isReadOnly() {
        return readOnly;
    }

    @Override
    public boolean isAll() {
        return all;
    }
}

/*
 * Adapts a Payment's payer_o fields to ActualPayerViewModel and turns missing text into a "-"
 * placeholder for display. isUsePassport tests the tax code, and isUseIdPassport narrows that to
 * records with a passport number but no series.
 */
package ua.renlalix.cb.ui.payment;

import app.util2.StringUtils;

import ua.renlalix.cb.ui.core.models.ActualPayerViewModel;
import ua.renlalix.cb.utils.rest.models.Payment;

public class PaymentActualPayerViewModel implements ActualPayerViewModel {

    /**
     * Every getter dereferences this, so it must be non-null before any getter is called.
     */
    private final Payment payment;

    public PaymentActualPayerViewModel(Payment payment) {
        this.payment = payment;
    }

    @Override
    public String getAccount() {
        return payment.getPayer_o_acc();
    }

    @Override
    public String getBankName() {
        return StringUtils.isNullOrEmpty(payment.getPayer_o_ifi_name()) ? "-" : payment.getPayer_o_ifi_name();
    }

    @Override
    public String getINN() {
        return StringUtils.isNullOrEmpty(payment.getPayer_o_nceo()) ? "-" : payment.getPayer_o_nceo();
    }

    @Override
    public String getIdPassport() {
        // Returns the same field as getPassportNumber, unfiltered, so it may be null.
        return payment.getPayer_o_psp_num();
    }

    @Override
    public String getName() {
        return StringUtils.isNullOrEmpty(payment.getPayer_o_name()) ? "-" : payment.getPayer_o_name();
    }

    @Override
    public String getPassport() {
        // Both parts must be non-empty: serial "AB" with number "123456" gives "AB 123456", and
        // anything else gives "-".
        if (StringUtils.isNullOrEmpty(getPassportSerial()) || StringUtils.isNullOrEmpty(getPassportNumber())) {
            return "-";
        }
        return String.format("%s %s", getPassportSerial(), getPassportNumber());
    }

    @Override
    public String getPassportNumber() {
        return payment.getPayer_o_psp_num();
    }

    @Override
    public String getPassportSerial() {
        return payment.getPayer_o_psp_ser();
    }

    @Override
    public boolean isUseIdPassport() {
        // Example: a tax code of ten zeros, an empty serial and number "123456789" give true here,
        // while getPassport gives "-" for the same record.
        return isUsePassport() && StringUtils.isNullOrEmpty(payment.getPayer_o_psp_ser()) && !StringUtils.isNullOrEmpty(payment.getPayer_o_psp_num());
    }

    @Override
    public boolean isUsePassport() {
        return "0000000000".equals(payment.getPayer_o_nceo());
    }
}

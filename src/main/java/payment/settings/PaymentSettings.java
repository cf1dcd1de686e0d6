/*
 * Holds the user's choices for a scheduled payment on top of the account selection it inherits:
 * amount mode, amount, frequency, a date and two flags. Text from the UI becomes enum constants
 * or, for the amount, a BigDecimal through the injected formatter. isReady needs both enabled and
 * confirmed.
 */
package payment.settings;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Date;

import account.select.AccountSelectModel;
import app.core.NdsFormatter;
import app.payments.schedule.PaymentAmountMode;
import app.payments.schedule.RegularPaymentFrequency;

public abstract class PaymentSettings extends AccountSelectModel {

    private boolean enabled = false;
    private boolean confirmed = false;

    private PaymentAmountMode mode = PaymentAmountMode.REST_ON_ACC;
    private BigDecimal amount;
    private RegularPaymentFrequency period = RegularPaymentFrequency.EVERY_DAY;
    private Date date;

    protected final NdsFormatter amountFormat;

    public PaymentSettings(Context context, NdsFormatter amountFormat) {
        super(context);
        this.amountFormat = amountFormat;
    }

    public void setMode(String mode) {
        // valueOf needs the exact constant name; other text throws IllegalArgumentException and
        // null throws NullPointerException, leaving the old mode in place.
        this.mode = PaymentAmountMode.valueOf(mode);
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public RegularPaymentFrequency getPeriod() {
        return period;
    }

    public Date getDate() {
        return date;
    }

    public PaymentAmountMode getMode() {
        return mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReady() {
        return isEnabled() && confirmed;
    }

    /**
     * Only subclasses can switch enabled, while confirmed is set from outside.
     */
    protected void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAmount(String amount) {
        this.amount = amountFormat.parseAmount(amount);
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setPeriod(String period) {
        // Same valueOf rule as setMode.
        this.period = RegularPaymentFrequency.valueOf(period);
    }

    public void updatePeriod(String option) {
        // Acts on the enum constant now held, a single instance shared by every holder of that
        // value; which constant is held does not change.
        period.selectOption(option);
    }

    public void setDate(Date date) {
        this.date = date;
    }
}

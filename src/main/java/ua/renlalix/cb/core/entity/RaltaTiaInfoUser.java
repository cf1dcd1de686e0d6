/*
 * Per-user record with a fixed right-to-sign-terms flag, a payment system type, and a terms-signed
 * flag that stays mutable.
 */
package ua.renlalix.cb.core.entity;

public class RaltaTiaInfoUser {
    private final boolean rightSigningTermsConditions;
    private boolean hasSignedTermsConditions;
    private final PaymentSystemType paymentSystemType;

    public RaltaTiaInfoUser(boolean rightSigningTermsConditions, boolean hasSignedTermsConditions, PaymentSystemType paymentSystemType) {
        this.rightSigningTermsConditions = rightSigningTermsConditions;
        this.hasSignedTermsConditions = hasSignedTermsConditions;
        this.paymentSystemType = paymentSystemType;
    }

    public PaymentSystemType getPaymentSystemType() {
        return paymentSystemType;
    }

    public boolean isHasSignedTermsConditions() {
        return hasSignedTermsConditions;
    }

    public boolean isRightSigningTermsConditions() {
        return rightSigningTermsConditions;
    }

    /**
     * The only setter, so the signed flag can change in place, for example from false to true,
     * while the right-to-sign flag and the payment system type stay as constructed.
     */
    public void setHasSignedTermsConditions(boolean hasSignedTermsConditions) {
        this.hasSignedTermsConditions = hasSignedTermsConditions;
    }
}

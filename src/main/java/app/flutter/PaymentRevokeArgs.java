package app.flutter;

import io.flutter.plugin.common.k_2;

import ua.renlalix.cb.utils.rest.models.PaymentRevokeSignedData;

/**
 * Signed revoke data and the result channel for the call that asked for it.
 */
public class PaymentRevokeArgs {

    private final PaymentRevokeSignedData signedData;
    private final k_2.d_2 result;

    public PaymentRevokeArgs(PaymentRevokeSignedData signedData, k_2.d_2 result) {
        this.signedData = signedData;
        this.result = result;
    }

    public PaymentRevokeSignedData getSignedData() {
        return signedData;
    }

    public k_2.d_2 getResult() {
        return result;
    }
}

/*
 * Bundles signed payment-revoke data with the Flutter MethodChannel.Result of the platform call
 * that requested it. Both values are final and exposed only through getters.
 */
package app.flutter;

import io.flutter.plugin.common.MethodChannel;

import ua.renlalix.cb.utils.rest.models.PaymentRevokeSignedData;

public class PaymentRevokeArgs {

    private final PaymentRevokeSignedData signedData;
    private final MethodChannel.Result result;

    public PaymentRevokeArgs(PaymentRevokeSignedData signedData, MethodChannel.Result result) {
        this.signedData = signedData;
        this.result = result;
    }

    public PaymentRevokeSignedData getSignedData() {
        return signedData;
    }

    public MethodChannel.Result getResult() {
        return result;
    }
}

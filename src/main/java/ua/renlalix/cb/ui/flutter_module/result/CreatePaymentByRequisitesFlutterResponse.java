/*
 * Serialises a payment and four status flags to JSON with Gson. Field names become JSON keys, so
 * renaming a field changes the keys any reader of this JSON sees.
 */
package ua.renlalix.cb.ui.flutter_module.result;

import com.google.gson.Gson;

import ua.renlalix.cb.utils.rest.models.Payment;

public class CreatePaymentByRequisitesFlutterResponse {

    final Payment payment;
    final boolean isSaved;
    final boolean isSend;
    final boolean isSendToSign;
    final boolean isSigned;

    public CreatePaymentByRequisitesFlutterResponse(Payment payment, boolean isSaved, boolean isSend, boolean isSendToSign, boolean isSigned) {
        this.payment = payment;
        this.isSaved = isSaved;
        this.isSend = isSend;
        this.isSendToSign = isSendToSign;
        this.isSigned = isSigned;
    }

    /**
     * Gson reads the package-private fields by reflection, so no getters are needed. With its
     * default settings, Gson leaves a null payment out of the output.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}

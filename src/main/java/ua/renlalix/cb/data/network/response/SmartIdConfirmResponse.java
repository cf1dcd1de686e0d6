/*
 * Describes a confirmation step: its status, a dialog type, the OTP length and phone number, and
 * nested SMS and result objects whose types come from the request package. Gson fills each field
 * from the camel-case key in its annotation.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.data.network.request.SmartIdConfirmResultResponse;
import ua.renlalix.cb.data.network.request.SmartIdConfirmSmsResponse;

public class SmartIdConfirmResponse {

    /**
     * Status text for success; compare it with equals against getStatus(), which may return null.
     */
    public static final String STATUS_SUCCESS = "success";

    @SerializedName("status")
    private String status;
    @SerializedName("dialogType")
    private String dialogType;
    /**
     * Primitive int, so an absent otpLength reads as 0.
     */
    @SerializedName("otpLength")
    private int otpLength;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("sms")
    private SmartIdConfirmSmsResponse sms;
    @SerializedName("confirmResult")
    private SmartIdConfirmResultResponse confirmResult;

    public SmartIdConfirmResultResponse getConfirmResult() {
        return confirmResult;
    }

    public String getDialogType() {
        return dialogType;
    }

    public int getOtpLength() {
        return otpLength;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public SmartIdConfirmSmsResponse getSms() {
        return sms;
    }

    public String getStatus() {
        return status;
    }
}

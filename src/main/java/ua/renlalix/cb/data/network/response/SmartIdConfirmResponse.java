package ua.renlalix.cb.data.network.response;

import l8.c_2;

import ua.renlalix.cb.data.network.request.SmartIdConfirmResultResponse;
import ua.renlalix.cb.data.network.request.SmartIdConfirmSmsResponse;

public class SmartIdConfirmResponse {

    /**
     * Compare getStatus with this constant.
     */
    public static final String STATUS_SUCCESS = "success";

    @c_2("status")
    private String status;
    @c_2("dialogType")
    private String dialogType;
    /**
     * otpLength is a primitive int, so it reads 0 when the key is absent.
     */
    @c_2("otpLength")
    private int otpLength;
    @c_2("phoneNumber")
    private String phoneNumber;
    /**
     * sms and confirmResult are types from the request package, bound by the sms and confirmResult
     * keys.
     */
    @c_2("sms")
    private SmartIdConfirmSmsResponse sms;
    @c_2("confirmResult")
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

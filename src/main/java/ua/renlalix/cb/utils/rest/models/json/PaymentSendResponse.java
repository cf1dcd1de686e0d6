/*
 * Outcome of sending a payment: dates, status text, short status and service update time, read
 * from the "payment_data" object. Every value is kept as received, with dates and the Unix time
 * still strings.
 */
package ua.renlalix.cb.utils.rest.models.json;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.utils.rest.models.PaymentStatusShort;

public class PaymentSendResponse {

    public static class Data {

        @SerializedName("payment_accept_date")
        private String paymentAcceptDate;

        @SerializedName("payment_date")
        private String paymentDate;

        @SerializedName("payment_status")
        private String paymentStatus;

        @SerializedName("payment_status_short")
        private PaymentStatusShort paymentStatusShort;

        @SerializedName("service_update_utime")
        private String serviceUpdateUnixTime;

        public String getPaymentAcceptDate() {
            return paymentAcceptDate;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public PaymentStatusShort getPaymentStatusShort() {
            return paymentStatusShort;
        }

        public String getServiceUpdateUnixTime() {
            return serviceUpdateUnixTime;
        }
    }

    @SerializedName("payment_data")
    private Data paymentData;

    /**
     * Null when the response has no "payment_data".
     */
    public Data getPaymentData() {
        return paymentData;
    }
}

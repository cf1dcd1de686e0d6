/*
 * Reads the payment journal nested as response.resultData.payments and flattens it through
 * getPayments. The nested Response and ResultData types are private, so Payment is the only nested
 * type callers use by name. Every field is matched to a JSON key of the same name.
 */
package ua.renlalix.cb.data.network.response;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class CardPaymentJournalResponse {

    private Response response;

    /**
     * Never returns null: a missing response, resultData or payments array each yields
     * Collections.emptyList(), which is immutable, so adding to it throws
     * UnsupportedOperationException, while a present array is returned as the parsed list itself.
     */
    public List<Payment> getPayments() {
        if (response != null
            && response.getResultData() != null
            && response.getResultData().getPayments() != null) {
            return response.getResultData().getPayments();
        }
        return Collections.emptyList();
    }

    public Response getResponse() {
        return response;
    }

    private static class Response {

        private String successfully;

        private ResultData resultData;

        public ResultData getResultData() {
            return resultData;
        }

        public String getSuccessfully() {
            return successfully;
        }

        private static class ResultData {

            private List<Payment> payments;

            public List<Payment> getPayments() {
                return payments;
            }

        }

    }

    //region Payment

    public static class Payment {

        /**
         * Each payment field takes the JSON key of its own name, such as "apan", "bcorpName" or
         * "createDate"; numbers and flags fall back to 0 and false when absent.
         */
        private double amount;
        private String apan;
        private String apanName;
        private String bacc;
        private String bcorpName;
        private String bpan;
        private String bpanName;
        private String createDate;
        private String currency;
        private String details;
        /**
         * errorCode and state are Strings passed on as received; nothing here checks their values.
         */
        private String errorCode;
        /**
         * Read from "mainAPan" and "mainBPan"; false when the key is missing, so an absent flag
         * looks the same as an explicit false.
         */
        private boolean mainAPan;
        private boolean mainBPan;
        private String ref;
        private String state;

        public double getAmount() {
            return amount;
        }

        public String getApan() {
            return apan;
        }

        public String getApanName() {
            return apanName;
        }

        public String getBacc() {
            return bacc;
        }

        public String getBcorpName() {
            return bcorpName;
        }

        public String getBpan() {
            return bpan;
        }

        public String getBpanName() {
            return bpanName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDetails() {
            return details;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getRef() {
            return ref;
        }

        public String getState() {
            return state;
        }

        public boolean isMainAPan() {
            return mainAPan;
        }

        public boolean isMainBPan() {
            return mainBPan;
        }

    }

    //endregion

}

/*
 * Parses a document payload under document_data: its type id, a set of action strings and a
 * receipt count. Several nested fields carry no SerializedName, so their JSON keys must match the
 * field names exactly.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ValviVelGetDocumentResponse {

    @SerializedName("document_data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data{

        @SerializedName("document_type_id")
        private String documentTypeId;
        /**
         * No annotation, so the JSON key must be actions; a null value means no actions object was
         * sent.
         */
        private Actions actions;
        @SerializedName("receipts_counts")
        private ReceiptsCounts receiptsCounts;

        public Actions getActions() {
            return actions;
        }

        public String getDocumentTypeId() {
            return documentTypeId;
        }

        public ReceiptsCounts getReceiptsCounts() {
            return receiptsCounts;
        }

        /**
         * Carries the same six keys as ValviVelDocumentActionResponse but relies on field names
         * instead of annotations.
         */
        public static class Actions{
            private String decrypt;
            private String delete;
            /**
             * The snake_case name matches the JSON key directly, since this field has no SerializedName
             * annotation.
             */
            private String download_printed_form;
            private String edit;
            private String recover;
            private String sign;

            public String getDecrypt() {
                return decrypt;
            }

            public String getDelete() {
                return delete;
            }

            public String getDownload_printed_form() {
                return download_printed_form;
            }

            public String getEdit() {
                return edit;
            }

            public String getRecover() {
                return recover;
            }

            public String getSign() {
                return sign;
            }


        }

        public static class ReceiptsCounts{
            /**
             * Primitive int, so an absent total reads as 0; the whole ReceiptsCounts object is
             * null when receipts_counts is missing.
             */
            private int total;

            public int getTotal() {
                return total;
            }
        }
    }



}

/*
 * Reads corporate card data nested as Data, then CorpData, then a PanData array, under the
 * capitalised keys "Data", "CorpData" and "PanData". The top-level getters walk that chain so
 * callers need not check each level for null. getAccountState and getPanDataList both go through
 * getCorpData, the one place where a missing Data is handled.
 */
package ua.renlalix.cb.data.network.response;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CardsPaymentsResponse {

    @SerializedName("Data")
    private Data data;

    /**
     * Returns the account state of CorpData, or null when either Data or CorpData is missing;
     * unlike getPanDataList it has no non-null fallback.
     */
    public String getAccountState() {
        final Data.CorpData corpData = getCorpData();
        if (corpData != null) {
            return corpData.getAccountState();
        }
        return null;
    }

    public Data.CorpData getCorpData() {
        if (data != null) {
            return data.getCorpData();
        }
        return null;
    }

    public Data getData() {
        return data;
    }

    /**
     * Calls getCorpData up to three times, each time walking from data again. The result is never
     * null: with no CorpData or no PanData array it returns the immutable Collections.emptyList(),
     * otherwise the parsed list itself.
     */
    public List<Data.CorpData.Pan> getPanDataList() {
        if (getCorpData() != null
            && getCorpData().getPanDataList() != null
            ) {
            return getCorpData().getPanDataList();
        }
        return Collections.emptyList();
    }

    //region Data

    public static class Data {

        @SerializedName("CorpData")
        private CorpData corpData;

        public CorpData getCorpData() {
            return corpData;
        }

        //region CorpData

        public static class CorpData {

            /**
             * The key is written with unicode escapes, and the payload's key must contain exactly
             * those code points; Pan reads the same key at its own level.
             */
            @SerializedName("\u0410\u0421\u0421State")
            private String accountState;

            /**
             * Read from "MainCardNum" and returned as a String; nothing here compares it with the
             * numbers in PanData.
             */
            @SerializedName("MainCardNum")
            private String mainCardNumber;

            @SerializedName("PanData")
            private List<Pan> panDataList;

            public String getAccountState() {
                return accountState;
            }

            public String getMainCardNumber() {
                return mainCardNumber;
            }

            public List<Pan> getPanDataList() {
                return panDataList;
            }

            //region Pan

            public static class Pan {

                @SerializedName("\u0410\u0421\u0421State")
                private String accountState;

                /**
                 * A float keeps about seven significant digits, so a balance of 12345678.91 reads
                 * back as 12345679.0; it is 0 when the key is missing.
                 */
                @SerializedName("Balance")
                private float balance;

                /**
                 * Read from "believer" and exposed as isBeliever; false when absent.
                 */
                @SerializedName("believer")
                private boolean believer;

                @SerializedName("contractType")
                private String contractType;

                /**
                 * Read from "PanCcyS" and kept as sent, with no conversion to a currency type.
                 */
                @SerializedName("PanCcyS")
                private String currencyCode;

                @SerializedName("documentNumber")
                private String documentNumber;

                @SerializedName("documentSeries")
                private String documentSeries;

                @SerializedName("FioFiz")
                private String fioFiz;

                @SerializedName("InnFiz")
                private String innFiz;

                /**
                 * Read from "PanNumber"; the field and getter drop the prefix.
                 */
                @SerializedName("PanNumber")
                private String number;

                /**
                 * Read from "PanStateS"; separate from accountState, which comes from the escaped
                 * key above.
                 */
                @SerializedName("PanStateS")
                private String panState;

                public String getAccountState() {
                    return accountState;
                }

                public float getBalance() {
                    return balance;
                }

                public String getContractType() {
                    return contractType;
                }

                public String getCurrencyCode() {
                    return currencyCode;
                }

                public String getDocumentNumber() {
                    return documentNumber;
                }

                public String getDocumentSeries() {
                    return documentSeries;
                }

                public String getFioFiz() {
                    return fioFiz;
                }

                public String getInnFiz() {
                    return innFiz;
                }

                public String getNumber() {
                    return number;
                }

                public String getPanState() {
                    return panState;
                }

                public boolean isBeliever() {
                    return believer;
                }

            }

            //endregion

        }

        //endregion

    }

    //endregion

}

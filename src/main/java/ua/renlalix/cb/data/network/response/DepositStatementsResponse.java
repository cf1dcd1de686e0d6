/*
 * Statement lines for a deposit, nested in the JSON under StatementsResponse and then statements.
 * The outer getStatements flattens that nesting into one call. DepositStatement sorts by date,
 * oldest first, with undated entries after dated ones. amt is read as a BigDecimal, so the amount
 * keeps the exact digits sent.
 */
package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DepositStatementsResponse {

    @SerializedName("StatementsResponse") private Response statementsResponse;

    public List<DepositStatement> getStatements() {
        // Only the wrapper is null-checked; a wrapper that is present but has no statements key
        // also yields null, so callers handle null in both cases.
        return statementsResponse != null ? statementsResponse.getStatements() : null;
    }

    public static class Response {
        @SerializedName("statements") private List<DepositStatement> statements;

        public List<DepositStatement> getStatements() {
            return statements;
        }
    }

    public static class DepositStatement implements Comparable<DepositStatement> {

        @SerializedName("acc") private String accountNumber;
        @SerializedName("ccy") private String currency;
        @SerializedName("date") private Date date;
        @SerializedName("purp") private String detailInfo;
        @SerializedName("doc") private String documentNumber;
        @SerializedName("amt") private BigDecimal sum;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getCurrency() {
            return currency;
        }

        public Date getDate() {
            return date;
        }

        public String getDetailInfo() {
            return detailInfo;
        }

        public String getDocumentNumber() {
            return documentNumber;
        }

        public BigDecimal getSum() {
            return sum;
        }

        @Override public int compareTo(DepositStatement another) {
            // Statements without a date are ordered after those with a date.
            if (date == null || another.getDate() == null) {
                // Example: this statement undated and the other dated gives 1, so this one goes
                // after; both undated gives 0.
                return date == null ? (another.getDate() == null ? 0 : 1) : -1;
            }
            // Ascending order puts the oldest statement first, the reverse of the newest-first
            // order in DepositResponse.
            return date.compareTo(another.getDate());
        }
    }
}

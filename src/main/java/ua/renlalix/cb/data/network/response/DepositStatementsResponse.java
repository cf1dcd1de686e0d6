package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import l8.c_2;

/**
 * Wraps a nested "StatementsResponse" object.
 */
public class DepositStatementsResponse {

    @c_2("StatementsResponse") private Response statementsResponse;

    /**
     * Returns null when the wrapper is missing, so callers must check for null before iterating.
     */
    public List<DepositStatement> getStatements() {
        return statementsResponse != null ? statementsResponse.getStatements() : null;
    }

    public static class Response {
        @c_2("statements") private List<DepositStatement> statements;

        public List<DepositStatement> getStatements() {
            return statements;
        }
    }

    /**
     * A single statement line. Ordering puts the oldest date first.
     */
    public static class DepositStatement implements Comparable<DepositStatement> {

        @c_2("acc") private String accountNumber;
        @c_2("ccy") private String currency;
        @c_2("date") private Date date;
        @c_2("purp") private String detailInfo;
        @c_2("doc") private String documentNumber;
        @c_2("amt") private BigDecimal sum;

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
            // If either date is null the result is MAX_VALUE even when the arguments are swapped,
            // which breaks symmetry and can make a sort throw.
            return date != null && another.getDate() != null ? date.compareTo(another.getDate()) : Integer.MAX_VALUE;
        }
    }
}

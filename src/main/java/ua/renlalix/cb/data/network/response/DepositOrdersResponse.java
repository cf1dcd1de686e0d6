/*
 * Wraps the list of deposit orders, which is null when the orders key is absent. Order mixes
 * fields renamed through SerializedName to mostly deal-prefixed keys with fields bound by their
 * own names: endDate, startDate, type and shouldBeSignedByCurrentUser.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DepositOrdersResponse {
    private List<Order> orders;

    public List<Order> getOrders() {
        return orders;
    }

    public static class Order {
        /**
         * Primitive float, so an absent dealAmount reads as 0, unlike the BigDecimal amounts in
         * the deposit classes.
         */
        @SerializedName("dealAmount") private float amount;
        @SerializedName("dealCcy") private String currency;
        /**
         * dealType and type come from two different keys, so getDealType and getType are not
         * interchangeable.
         */
        @SerializedName("dealType") private String dealType;
        @SerializedName("coderr") private String errorCode;
        @SerializedName("orderId") private String id;
        @SerializedName("dealSigner") private String fullName;
        @SerializedName("dealRate") private float rate;
        @SerializedName("dealStatus") private String status;
        /**
         * Both dates are longs read from the JSON number exactly as sent, with no unit conversion
         * here; absent values read as 0.
         */
        private long endDate;
        private long startDate;
        private String type;
        /**
         * Bound by its own name; an absent key gives false.
         */
        private boolean shouldBeSignedByCurrentUser;

        public float getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDealType() {
            return dealType;
        }

        public long getEndDate() {
            return endDate;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getFullName() {
            return fullName;
        }

        public String getId() {
            return id;
        }

        public float getRate() {
            return rate;
        }

        public long getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public boolean isShouldBeSignedByCurrentUser() {
            return shouldBeSignedByCurrentUser;
        }
    }
}

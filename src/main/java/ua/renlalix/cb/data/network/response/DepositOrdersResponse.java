package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.c_2;

/**
 * The deposit orders list may be null when the key is absent.
 */
public class DepositOrdersResponse {
    private List<Order> orders;

    public List<Order> getOrders() {
        return orders;
    }

    /**
     * Fields with annotations bind to the "deal..." JSON keys. The others bind by their own field
     * names.
     */
    public static class Order {
        @c_2("dealAmount") private float amount;
        @c_2("dealCcy") private String currency;
        @c_2("dealType") private String dealType;
        @c_2("coderr") private String errorCode;
        @c_2("orderId") private String id;
        @c_2("dealSigner") private String fullName;
        @c_2("dealRate") private float rate;
        @c_2("dealStatus") private String status;
        /**
         * A primitive long, so a missing date reads as 0.
         */
        private long endDate;
        private long startDate;
        private String type;
        /**
         * A primitive boolean, so this is false when the key is absent.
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

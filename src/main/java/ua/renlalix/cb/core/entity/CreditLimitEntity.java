/*
 * Credit limit with a name, an amount and currency as text, and a CreditLimitType. The nested
 * Builder collects the same four values through chained setters and passes them to the constructor
 * in build.
 */
package ua.renlalix.cb.core.entity;

public class CreditLimitEntity {

    private final String name;
    private final String amount;
    private final String currency;
    private final CreditLimitType type;

    public CreditLimitEntity(String name, String amount, String currency, CreditLimitType type) {
        this.name = name;
        this.amount = amount;
        this.currency = currency;
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getName() {
        return name;
    }

    public CreditLimitType getType() {
        return type;
    }

    /**
     * Builder fields start null and any one left unset stays null in the built entity; build can
     * be called more than once, each call making a new entity from the current values.
     */
    public static class Builder {
        private String amount;
        private String currency;
        private String name;
        private CreditLimitType type;

        public CreditLimitEntity build() {
            return new CreditLimitEntity(name, amount, currency, type);
        }

        public CreditLimitEntity.Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public CreditLimitEntity.Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public CreditLimitEntity.Builder setName(String name) {
            this.name = name;
            return this;
        }

        public CreditLimitEntity.Builder setType(CreditLimitType type) {
            this.type = type;
            return this;
        }
    }
}

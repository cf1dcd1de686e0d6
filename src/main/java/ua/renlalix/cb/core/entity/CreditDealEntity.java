/*
 * Summary of one credit deal: id, contract number and name, product code name, date, amount with
 * currency, total debt and account number, all as strings. Every field is final and set once by
 * the constructor, then exposed through getters. Nothing is parsed or validated, so numeric and
 * date values keep whatever text format the caller supplied.
 */
package ua.renlalix.cb.core.entity;

public class CreditDealEntity {

    private final String id;
    private final String contractNumber;
    private final String contractName;
    private final String productCodeName;
    private final String date;
    private final String amount;
    private final String currency;
    private final String totalDebt;
    private final String accountNumber;

    /**
     * Nine string arguments in a fixed order; because they share one type, swapping two (say
     * amount and totalDebt) still compiles, so the argument order must be kept when calling.
     */
    public CreditDealEntity(String id,
                            String contractNumber,
                            String contractName,
                            String productCodeName,
                            String date,
                            String amount,
                            String currency,
                            String totalDebt,
                            String accountNumber) {
        this.id = id;
        this.contractNumber = contractNumber;
        this.contractName = contractName;
        this.productCodeName = productCodeName;
        this.date = date;
        this.amount = amount;
        this.currency = currency;
        this.totalDebt = totalDebt;
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getContractName() {
        return contractName;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getProductCodeName() {
        return productCodeName;
    }

    public String getTotalDebt() {
        return totalDebt;
    }
}

/*
 * An immutable bundle of seven strings for the repayment form. Nothing is parsed or checked, so
 * amounts and dates arrive in whatever text format the caller produced.
 */
package navigation;

/**
 * Request to open the repayment of a credit deal, with what the repayment form shows.
 */
public class CreditDealDetailsRequest {

    private final String companyName;
    private final String companyEdrpou;
    private final String contractNumber;
    private final String totalDebt;
    private final String currency;
    private final String accountNumber;
    private final String date;

    /**
     * All seven parameters are strings, so the compiler cannot catch arguments given in the wrong
     * order. The order is name, EDRPOU, contract, debt, currency, account, date.
     */
    public CreditDealDetailsRequest(String companyName, String companyEdrpou, String contractNumber,
                                    String totalDebt, String currency, String accountNumber, String date) {
        this.companyName = companyName;
        this.companyEdrpou = companyEdrpou;
        this.contractNumber = contractNumber;
        this.totalDebt = totalDebt;
        this.currency = currency;
        this.accountNumber = accountNumber;
        this.date = date;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyEdrpou() {
        return companyEdrpou;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getTotalDebt() {
        return totalDebt;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getDate() {
        return date;
    }
}

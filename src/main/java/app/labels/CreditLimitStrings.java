/*
 * Pairs thirteen abstract title getters with defaults named after limit codes and the two group
 * headers, each returning one title. An implementation supplies the titles only; the code-named
 * defaults fix which title each code shows.
 */
package app.labels;

/**
 * Names of the company's credit limits and of their two groups (replenishment and special).
 * Implemented by app/credit/text/CreditLimitStrings; the limits list reads the names by the
 * server's limit codes (the default methods).
 */
public interface CreditLimitStrings {

    String getGuaranteedPaymentTitle();

    String getCompensationLoanTitle();

    String getSpecialTitle();

    String getRenewableLineTitle();

    String getOnAccountTitle();

    String getInvestmentLoanTitle();

    String getKubOnBailTitle();

    String getReplenishmentTitle();

    String getEntrepreneurialTitle();

    String getKubTitle();

    String getBusinessMortgageTitle();

    String getFinancialLeasingTitle();

    String getWarrantyTitle();

    /**
     * The group headers reuse the group titles, so a header and its title always read the same.
     */
    default String getReplenishmentHeader() {
        return getReplenishmentTitle();
    }

    default String getSpecialHeader() {
        return getSpecialTitle();
    }

    default String getLok180Name() {
        return getOnAccountTitle();
    }

    default String getAmtGpLimitName() {
        return getGuaranteedPaymentTitle();
    }

    default String getAmtCredLimitName() {
        return getRenewableLineTitle();
    }

    default String getAmtGrLimitName() {
        return getWarrantyTitle();
    }

    default String getL3fName() {
        return getFinancialLeasingTitle();
    }

    /**
     * The three Lon60 names (plain, second, third) return the investment loan, entrepreneurial and
     * business mortgage titles in that order.
     */
    default String getLon60Name() {
        return getInvestmentLoanTitle();
    }

    default String getLon60SecondName() {
        return getEntrepreneurialTitle();
    }

    default String getLon60ThirdName() {
        return getBusinessMortgageTitle();
    }

    default String getLimP2bName() {
        return getCompensationLoanTitle();
    }

    default String getKubZalName() {
        return getKubOnBailTitle();
    }

    /**
     * getFlo60Name gives the plain Kub title, while getKubZalName gives the on-bail one.
     */
    default String getFlo60Name() {
        return getKubTitle();
    }
}

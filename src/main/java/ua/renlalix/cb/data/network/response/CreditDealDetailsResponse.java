package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.c_2;

import ua.renlalix.cb.core.entity.CreditDealDetailsButton;
import ua.renlalix.cb.core.entity.CreditResponseFieldAmount;
import ua.renlalix.cb.core.entity.CreditResponseFieldDate;

/**
 * Parsed from a deal-details reply. Each field is bound to the key in its annotation, so renaming
 * a field in Java leaves the mapping intact, while changing a key string breaks it. Any key
 * missing from the reply leaves its field null, and the getters pass that null on unchanged.
 */
public class CreditDealDetailsResponse {

    @c_2("date") private List<CreditResponseFieldDate> date;
    @c_2("buttons") private List<CreditDealDetailsButton> buttons;
    /**
     * The reply key here is "type", not "contractType" as in CreditDealResponse, so the two
     * classes cannot share key strings.
     */
    @c_2("type") private ContractTypeResponse contractType;
    @c_2("limits") private List<CreditDealDetailsLimitResponse> limits;
    @c_2("available") private List<CreditResponseFieldAmount> available;
    @c_2("total_debt_on_contract_today") private List<CreditResponseFieldAmount> totalDebtOnContractToday;
    /**
     * Unlike most sibling fields, the three mandatory-payment and estimate values are single
     * objects rather than lists.
     */
    @c_2("mandatory_payment_body") private CreditDealDetailsAmountResponse mandatoryPaymentBody;
    @c_2("mandatory_payment") private CreditDealDetailsAmountResponse mandatoryPayment;
    @c_2("estimated_percents") private CreditDealDetailsAmountResponse estimatedPercents;
    @c_2("total_debt_on_contract") private List<CreditResponseFieldAmount> totalDebtOnContract;
    @c_2("interest_on") private List<CreditResponseFieldAmount> interestOn;
    @c_2("commission") private List<CreditResponseFieldAmount> commission;
    @c_2("interest_rate") private List<CreditResponseFieldAmount> interestRate;
    @c_2("commission_rate") private List<CreditResponseFieldAmount> commissionRate;
    @c_2("overdue_percents") private List<CreditResponseFieldAmount> overduePercents;
    @c_2("overdue_commission") private List<CreditResponseFieldAmount> overdueCommission;
    @c_2("debt_on_commission") private List<CreditResponseFieldAmount> debtOnCommission;

    public List<CreditResponseFieldAmount> getAvailable() {
        return available;
    }

    public List<CreditDealDetailsButton> getButtons() {
        return buttons;
    }

    public List<CreditResponseFieldAmount> getCommission() {
        return commission;
    }

    public List<CreditResponseFieldAmount> getCommissionRate() {
        return commissionRate;
    }

    public ContractTypeResponse getContractType() {
        return contractType;
    }

    public List<CreditResponseFieldDate> getDate() {
        return date;
    }

    public List<CreditResponseFieldAmount> getDebtOnCommission() {
        return debtOnCommission;
    }

    public CreditDealDetailsAmountResponse getEstimatedPercents() {
        return estimatedPercents;
    }

    public List<CreditResponseFieldAmount> getInterestOn() {
        return interestOn;
    }

    public List<CreditResponseFieldAmount> getInterestRate() {
        return interestRate;
    }

    public List<CreditDealDetailsLimitResponse> getLimits() {
        return limits;
    }

    public CreditDealDetailsAmountResponse getMandatoryPayment() {
        return mandatoryPayment;
    }

    public CreditDealDetailsAmountResponse getMandatoryPaymentBody() {
        return mandatoryPaymentBody;
    }

    public List<CreditResponseFieldAmount> getOverdueCommission() {
        return overdueCommission;
    }

    public List<CreditResponseFieldAmount> getOverduePercents() {
        return overduePercents;
    }

    public List<CreditResponseFieldAmount> getTotalDebtOnContract() {
        return totalDebtOnContract;
    }

    public List<CreditResponseFieldAmount> getTotalDebtOnContractToday() {
        return totalDebtOnContractToday;
    }
}

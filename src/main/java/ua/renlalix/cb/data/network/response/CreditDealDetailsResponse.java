/*
 * Holds the deal-details JSON reply as Gson fills it. Each field is bound to its wire key by
 * @SerializedName and set by reflection, and the getters hand the values back unchanged. Most
 * amounts arrive as lists of CreditResponseFieldAmount, while the three payment-related fields
 * each hold a single CreditDealDetailsAmountResponse. No value is checked or defaulted here, so
 * any key the server leaves out reads back as null, and callers must test every getter before use.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.core.entity.CreditDealDetailsButton;
import ua.renlalix.cb.core.entity.CreditResponseFieldAmount;
import ua.renlalix.cb.core.entity.CreditResponseFieldDate;

public class CreditDealDetailsResponse {

    /**
     * Keys such as total_debt_on_contract_today must match the server spelling exactly. Renaming a
     * Java field is harmless only while its annotation string stays the same.
     */
    @SerializedName("date") private List<CreditResponseFieldDate> date;
    @SerializedName("buttons") private List<CreditDealDetailsButton> buttons;
    @SerializedName("type") private ContractTypeResponse contractType;
    @SerializedName("limits") private List<CreditDealDetailsLimitResponse> limits;
    @SerializedName("available") private List<CreditResponseFieldAmount> available;
    @SerializedName("total_debt_on_contract_today") private List<CreditResponseFieldAmount> totalDebtOnContractToday;
    /**
     * Unlike the list fields around them, mandatory_payment_body, mandatory_payment and
     * estimated_percents are each read as one object. A JSON array under any of these keys makes
     * Gson throw instead of filling the field.
     */
    @SerializedName("mandatory_payment_body") private CreditDealDetailsAmountResponse mandatoryPaymentBody;
    @SerializedName("mandatory_payment") private CreditDealDetailsAmountResponse mandatoryPayment;
    @SerializedName("estimated_percents") private CreditDealDetailsAmountResponse estimatedPercents;
    @SerializedName("total_debt_on_contract") private List<CreditResponseFieldAmount> totalDebtOnContract;
    @SerializedName("interest_on") private List<CreditResponseFieldAmount> interestOn;
    @SerializedName("commission") private List<CreditResponseFieldAmount> commission;
    @SerializedName("interest_rate") private List<CreditResponseFieldAmount> interestRate;
    @SerializedName("commission_rate") private List<CreditResponseFieldAmount> commissionRate;
    @SerializedName("overdue_percents") private List<CreditResponseFieldAmount> overduePercents;
    @SerializedName("overdue_commission") private List<CreditResponseFieldAmount> overdueCommission;
    @SerializedName("debt_on_commission") private List<CreditResponseFieldAmount> debtOnCommission;

    /**
     * Each list getter returns the stored list itself, not a copy, so a caller that adds or
     * removes entries changes what every later caller sees.
     */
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

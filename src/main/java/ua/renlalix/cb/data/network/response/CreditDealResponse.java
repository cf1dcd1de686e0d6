/*
 * Carries one credit deal from the server as Gson decodes it, with every field bound to its wire
 * key and exposed through a plain getter. Money and rate values use BigDecimal so the decimal
 * digits arrive without binary rounding, while dates stay as the strings the server sent and are
 * never parsed here. Nested parts come in through ContractTypeResponse, OdbContractTypeResponse, a
 * list of CreditDealGraphResponse points and CreditDealAdditionalInfoResponse. Nothing is
 * validated, so any key absent from the reply leaves its field null.
 */
package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CreditDealResponse {

    /**
     * The wire keys mix camelCase (contractNumber, balContract) and snake_case (dat_s, amt_sp,
     * cod_er), so each annotation must copy the server spelling exactly. Gson matches keys
     * case-sensitively and silently skips a key that does not match, which leaves the field null.
     */
    @SerializedName("contractNumber") private String contractNumber;
    @SerializedName("contractType") private ContractTypeResponse contractType;
    @SerializedName("odbContractType") private OdbContractTypeResponse odbContractType;
    /**
     * Date-like fields such as dat_s, contractEndDate, planDate, dateStartEx and dat_p are plain
     * strings, so any format check or conversion falls to the caller.
     */
    @SerializedName("dat_s") private String datS;
    @SerializedName("contractEndDate") private String contractEndDate;
    /**
     * If a BigDecimal field receives a JSON string that is not a valid decimal, Gson fails the
     * whole reply rather than nulling out that one field.
     */
    @SerializedName("balance") private BigDecimal balance;
    @SerializedName("currency") private String currency;
    @SerializedName("balContract") private BigDecimal balContract;
    @SerializedName("planDate") private String planDate;
    @SerializedName("planSumma") private BigDecimal planSumma;
    @SerializedName("odbDealID") private String odbDealID;
    @SerializedName("accIban") private String accIban;
    @SerializedName("amt_s") private BigDecimal amtS;
    @SerializedName("borrowersCommissionRate") private BigDecimal borrowersCommissionRate;
    @SerializedName("estimatedBalPerc") private BigDecimal estimatedBalPerc;
    @SerializedName("interestRate") private BigDecimal interestRate;
    @SerializedName("dateStartEx") private String dateStartEx;
    /**
     * The graph list is returned as stored, so its points keep the order the server sent them in.
     * An absent key yields null rather than an empty list.
     */
    @SerializedName("graph") private List<CreditDealGraphResponse> graph;
    @SerializedName("amt_sp") private BigDecimal amtSp;
    @SerializedName("dat_p") private String datP;
    @SerializedName("balAdvComiss") private BigDecimal balAdvComiss;
    @SerializedName("balCredit") private BigDecimal balCredit;
    @SerializedName("balCreditEx") private BigDecimal balCreditEx;
    @SerializedName("balComiss") private BigDecimal balComiss;
    @SerializedName("balComissEx") private BigDecimal balComissEx;
    @SerializedName("balDuty") private BigDecimal balDuty;
    @SerializedName("balPrc") private BigDecimal balPrc;
    @SerializedName("balPerc") private BigDecimal balPerc;
    @SerializedName("balPercEx") private BigDecimal balPercEx;
    @SerializedName("balPenja") private BigDecimal balPenja;
    @SerializedName("bal_s") private BigDecimal balS;
    @SerializedName("hold") private BigDecimal hold;
    @SerializedName("additionalInfo") private CreditDealAdditionalInfoResponse additionalInfo;
    @SerializedName("overdraftAccRequiredIncome") private BigDecimal overdraftAccRequiredIncome;
    @SerializedName("refContract") private String refContract;
    /**
     * cod_er is read as a string and nothing in this class interprets it; callers decide what its
     * value means.
     */
    @SerializedName("cod_er") private String codEr;

    public String getAccIban() {
        return accIban;
    }

    public CreditDealAdditionalInfoResponse getAdditionalInfo() {
        return additionalInfo;
    }

    public BigDecimal getAmtS() {
        return amtS;
    }

    public BigDecimal getAmtSp() {
        return amtSp;
    }

    public BigDecimal getBalAdvComiss() {
        return balAdvComiss;
    }

    public BigDecimal getBalComiss() {
        return balComiss;
    }

    public BigDecimal getBalComissEx() {
        return balComissEx;
    }

    public BigDecimal getBalContract() {
        return balContract;
    }

    public BigDecimal getBalCredit() {
        return balCredit;
    }

    public BigDecimal getBalCreditEx() {
        return balCreditEx;
    }

    public BigDecimal getBalDuty() {
        return balDuty;
    }

    public BigDecimal getBalPenja() {
        return balPenja;
    }

    public BigDecimal getBalPerc() {
        return balPerc;
    }

    public BigDecimal getBalPercEx() {
        return balPercEx;
    }

    public BigDecimal getBalPrc() {
        return balPrc;
    }

    public BigDecimal getBalS() {
        return balS;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public BigDecimal getBorrowersCommissionRate() {
        return borrowersCommissionRate;
    }

    public String getCodEr() {
        return codEr;
    }

    public String getContractEndDate() {
        return contractEndDate;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public ContractTypeResponse getContractType() {
        return contractType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDatP() {
        return datP;
    }

    public String getDatS() {
        return datS;
    }

    public String getDateStartEx() {
        return dateStartEx;
    }

    public BigDecimal getEstimatedBalPerc() {
        return estimatedBalPerc;
    }

    public List<CreditDealGraphResponse> getGraph() {
        return graph;
    }

    public BigDecimal getHold() {
        return hold;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public OdbContractTypeResponse getOdbContractType() {
        return odbContractType;
    }

    public String getOdbDealID() {
        return odbDealID;
    }

    public BigDecimal getOverdraftAccRequiredIncome() {
        return overdraftAccRequiredIncome;
    }

    public String getPlanDate() {
        return planDate;
    }

    public BigDecimal getPlanSumma() {
        return planSumma;
    }

    public String getRefContract() {
        return refContract;
    }
}

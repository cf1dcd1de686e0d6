package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;
import java.util.List;

import l8.c_2;

/**
 * Flat deal record whose fields map one to one onto reply keys, mixing camelCase and snake_case
 * keys exactly as the reply sends them. The amounts are BigDecimal so money is never rounded
 * through a double. Absent keys leave null, not zero, so callers must null-check before doing
 * arithmetic.
 */
public class CreditDealResponse {

    @c_2("contractNumber") private String contractNumber;
    @c_2("contractType") private ContractTypeResponse contractType;
    @c_2("odbContractType") private OdbContractTypeResponse odbContractType;
    /**
     * Date fields such as this one are kept as raw strings, and no date format is checked here.
     */
    @c_2("dat_s") private String datS;
    @c_2("contractEndDate") private String contractEndDate;
    @c_2("balance") private BigDecimal balance;
    @c_2("currency") private String currency;
    @c_2("balContract") private BigDecimal balContract;
    @c_2("planDate") private String planDate;
    @c_2("planSumma") private BigDecimal planSumma;
    @c_2("odbDealID") private String odbDealID;
    @c_2("accIban") private String accIban;
    @c_2("amt_s") private BigDecimal amtS;
    @c_2("borrowersCommissionRate") private BigDecimal borrowersCommissionRate;
    @c_2("estimatedBalPerc") private BigDecimal estimatedBalPerc;
    @c_2("interestRate") private BigDecimal interestRate;
    @c_2("dateStartEx") private String dateStartEx;
    /**
     * The schedule rows are parsed as CreditDealGraphResponse entries, and the list is null when
     * the key is absent.
     */
    @c_2("graph") private List<CreditDealGraphResponse> graph;
    @c_2("amt_sp") private BigDecimal amtSp;
    @c_2("dat_p") private String datP;
    @c_2("balAdvComiss") private BigDecimal balAdvComiss;
    @c_2("balCredit") private BigDecimal balCredit;
    @c_2("balCreditEx") private BigDecimal balCreditEx;
    @c_2("balComiss") private BigDecimal balComiss;
    @c_2("balComissEx") private BigDecimal balComissEx;
    @c_2("balDuty") private BigDecimal balDuty;
    @c_2("balPrc") private BigDecimal balPrc;
    @c_2("balPerc") private BigDecimal balPerc;
    @c_2("balPercEx") private BigDecimal balPercEx;
    @c_2("balPenja") private BigDecimal balPenja;
    @c_2("bal_s") private BigDecimal balS;
    @c_2("hold") private BigDecimal hold;
    @c_2("additionalInfo") private CreditDealAdditionalInfoResponse additionalInfo;
    @c_2("overdraftAccRequiredIncome") private BigDecimal overdraftAccRequiredIncome;
    @c_2("refContract") private String refContract;
    /**
     * The error code arrives as a string, and this class does not interpret it.
     */
    @c_2("cod_er") private String codEr;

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

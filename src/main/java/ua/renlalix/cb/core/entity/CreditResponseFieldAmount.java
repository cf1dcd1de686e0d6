package ua.renlalix.cb.core.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Response field keys that Gson maps by their SerializedName strings, so JSON "balCredit" reads as
 * CREDIT and CREDIT writes back as "balCredit".
 */
public enum CreditResponseFieldAmount {

    @SerializedName("graph_amt")GRAPH_AMOUNT,
    @SerializedName("graph_amt_total")GRAPH_AMOUNT_TOTAL,
    /**
     * The labels "4" and "0.5" are matched as strings, like any other key.
     */
    @SerializedName("4")AMOUNT_4,
    @SerializedName("0.5")AMOUNT_0_5,

    @SerializedName("amt_s")AMT_S,
    @SerializedName("amt_sp")AMT_SP,

    @SerializedName("balCredit")CREDIT,
    @SerializedName("balPrc")PRC,
    @SerializedName("balPerc")PERC,
    @SerializedName("balCreditEx")CREDIT_EX,
    @SerializedName("balPercEx")PERC_EX,
    @SerializedName("balComissEx")COMISS_EX,
    @SerializedName("balPenja")PENJA,
    @SerializedName("balComiss")COMISS,
    @SerializedName("balAdvComiss")ADV_COMISS,
    @SerializedName("balContract")CONTRACT,
    @SerializedName("estimatedBalPerc")ESTIMATED_PERC,
    @SerializedName("interestRate")INTEREST_RATE,
    @SerializedName("balDuty")DUTY,
    @SerializedName("planSumma")PLAN_SUMMA,
    @SerializedName("balance")BALANCE,
    @SerializedName("hold")HOLD,
    @SerializedName("bal_s")BAL_S,

    @SerializedName("borrowersCommissionRate")BORROWERS_COMMISSION_RATE,
    
    /**
     * Operator signs are constants too: "+" reads as OPERATOR_ADD and "-" as OPERATOR_SUB.
     */
    @SerializedName("+")OPERATOR_ADD,
    @SerializedName("-")OPERATOR_SUB,
}

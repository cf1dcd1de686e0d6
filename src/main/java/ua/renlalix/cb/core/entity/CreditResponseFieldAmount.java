package ua.renlalix.cb.core.entity;

import annotation.ResponseValue;

/**
 * Each constant maps to the string in its ResponseValue annotation; renaming a constant leaves the
 * mapped value unchanged.
 */
public enum CreditResponseFieldAmount {

    @ResponseValue("graph_amt")GRAPH_AMOUNT,
    @ResponseValue("graph_amt_total")GRAPH_AMOUNT_TOTAL,
    @ResponseValue("4")AMOUNT_4,
    @ResponseValue("0.5")AMOUNT_0_5,

    @ResponseValue("amt_s")AMT_S,
    @ResponseValue("amt_sp")AMT_SP,

    @ResponseValue("balCredit")CREDIT,
    @ResponseValue("balPrc")PRC,
    @ResponseValue("balPerc")PERC,
    @ResponseValue("balCreditEx")CREDIT_EX,
    @ResponseValue("balPercEx")PERC_EX,
    @ResponseValue("balComissEx")COMISS_EX,
    @ResponseValue("balPenja")PENJA,
    @ResponseValue("balComiss")COMISS,
    @ResponseValue("balAdvComiss")ADV_COMISS,
    @ResponseValue("balContract")CONTRACT,
    @ResponseValue("estimatedBalPerc")ESTIMATED_PERC,
    @ResponseValue("interestRate")INTEREST_RATE,
    @ResponseValue("balDuty")DUTY,
    @ResponseValue("planSumma")PLAN_SUMMA,
    @ResponseValue("balance")BALANCE,
    @ResponseValue("hold")HOLD,
    @ResponseValue("bal_s")BAL_S,

    @ResponseValue("borrowersCommissionRate")BORROWERS_COMMISSION_RATE,
    
    /**
     * Arithmetic operators sit alongside the field keys, so "+" and "-" are also mapped values.
     */
    @ResponseValue("+")OPERATOR_ADD,
    @ResponseValue("-")OPERATOR_SUB,
}

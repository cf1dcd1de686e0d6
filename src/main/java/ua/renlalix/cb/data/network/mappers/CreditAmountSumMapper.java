/*
 * Evaluates a list of field selectors against a credit deal response as a running sum, each amount
 * taken as its absolute value and added or, after a subtract marker, subtracted; map then formats
 * the absolute total. setDealResponse must be called before map or sum, and the deal stays set for
 * later calls. The injected amount formatter has its minimum fraction digits set to zero here, so
 * whole amounts print without decimals.
 */
package ua.renlalix.cb.data.network.mappers;

import java.math.BigDecimal;
import java.util.List;

import ua.renlalix.cb.core.entity.CreditResponseFieldAmount;
import ua.renlalix.cb.data.network.response.CreditDealGraphResponse;
import ua.renlalix.cb.data.network.response.CreditDealResponse;

import app.util.Converter;

public class CreditAmountSumMapper extends
  Converter<List<CreditResponseFieldAmount>, String> {
  private final AmountFormatMapper amountFormatter;
  /**
   * Deal that every lookup reads; sum refuses to run while it is null.
   */
  private CreditDealResponse dealResponse;

  public CreditAmountSumMapper(AmountFormatMapper amountFormatter) {
    this.amountFormatter = amountFormatter;
    // This changes the shared formatter instance: with at most two digits, 1500 now maps to "1
    // 500" and 12.5 to "12.5".
    amountFormatter.setMinFractionDigits(0);
  }

  /**
   * Picks the first graph entry dated on the deal's plan date and yields zero when no entry
   * matches or the graph is empty.
   */
  private BigDecimal findGraphAmount() {
    for (CreditDealGraphResponse item : dealResponse.getGraph()) {
      if (item.getDate().equals(dealResponse.getPlanDate())) {
        return item.getAmt();
      }
    }
    return new BigDecimal(0);
  }

  /**
   * Same lookup as findGraphAmount but returns the entry's total amount.
   */
  private BigDecimal findGraphAmountTotal() {
    for (CreditDealGraphResponse item : dealResponse.getGraph()) {
      if (item.getDate().equals(dealResponse.getPlanDate())) {
        return item.getAmtTotal();
      }
    }
    return new BigDecimal(0);
  }

  @Override public String map(List<CreditResponseFieldAmount> filters) {
    return amountFormatter.map(sum(filters).abs());
  }

  /**
   * Sums the amounts named by filters in list order; an empty list gives zero. Example with
   * balCredit -1000 and balPrc 250: [CREDIT, OPERATOR_SUB, PRC] gives 0 + 1000 = 1000, then 1000 -
   * 250 = 750, and map returns "750".
   */
  public BigDecimal sum(List<CreditResponseFieldAmount> filters) {
    if (dealResponse == null) {
      throw new IllegalStateException(
        "please call first method setDealResponse(CreditDealResponse dealResponse)");
    }
    BigDecimal value = new BigDecimal(0);
    CreditResponseFieldAmount operator = null;
    for (CreditResponseFieldAmount filter : filters) {
      BigDecimal amount = null;
      switch (filter) {
        case ADV_COMISS:
          amount = dealResponse.getBalAdvComiss();
          break;
        case CREDIT:
          amount = dealResponse.getBalCredit();
          break;
        case COMISS:
          amount = dealResponse.getBalComiss();
          break;
        case COMISS_EX:
          amount = dealResponse.getBalComissEx();
          break;
        case CREDIT_EX:
          amount = dealResponse.getBalCreditEx();
          break;
        case CONTRACT:
          amount = dealResponse.getBalContract();
          break;
        case DUTY:
          amount = dealResponse.getBalDuty();
          break;
        case PRC:
          amount = dealResponse.getBalPrc();
          break;
        case PERC:
          amount = dealResponse.getBalPerc();
          break;
        case ESTIMATED_PERC:
          amount = dealResponse.getEstimatedBalPerc();
          break;
        case PERC_EX:
          amount = dealResponse.getBalPercEx();
          break;
        case PENJA:
          amount = dealResponse.getBalPenja();
          break;
        case AMT_S:
          amount = dealResponse.getAmtS();
          break;
        case AMT_SP:
          amount = dealResponse.getAmtSp();
          break;
        case GRAPH_AMOUNT:
          amount = findGraphAmount();
          break;
        case GRAPH_AMOUNT_TOTAL:
          amount = findGraphAmountTotal();
          break;
        case BAL_S:
          amount = dealResponse.getBalS();
          break;
        case HOLD:
          amount = dealResponse.getHold();
          break;
        case BALANCE:
          amount = dealResponse.getBalance();
          break;
        case PLAN_SUMMA:
          amount = dealResponse.getPlanSumma();
          break;
        case INTEREST_RATE:
          amount = dealResponse.getInterestRate();
          break;
        case BORROWERS_COMMISSION_RATE:
          amount = dealResponse.getBorrowersCommissionRate();
          break;
        // Operator markers only set the pending sign; they contribute no amount themselves.
        case OPERATOR_ADD:
        case OPERATOR_SUB:
          operator = filter;
          break;
        case AMOUNT_4:
          amount = new BigDecimal(4);
          break;
        case AMOUNT_0_5:
          amount = new BigDecimal(0.5);
          break;
        // Any selector not listed above aborts the whole sum.
        default:
          throw new IllegalStateException("Unexpected value: " + filter);
      }
      // A null getter result adds nothing and leaves any pending operator waiting for the next
      // non-null amount.
      if (amount != null) {
        if (operator == CreditResponseFieldAmount.OPERATOR_SUB) {
          value = value.subtract(amount.abs());
        } else {
          value = value.add(amount.abs());
        }
        // an operator applies only to the next amount
        operator = null;
      }
    }
    return value;
  }

  @Override public List<CreditResponseFieldAmount> reverseMap(String o) {
    throw new UnsupportedOperationException("reverseMap unsupported");
  }

  public void setDealResponse(CreditDealResponse dealResponse) {
    this.dealResponse = dealResponse;
  }
}

package ua.renlalix.cb.data.network.request;

import java.math.BigDecimal;

import l8.c_2;

/**
 * Constructor sets only version, loan type and the is_5_7_9 flag; all else is filled by setters.
 * Unset ints send 0 and unset objects stay null.
 */
public class CreditOrderCreditRequest {
  @c_2("amount")
  private String amount;

  @c_2("annual_income")
  private BigDecimal annualIncome;

  @c_2("currency")
  private String currency;

  @c_2("num_employees")
  private int numEmployees;

  @c_2("payment_schedule_type")
  private String paymentScheduleType;

  @c_2("rate")
  private String rate;

  @c_2("term")
  private int term;

  @c_2("user_comment")
  private String userComment;

  @c_2("version_condition")
  private final String versionCondition;

  @c_2("type_loan")
  private final String typeLoan;

  @c_2("is_5_7_9")
  private boolean is579;

  public CreditOrderCreditRequest(String condition, String typeLoan, boolean is579) {
    this.versionCondition = condition;
    this.typeLoan = typeLoan;
    this.is579 = is579;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setAnnualIncome(BigDecimal annualIncome) {
    this.annualIncome = annualIncome;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setNumEmployees(int numEmployees) {
    this.numEmployees = numEmployees;
  }

  public void setPaymentScheduleType(String paymentScheduleType) {
    this.paymentScheduleType = paymentScheduleType;
  }

  public void setRate(String rate) {
    this.rate = rate;
  }

  public void setTerm(int term) {
    this.term = term;
  }

  public void setUserComment(String userComment) {
    this.userComment = userComment;
  }
}

/*
 * Credit part of a credit order. The constructor fixes the condition version, the loan type and
 * the is_5_7_9 flag. Setters fill in the remaining terms before serialization. Unset object fields
 * stay null, but unset int fields serialize as 0, so num_employees and term always appear in the
 * JSON.
 */
package ua.renlalix.cb.data.network.request;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class CreditOrderCreditRequest {
  @SerializedName("amount")
  private String amount;

  /**
   * BigDecimal is serialized by Gson as a JSON number, while amount and rate are sent as strings.
   */
  @SerializedName("annual_income")
  private BigDecimal annualIncome;

  @SerializedName("currency")
  private String currency;

  @SerializedName("num_employees")
  private int numEmployees;

  @SerializedName("payment_schedule_type")
  private String paymentScheduleType;

  @SerializedName("rate")
  private String rate;

  /**
   * An int with default 0, so it is sent as 0 if setTerm is never called.
   */
  @SerializedName("term")
  private int term;

  @SerializedName("user_comment")
  private String userComment;

  @SerializedName("version_condition")
  private final String versionCondition;

  @SerializedName("type_loan")
  private final String typeLoan;

  @SerializedName("is_5_7_9")
  private boolean is579;

  /**
   * The condition argument is stored in versionCondition and sent as "version_condition".
   */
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

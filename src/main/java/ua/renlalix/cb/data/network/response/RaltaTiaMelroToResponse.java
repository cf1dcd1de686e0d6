/*
 * Holds one statement line: amounts, currency codes, fee and rest kept as strings, plus details, a
 * date, a transaction type and a nested account. getAccountCard reads the card from that account
 * in one null-checked step.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaMelroToResponse implements BaseRaltaTiaStatementResponse {

  /**
   * Amounts are strings, not numbers, so nothing here parses or checks them. amount and
   * originalAmount each come with their own currency code field.
   */
  @SerializedName("amountAmt")
  private String amount;
  @SerializedName("amountCcy")
  private String amountCurrencyCode;
  private String fee;
  @SerializedName("originalAmt")
  private String originalAmount;
  @SerializedName("originalCcy")
  private String originalCurrencyCode;
  /**
   * Reads either "descr" or "details". If a JSON object holds both, Gson keeps whichever appears
   * later.
   */
  @SerializedName(alternate = "details", value = "descr")
  private String details;
  @SerializedName("valuedateId")
  private String date;
  private String rest;
  /**
   * Has no annotation, so it is read from the key "account".
   */
  private  Account account;
  @SerializedName("trandc")
  private String transactionType;

  public String getAmount() {
    return amount;
  }

  public String getAmountCurrencyCode() {
    return amountCurrencyCode;
  }

  public String getFee() {
    return fee;
  }

  public String getOriginalAmount() {
    return originalAmount;
  }

  public String getOriginalCurrencyCode() {
    return originalCurrencyCode;
  }

  public String getDetails() {
    return details;
  }

  public String getDate() {
    return date;
  }

  public Account getAccount() {
    return account;
  }

  /**
   * Returns null when there is no account object; otherwise it returns that account's card, which
   * can itself be null.
   */
  public String getAccountCard() {
    return account != null ? account.getCard() : null;
  }

  public String getRest() {
    return rest;
  }

  public String getTransactionType() {
    return transactionType;
  }

  public static class Account {

    private String card;

    public String getCard() {
      return card;
    }
  }
}

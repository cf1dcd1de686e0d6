/*
 * The outer class declares no fields or methods of its own and serves only as the container for
 * Operation.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class MelsaTraOperationsResponse {

  /**
   * One operation record. Each field reads the key of its own name, except type, which comes from
   * "oper".
   */
  public static class Operation {

    /**
     * A boxed Float, so a missing amount stays null instead of 0 and can be told apart from a zero
     * amount.
     */
    private Float amount;
    private String cardNumber;
    private String comment;
    private String createDate;
    private String errCode;
    private String status;
    @SerializedName("oper")
    private String type;

    public Float getAmount() {
      return amount;
    }

    public String getCardNumber() {
      return cardNumber;
    }

    public String getComment() {
      return comment;
    }

    public String getCreateDate() {
      return createDate;
    }

    public String getErrCode() {
      return errCode;
    }

    public String getStatus() {
      return status;
    }

    public String getType() {
      return type;
    }
  }
}

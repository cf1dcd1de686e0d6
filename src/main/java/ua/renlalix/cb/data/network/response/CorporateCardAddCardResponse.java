/*
 * Holds the reply to a corporate card add request, filled by Gson from JSON. Any key missing from
 * the reply leaves its field null.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CorporateCardAddCardResponse {

  /**
   * The JSON key "code" fills errorCode. The other four fields use their own names as keys.
   */
  @SerializedName("code")
  private String errorCode;
  private String confirmRef;
  private String state;
  private String phone;
  private String result;

  public String getConfirmRef() {
    return confirmRef;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getPhone() {
    return phone;
  }

  public String getResult() {
    return result;
  }

  public String getState() {
    return state;
  }
}

/*
 * Client part of a credit order. The client id is fixed at construction. The start-up flag is
 * optional and stays null until setStartUp is called.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class CreditOrderClientRequest {
  @SerializedName("is_start_up")
  private String isStartUp;

  @SerializedName("client_id")
  private final String clientId;

  public CreditOrderClientRequest(String clientId) {
    this.clientId = clientId;
  }


  /**
   * The flag is a String, so it is sent as a JSON string under "is_start_up".
   */
  public void setStartUp(String isStartUp) {
    this.isStartUp = isStartUp;
  }
}

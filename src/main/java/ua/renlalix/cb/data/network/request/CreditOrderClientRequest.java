package ua.renlalix.cb.data.network.request;

import l8.c_2;

public class CreditOrderClientRequest {
  /**
   * isStartUp stays null unless setStartUp is called.
   */
  @c_2("is_start_up")
  private String isStartUp;

  @c_2("client_id")
  private final String clientId;

  public CreditOrderClientRequest(String clientId) {
    this.clientId = clientId;
  }


  public void setStartUp(String isStartUp) {
    this.isStartUp = isStartUp;
  }
}

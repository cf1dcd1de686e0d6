package ua.renlalix.cb.data.network.request;

import l8.c_2;

public class CreditPledgeRequest {
  @c_2("type_pledge")
  private String typePledge;

  @c_2("production")
  private String production;

  @c_2("state")
  private String state;

  /**
   * Starts every field as an empty string rather than null, so all three are present when
   * serialized.
   */
  public CreditPledgeRequest() {
    this.typePledge = "";
    this.production = "";
    this.state = "";
  }

  public void setProduction(String production) {
    this.production = production;
  }

  public void setState(String state) {
    this.state = state;
  }

  /**
   * typePledge is taken as given and may be null; the other two default to empty strings.
   */
  public CreditPledgeRequest(String typePledge) {
    this.typePledge = typePledge;
    this.production = "";
    this.state = "";
  }
}

/*
 * One pledge entry in a credit order. Both constructors start every field as an empty string, so a
 * field serializes as null only if a setter is given null.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class CreditPledgeRequest {
  @SerializedName("type_pledge")
  private String typePledge;

  @SerializedName("production")
  private String production;

  @SerializedName("state")
  private String state;

  public CreditPledgeRequest() {
    // typePledge has no setter, so with this constructor it stays empty.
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
   * Sets only the pledge type. production and state stay empty until their setters are called.
   */
  public CreditPledgeRequest(String typePledge) {
    this.typePledge = typePledge;
    this.production = "";
    this.state = "";
  }
}

/*
 * Top-level credit order body. It nests the client part, the credit part and a list of pledges,
 * along with the market and device model.
 */
package ua.renlalix.cb.data.network.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CreditOrderRequest {

  @SerializedName("platform")
  private final String platform;

  @SerializedName("market")
  private final String market;

  @SerializedName("device_model")
  private final String deviceModel;
  @SerializedName("client")
  private final CreditOrderClientRequest client;

  @SerializedName("credit")
  private final CreditOrderCreditRequest credit;

  @SerializedName("pledges")
  private final List<CreditPledgeRequest> pledges;

  /**
   * client, credit and pledges are stored by reference, so setters called on them after
   * construction still change the serialized body.
   */
  public CreditOrderRequest(String market, String deviceModel,
                            CreditOrderClientRequest client,
                            CreditOrderCreditRequest credit,
                            List<CreditPledgeRequest> pledges) {
    // The platform is always the constant "A", and callers cannot set it.
    this.platform = "A";
    this.market = market;
    this.deviceModel = deviceModel;
    this.client = client;
    this.credit = credit;
    this.pledges = pledges;
  }
}

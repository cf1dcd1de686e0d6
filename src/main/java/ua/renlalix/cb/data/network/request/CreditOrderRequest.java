package ua.renlalix.cb.data.network.request;

import java.util.List;

import l8.c_2;

public class CreditOrderRequest {

  @c_2("platform")
  private final String platform;

  @c_2("market")
  private final String market;

  @c_2("device_model")
  private final String deviceModel;
  @c_2("client")
  private final CreditOrderClientRequest client;

  @c_2("credit")
  private final CreditOrderCreditRequest credit;

  @c_2("pledges")
  private final List<CreditPledgeRequest> pledges;

  public CreditOrderRequest(String market, String deviceModel,
                            CreditOrderClientRequest client,
                            CreditOrderCreditRequest credit,
                            List<CreditPledgeRequest> pledges) {
    // Platform is always the fixed value "A" for this request.
    this.platform = "A";
    this.market = market;
    this.deviceModel = deviceModel;
    this.client = client;
    this.credit = credit;
    this.pledges = pledges;
  }
}

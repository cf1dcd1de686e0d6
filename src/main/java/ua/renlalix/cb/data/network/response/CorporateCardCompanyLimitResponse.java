package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import l8.c_2;

/**
 * Values use BigDecimal so the amounts keep their exact decimal form; each may be null.
 */
public class CorporateCardCompanyLimitResponse {

  @c_2("available")
  private BigDecimal available;
  @c_2("cashAbroad")
  private BigDecimal cashAbroad;
  @c_2("posAbroad")
  private BigDecimal posAbroad;

  public BigDecimal getAvailable() {
    return available;
  }

  public BigDecimal getCashAbroad() {
    return cashAbroad;
  }

  public BigDecimal getPosAbroad() {
    return posAbroad;
  }
}

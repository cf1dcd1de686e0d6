/*
 * Holds three company limit amounts that Gson parses into BigDecimal, so decimal digits are kept
 * exactly rather than rounded as a float would be.
 */
package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class CorporateCardCompanyLimitResponse {

  /**
   * Each annotation repeats its field name, so renaming a field does not change the JSON key it
   * reads.
   */
  @SerializedName("available")
  private BigDecimal available;
  @SerializedName("cashAbroad")
  private BigDecimal cashAbroad;
  @SerializedName("posAbroad")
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

/*
 * Holds three limit values that Gson reads as primitive floats under their own field names.
 */
package ua.renlalix.cb.data.network.response;

public class CorporateCardLimitResponse {

  /**
   * A missing key leaves 0.0f, and a float keeps only about seven significant digits of the value.
   */
  private float cashLimValue;
  private float inetLimValue;
  private float corporationLimit;

  public float getCashLimValue() {
    return cashLimValue;
  }

  public float getCorporationLimit() {
    return corporationLimit;
  }

  public float getInetLimValue() {
    return inetLimValue;
  }
}

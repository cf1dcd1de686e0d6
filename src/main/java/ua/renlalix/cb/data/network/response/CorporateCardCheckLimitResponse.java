/*
 * Reply to a limit check, read by Gson under the field names.
 */
package ua.renlalix.cb.data.network.response;

public class CorporateCardCheckLimitResponse {

  /**
   * A primitive int reads 0 when the key is absent, so a missing limit and a real zero look the
   * same.
   */
  private int limit;
  private String message;
  private String result;

  public int getLimit() {
    return limit;
  }

  public String getMessage() {
    return message;
  }

  public String getResult() {
    return result;
  }
}

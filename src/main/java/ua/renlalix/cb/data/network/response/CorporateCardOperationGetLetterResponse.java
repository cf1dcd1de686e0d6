/*
 * Wraps one string, content, taken from the JSON key of the same name.
 */
package ua.renlalix.cb.data.network.response;

public class CorporateCardOperationGetLetterResponse {

  private String content;

  public String getContent() {
    return content;
  }
}

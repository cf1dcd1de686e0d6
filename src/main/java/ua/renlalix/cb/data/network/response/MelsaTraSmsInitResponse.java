/*
 * Carries only confirmRef, read from the JSON key of the same name.
 */
package ua.renlalix.cb.data.network.response;

public class MelsaTraSmsInitResponse {

  private String confirmRef;

  public String getConfirmRef() {
    return confirmRef;
  }
}

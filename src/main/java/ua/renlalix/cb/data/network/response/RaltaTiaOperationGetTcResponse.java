/*
 * Holds one string read from the key "base64", with no decoding done in this class.
 */
package ua.renlalix.cb.data.network.response;

public class RaltaTiaOperationGetTcResponse {

  private String base64;

  public String getBase64() {
    return base64;
  }
}

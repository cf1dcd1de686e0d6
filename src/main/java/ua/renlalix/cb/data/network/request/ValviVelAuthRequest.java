/*
 * Immutable Gson request body carrying one token under the JSON key "auth_token".
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class ValviVelAuthRequest {

  @SerializedName("auth_token")
  private final String token;

  public ValviVelAuthRequest(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}

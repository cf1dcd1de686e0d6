package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable Gson request body wrapping one auth string, sent under the JSON key "data".
 */
public class AmmClientAuthRequest {

  @SerializedName("data")
  private final String data;

  public AmmClientAuthRequest(String authData) {
    this.data = authData;
  }

  public String getAuthData() {
    return data;
  }
}

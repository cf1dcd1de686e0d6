package ua.renlalix.cb.data.network.request;

import l8.c_2;

/**
 * Wraps auth data under the serialized key data.
 */
public class AmmClientAuthRequest {

  @c_2("data")
  private final String data;

  public AmmClientAuthRequest(String authData) {
    this.data = authData;
  }

  public String getAuthData() {
    return data;
  }
}

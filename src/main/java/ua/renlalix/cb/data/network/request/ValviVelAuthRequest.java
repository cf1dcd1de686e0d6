package ua.renlalix.cb.data.network.request;

import l8.c_2;

public class ValviVelAuthRequest {

  /**
   * Token is sent under auth_token.
   */
  @c_2("auth_token")
  private final String token;

  public ValviVelAuthRequest(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}

package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Names are kept in two sets, Ukrainian (u*) and Russian (r*), as first, middle and last names.
 * Any of them may be null.
 */
public class CorporateCardCustomerResponse {

  @c_2("clid")
  private String clientId;
  @c_2("ufname")
  private String ukrFirstName;
  @c_2("upname")
  private String ukrMiddleName;
  @c_2("ulname")
  private String ukrLastName;
  @c_2("rfname")
  private String rusFirstName;
  @c_2("rpname")
  private String rusMiddleName;
  @c_2("rlname")
  private String rusLastName;

  public String getClientId() {
    return clientId;
  }

  public String getRusFirstName() {
    return rusFirstName;
  }

  public String getRusLastName() {
    return rusLastName;
  }

  public String getRusMiddleName() {
    return rusMiddleName;
  }

  public String getUkrFirstName() {
    return ukrFirstName;
  }

  public String getUkrLastName() {
    return ukrLastName;
  }

  public String getUkrMiddleName() {
    return ukrMiddleName;
  }
}

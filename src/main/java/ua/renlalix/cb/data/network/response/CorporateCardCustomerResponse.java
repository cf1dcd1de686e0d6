/*
 * Maps a customer record's short JSON keys to readable fields through annotations: a client id
 * plus two sets of first, middle and last names. Every field is a String and stays null when its
 * key is missing.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CorporateCardCustomerResponse {

  /**
   * The annotations are the only link to the JSON. For example, "ufname" fills ukrFirstName and
   * "rpname" fills rusMiddleName, so changing an annotation breaks the mapping even if the getter
   * stays the same.
   */
  @SerializedName("clid")
  private String clientId;
  @SerializedName("ufname")
  private String ukrFirstName;
  @SerializedName("upname")
  private String ukrMiddleName;
  @SerializedName("ulname")
  private String ukrLastName;
  @SerializedName("rfname")
  private String rusFirstName;
  @SerializedName("rpname")
  private String rusMiddleName;
  @SerializedName("rlname")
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

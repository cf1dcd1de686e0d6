/*
 * Gson-filled id and name of one branch entry; either is null when its key is missing.
 */
package ua.renlalix.cb.data.network.response;

public class CorporateCardBranchResponse {

  private String id;
  private String name;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}

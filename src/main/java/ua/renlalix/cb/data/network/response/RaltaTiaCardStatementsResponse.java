/*
 * One portion of card statements: the "activities" list plus a finalPortion flag.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaCardStatementsResponse {

  @SerializedName("activities")
  private List<RaltaTiaCardStatementResponse> statements;
  /**
   * A primitive boolean, so a reply without "finalPortion" reads as false.
   */
  private boolean finalPortion;

  public List<RaltaTiaCardStatementResponse> getStatements() {
    return statements;
  }

  public boolean isFinalPortion() {
    return finalPortion;
  }
}

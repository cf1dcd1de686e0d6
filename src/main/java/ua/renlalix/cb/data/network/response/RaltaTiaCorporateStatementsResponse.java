/*
 * Unwraps a "CorpStatement" object into card holder entries and statement lines. Both public
 * getters fall back to an empty list when the object or its list is absent, so neither returns
 * null.
 */
package ua.renlalix.cb.data.network.response;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaCorporateStatementsResponse {

  /**
   * Held privately; callers see the two lists only through the getters.
   */
  @SerializedName("CorpStatement")
  private Data data;

  public List<PanInfo> getPanInfoList() {
    if (data != null) {
      List<PanInfo> panInfoList = data.getPanInfoList();
      return panInfoList != null ? panInfoList : Collections.<PanInfo>emptyList();
    } else {
      return Collections.emptyList();
    }
  }

  public List<RaltaTiaMelroToResponse> getStatements() {
    // Applies the same fallback as getPanInfoList in one expression: a missing data object or a
    // missing statements list gives an empty list.
    return data == null || data.getStatements() == null ? Collections.<RaltaTiaMelroToResponse>emptyList() : data.getStatements();
  }

  private static class Data {

    /**
     * The list comes from "panInfos", while statements uses its own field name as its key.
     */
    @SerializedName("panInfos")
    List<PanInfo> panInfoList;
    List<RaltaTiaMelroToResponse> statements;

    public List<PanInfo> getPanInfoList() {
      return panInfoList;
    }

    public List<RaltaTiaMelroToResponse> getStatements() {
      return statements;
    }
  }

  /**
   * One card entry with fio and pan strings read under those names.
   */
  public static class PanInfo {

    private String fio;
    private String pan;

    public String getFio() {
      return fio;
    }

    public String getPan() {
      return pan;
    }
  }
}

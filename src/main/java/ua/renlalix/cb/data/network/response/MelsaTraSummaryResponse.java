/*
 * Reuses the parent's parsing of a summary reply and adds a shortcut to the cards of the first
 * corporate record.
 */
package ua.renlalix.cb.data.network.response;

import java.util.Collections;
import java.util.List;

public class MelsaTraSummaryResponse extends CorporatesSummaryResponse {

  /**
   * getCorporateDataList never returns null, so size() needs no check. With no records the result
   * is an empty list; otherwise it is the first record's PanData list as deserialized, and later
   * records are ignored.
   */
  public List<Pan> getPanDataList() {
    List<CorporateData> corporateDataList = getCorporateDataList();
    return corporateDataList.size() > 0 ? corporateDataList.get(0).getPanDataList() : Collections.<Pan>emptyList();
  }
}

/*
 * Gson request body for one page of electronic documents for a single okpo number within a date
 * range. The caller supplies the okpo, the dates, limit and offset, all as strings. Everything
 * else is fixed: one document type, sorting by "doc_date", date source "document", an empty status
 * list and showOnlyUnread "false".
 */
package ua.renlalix.cb.data.network.request;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ElectronicDocumentsRequest {

  /**
   * singletonList is immutable, so the document type filter cannot be changed through getDocType.
   */
  @SerializedName("docType")
  private final List<String> docType = Collections.singletonList("2654");

  @SerializedName("okpo")
  private final List<String> okpo;

  @SerializedName("dateBegin")
  private final String dateBegin;

  @SerializedName("dateEnd")
  private final String dateEnd;

  @SerializedName("sortBy")
  private final String sortBy;

  @SerializedName("limit")
  private final String limit;

  @SerializedName("offset")
  private final String offset;

  @SerializedName("dateSource")
  private final String dateSource;

  @SerializedName("status")
  private final List<String> status;

  @SerializedName("showOnlyUnread")
  private final String showOnlyUnread;

  public ElectronicDocumentsRequest(String okpoNumber,
                                    String dateBegin,
                                    String dateEnd,
                                    String limit,
                                    String offset) {
    // Wraps the single okpo number in a one-element immutable list, so it serializes as a JSON
    // array.
    okpo = Collections.singletonList(okpoNumber);
    this.dateBegin = dateBegin;
    this.dateEnd = dateEnd;
    this.sortBy = "doc_date";
    this.limit = limit;
    this.offset = offset;
    this.dateSource = "document";
    // The empty list serializes as [] rather than being left out.
    this.status = Collections.emptyList();
    // Sent as the string "false", not as a JSON boolean.
    showOnlyUnread = "false";
  }

  public String getDateBegin() {
    return dateBegin;
  }

  public String getDateEnd() {
    return dateEnd;
  }

  public String getDateSource() {
    return dateSource;
  }

  public List<String> getDocType() {
    return docType;
  }

  public String getLimit() {
    return limit;
  }

  public String getOffset() {
    return offset;
  }

  public List<String> getOkpo() {
    return okpo;
  }

  public String getShowOnlyUnread() {
    return showOnlyUnread;
  }

  public String getSortBy() {
    return sortBy;
  }

  public List<String> getStatus() {
    return status;
  }
}

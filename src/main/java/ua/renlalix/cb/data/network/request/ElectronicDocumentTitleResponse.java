/*
 * Immutable title block of an electronic document, holding its number, type, type code, date and
 * place as strings. CreateInvoiceRequest serializes it as its documentTitle.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class ElectronicDocumentTitleResponse {

  @SerializedName("docNumber")
  private final String docNumber;

  @SerializedName("docType")
  private final String docType;

  @SerializedName("docTypeCode")
  private final String docTypeCode;

  @SerializedName("docDate")
  private final String docDate;

  /**
   * Stored as place but written under the key "placeOfAssembly".
   */
  @SerializedName("placeOfAssembly")
  private final String place;

  /**
   * Five String parameters in a row, so callers must keep this order: number, type, type code,
   * date, place.
   */
  public ElectronicDocumentTitleResponse(String docNumber,
                                         String docType,
                                         String docTypeCode,
                                         String docDate,
                                         String place) {
    this.docNumber = docNumber;
    this.docType = docType;
    this.docTypeCode = docTypeCode;
    this.docDate = docDate;
    this.place = place;
  }

  public String getDocDate() {
    return docDate;
  }

  public String getDocNumber() {
    return docNumber;
  }

  public String getDocType() {
    return docType;
  }

  public String getDocTypeCode() {
    return docTypeCode;
  }

  public String getPlace() {
    return place;
  }
}

package ua.renlalix.cb.data.network.request;

import l8.c_2;

/**
 * Despite the name, this class sits among requests and is sent inside CreateInvoiceRequest as
 * documentTitle.
 */
public class ElectronicDocumentTitleResponse {

  @c_2("docNumber")
  private final String docNumber;

  @c_2("docType")
  private final String docType;

  @c_2("docTypeCode")
  private final String docTypeCode;

  @c_2("docDate")
  private final String docDate;

  /**
   * Field place is serialized as placeOfAssembly.
   */
  @c_2("placeOfAssembly")
  private final String place;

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

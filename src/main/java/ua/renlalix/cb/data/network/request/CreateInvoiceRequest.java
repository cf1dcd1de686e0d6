/*
 * Gson request body for creating an invoice. It gathers the document title, subjects, free text,
 * services, total and parameters into one JSON object. Each list is stored by reference, so
 * changes the caller makes after construction still appear in the serialized body.
 */
package ua.renlalix.cb.data.network.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.data.network.mappers.InvoiceTotalRequest;

public class CreateInvoiceRequest {

  @SerializedName("documentTitle")
  private final ElectronicDocumentTitleResponse documentTitle;

  @SerializedName("subjects")
  private final List<InvoiceSubjectResponse> subjects;

  @SerializedName("text")
  private final String text;

  @SerializedName("services")
  private final List<InvoiceServiceResponse> services;

  /**
   * total and parameters are not final, but only the constructor sets them. The total type comes
   * from the mappers package.
   */
  @SerializedName("total")
  private InvoiceTotalRequest total;

  @SerializedName("parameters")
  private List<ElectronicDocumentParameterResponse> parameters;

  public CreateInvoiceRequest(ElectronicDocumentTitleResponse documentTitle,
                              List<InvoiceSubjectResponse> subjects,
                              String text,
                              List<InvoiceServiceResponse> services,
                              InvoiceTotalRequest total,
                              List<ElectronicDocumentParameterResponse> parameters) {
    this.documentTitle = documentTitle;
    this.subjects = subjects;
    this.text = text;
    this.services = services;
    this.total = total;
    this.parameters = parameters;
  }
}

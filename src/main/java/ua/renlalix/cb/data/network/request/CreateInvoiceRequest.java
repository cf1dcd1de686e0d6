package ua.renlalix.cb.data.network.request;

import java.util.List;

import l8.c_2;

import ua.renlalix.cb.data.network.mappers.InvoiceTotalRequest;

/**
 * Request body built from response-named types; total and parameters are not final, unlike the
 * other fields.
 */
public class CreateInvoiceRequest {

  @c_2("documentTitle")
  private final ElectronicDocumentTitleResponse documentTitle;

  @c_2("subjects")
  private final List<InvoiceSubjectResponse> subjects;

  @c_2("text")
  private final String text;

  @c_2("services")
  private final List<InvoiceServiceResponse> services;

  @c_2("total")
  private InvoiceTotalRequest total;

  @c_2("parameters")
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

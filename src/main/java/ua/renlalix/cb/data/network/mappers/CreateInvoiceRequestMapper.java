/*
 * Assembles a CreateInvoiceRequest from an InvoiceDetailsEntity by handing each part to an
 * injected mapper: the title, the supplier and recipient subjects, and the product list. Totals
 * and optional parameters are then built here. Supplier and recipient share one list, in that
 * order. The terms text and the payment destination parameter are sent only when terms are
 * enabled. The reverse direction throws.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util.Converter;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import ua.renlalix.cb.data.network.request.CreateInvoiceRequest;
import ua.renlalix.cb.data.network.request.ElectronicDocumentParameterResponse;
import ua.renlalix.cb.data.network.request.ElectronicDocumentTitleResponse;
import ua.renlalix.cb.data.network.request.InvoiceServiceResponse;
import ua.renlalix.cb.data.network.request.InvoiceSubjectResponse;

public class CreateInvoiceRequestMapper extends Converter<InvoiceDetailsEntity, CreateInvoiceRequest> {

    /**
     * Fixed id and name that go with the payment destination value in the single parameter built
     * by mapParameters.
     */
    public static final String ID_DESTINATION = "11";
    public static final String NAME_DESTINATION = "Призначення платежу";

    private final InvoiceDocumentTitleRequestMapper invoiceDocumentTitleRequestMapper;
    private final InvoiceSubjectSupplierRequestMapper invoiceSubjectSupplierRequestMapper;
    private final InvoiceSubjectRecipientRequestMapper invoiceSubjectRecipientRequestMapper;
    private final InvoiceServiceListRequestMapper invoiceServiceListRequestMapper;

    public CreateInvoiceRequestMapper(InvoiceDocumentTitleRequestMapper invoiceDocumentTitleRequestMapper,
                                      InvoiceSubjectSupplierRequestMapper invoiceSubjectSupplierRequestMapper,
                                      InvoiceSubjectRecipientRequestMapper invoiceSubjectRecipientRequestMapper, InvoiceServiceListRequestMapper invoiceServiceListRequestMapper) {
        this.invoiceDocumentTitleRequestMapper = invoiceDocumentTitleRequestMapper;
        this.invoiceSubjectSupplierRequestMapper = invoiceSubjectSupplierRequestMapper;
        this.invoiceSubjectRecipientRequestMapper = invoiceSubjectRecipientRequestMapper;
        this.invoiceServiceListRequestMapper = invoiceServiceListRequestMapper;
    }

    @Override
    public CreateInvoiceRequest map(InvoiceDetailsEntity invoiceDetailsEntity) {
        ElectronicDocumentTitleResponse title = invoiceDocumentTitleRequestMapper.map(invoiceDetailsEntity);
        InvoiceSubjectResponse supplier = invoiceSubjectSupplierRequestMapper.map(invoiceDetailsEntity);
        InvoiceSubjectResponse recipient = invoiceSubjectRecipientRequestMapper.map(invoiceDetailsEntity);
        List<InvoiceServiceResponse> services = invoiceServiceListRequestMapper.map(invoiceDetailsEntity.getProducts());
        // The three totals are copied from the entity unchanged, in this order: sum without VAT,
        // VAT, then full sum. Nothing checks that they add up.
        InvoiceTotalRequest total = new InvoiceTotalRequest(invoiceDetailsEntity.getSumWithoutVat(), invoiceDetailsEntity.getVat(), invoiceDetailsEntity.getSum());
        List<ElectronicDocumentParameterResponse> parameters = mapParameters(invoiceDetailsEntity);
        // The subject list always has two entries, supplier first. Terms are null when disabled,
        // so any filled-in terms text is dropped.
        return new CreateInvoiceRequest(
                title,
                Arrays.asList(supplier, recipient),
                invoiceDetailsEntity.isTermsEnable() ? invoiceDetailsEntity.getTerms() : null,
                services,
                total,
                parameters
        );
    }

    /**
     * Returns a one-element list holding the destination parameter when terms are enabled and the
     * destination is neither null nor empty. Otherwise it returns null rather than an empty list.
     * For example, terms enabled with destination "rent" gives [(ID_DESTINATION, NAME_DESTINATION,
     * "rent")]. Terms disabled gives null even if a destination is set. The singleton list is
     * immutable.
     */
    public List<ElectronicDocumentParameterResponse> mapParameters(InvoiceDetailsEntity invoiceDetailsEntity) {
        List<ElectronicDocumentParameterResponse> parameterResponseList = null;
        if (invoiceDetailsEntity.isTermsEnable() && !TextUtils.isEmpty(invoiceDetailsEntity.getPaymentDestination())) {
            parameterResponseList = Collections.singletonList(
                    new ElectronicDocumentParameterResponse(ID_DESTINATION, NAME_DESTINATION, invoiceDetailsEntity.getPaymentDestination())
            );
        }
        return parameterResponseList;
    }

    @Override
    public InvoiceDetailsEntity reverseMap(CreateInvoiceRequest createInvoiceRequest) {
        throw new UnsupportedOperationException();
    }
}

/*
 * Builds an invoice details entity from an electronic document response. Supplier and recipient
 * are picked from the subject list by their status text and converted by the counterparty mapper.
 * The document date is parsed from the title, and the products come from running the service list
 * mapper in reverse. The payment destination is read from the parameter list. Once the fields are
 * set, flags are derived from the entity itself that say whether each counterparty carries extra
 * data and whether any terms data exist.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.Date;
import java.util.List;

import app.util.Converter;
import app.util.DateStringConverter;
import app.util2.StringUtils;
import ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import ua.renlalix.cb.data.network.request.ElectronicDocumentParameterResponse;
import ua.renlalix.cb.data.network.request.ElectronicDocumentTitleResponse;
import ua.renlalix.cb.data.network.request.InvoicePersonResponse;
import ua.renlalix.cb.data.network.request.InvoiceServiceResponse;
import ua.renlalix.cb.data.network.request.InvoiceSubjectResponse;
import ua.renlalix.cb.data.network.response.ElectronicDocumentInvoiceDetailsResponse;

public class InvoiceDetailsMapper extends Converter<ElectronicDocumentInvoiceDetailsResponse, InvoiceDetailsEntity> {

    private final InvoiceCounterpartyMapper counterpartyMapper;
    private final InvoiceServiceListRequestMapper serviceListMapper;

    /**
     * Used only to parse the title's document date, with the same pattern on both sides.
     */
    private final DateStringConverter dateConverter = new DateStringConverter("yyyy-MM-dd", "yyyy-MM-dd");

    public InvoiceDetailsMapper(InvoiceCounterpartyMapper counterpartyMapper, InvoiceServiceListRequestMapper serviceListMapper) {
        this.counterpartyMapper = counterpartyMapper;
        this.serviceListMapper = serviceListMapper;
    }

    private boolean hasCounterpartyAddon(InvoiceCounterpartyEntity counterparty) {
        // True as soon as any one of the eight counterparty fields is non-null and non-empty.
        return !StringUtils.isNullOrEmpty(counterparty.getItn()) ||
               !StringUtils.isNullOrEmpty(counterparty.getAccountNumber()) ||
               !StringUtils.isNullOrEmpty(counterparty.getBank()) ||
               !StringUtils.isNullOrEmpty(counterparty.getPhone()) ||
               !StringUtils.isNullOrEmpty(counterparty.getRegion()) ||
               !StringUtils.isNullOrEmpty(counterparty.getLocality()) ||
               !StringUtils.isNullOrEmpty(counterparty.getAddress()) ||
               !StringUtils.isNullOrEmpty(counterparty.getPostCode());
    }

    private boolean hasTermsData(InvoiceDetailsEntity details) {
        // Reads terms, place and payment destination back from the entity, so it gives a correct
        // answer only after those three setters have run.
        return !StringUtils.isNullOrEmpty(details.getTerms()) ||
               !StringUtils.isNullOrEmpty(details.getPlace()) ||
               !StringUtils.isNullOrEmpty(details.getPaymentDestination());
    }

    // the payment destination is carried in the parameter with id "11"
    private String findPaymentDestination(ElectronicDocumentInvoiceDetailsResponse.Document document) {
        List<ElectronicDocumentParameterResponse> parameters = document.getParameters();

        if (parameters != null) {
            // The id compare ignores case and the first matching parameter wins; a null list or no
            // match gives null.
            for (ElectronicDocumentParameterResponse parameter : parameters)
                if ("11".equalsIgnoreCase(parameter.getId()))
                    return parameter.getValue();
        }

        return null;
    }

    @Override
    public InvoiceDetailsEntity map(ElectronicDocumentInvoiceDetailsResponse value) throws Exception {
        // The response, its document and the title are dereferenced without checks, so a response
        // missing any of them throws here or at the title calls below.
        ElectronicDocumentInvoiceDetailsResponse.Document document = value.getDocument();
        ElectronicDocumentTitleResponse title = document.getTitle();
        List<InvoiceSubjectResponse> subjects = document.getSubjects();

        InvoiceCounterpartyEntity supplier = null,
                                  recipient = null;

        String membersSupplierName     = null,
               membersSupplierPosition = null,
               membersRecipientName    = null,
               membersRecipientPosition = null;

        // A later subject with the same status replaces an earlier one, so the last supplier and
        // last buyer win, and statuses matching neither text are ignored. A later match whose
        // person is null keeps the name and position taken from the earlier one.
        if (subjects != null) {
            for (InvoiceSubjectResponse subject : subjects) {
                if ("Продавець".equalsIgnoreCase(subject.getSubjectStatus())) {
                    supplier = counterpartyMapper.map(subject);

                    InvoicePersonResponse person = subject.getPerson();
                    if (person != null) {
                        membersSupplierName = person.getFullName();
                        membersSupplierPosition = person.getPosition();
                    }
                } else if ("Покупець".equalsIgnoreCase(subject.getSubjectStatus())) {
                    recipient = counterpartyMapper.map(subject);

                    InvoicePersonResponse person = subject.getPerson();
                    if (person != null) {
                        membersRecipientName = person.getFullName();
                        membersRecipientPosition = person.getPosition();
                    }
                }
            }
        }

        // A missing side is replaced by a newly constructed entity, so hasCounterpartyAddon and
        // the invoice constructor never get null.
        if (supplier == null)
            supplier = new InvoiceCounterpartyEntity();

        if (recipient == null)
            recipient = new InvoiceCounterpartyEntity();

        // Parsing can fail, and map declares throws Exception so that failure reaches the caller.
        Date documentDate = dateConverter.map(title.getDocDate());

        List<InvoiceServiceResponse> serviceList = document.getServices();
        // The raw List comes from the service list mapper run backwards over the response
        // services; with no services it stays null and setProducts receives null.
        List productList = serviceList != null ? serviceListMapper.reverseMap(serviceList) : null;

        InvoiceDetailsEntity invoice = new InvoiceDetailsEntity(supplier, recipient);
        invoice.setSupplierAddonEnable(hasCounterpartyAddon(supplier));
        invoice.setRecipientAddonEnable(hasCounterpartyAddon(recipient));
        invoice.setDocumentNumber(title.getDocNumber());
        invoice.setDocumentDate(documentDate);
        invoice.setMembersSupplierName(membersSupplierName);
        invoice.setMembersSupplierPosition(membersSupplierPosition);
        invoice.setMembersRecipientName(membersRecipientName);
        invoice.setMembersRecipientPosition(membersRecipientPosition);

        invoice.setTerms(document.getText());
        invoice.setPlace(title.getPlace());
        invoice.setPaymentDestination(findPaymentDestination(document));
        // Has to come after setTerms, setPlace and setPaymentDestination, since it reads those
        // values from the invoice.
        invoice.setTermsEnable(hasTermsData(invoice));

        invoice.setProducts(productList);

        return invoice;
    }

    @Override
    public ElectronicDocumentInvoiceDetailsResponse reverseMap(InvoiceDetailsEntity value) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}

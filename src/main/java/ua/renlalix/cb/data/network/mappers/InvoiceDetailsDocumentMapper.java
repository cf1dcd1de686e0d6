/*
 * Presents invoice details as an INVOICE_OUTCOME electronic document. It builds an
 * ElectronicDocumentResponse from the invoice id and two fixed codes, then sets the outcome type
 * on the injected status mapper. That mapper derives the header, colour and actions, which are
 * packed with the id and number into the result.
 */
package ua.renlalix.cb.data.network.mappers;

import java.math.BigDecimal;

import ua.renlalix.cb.core.entity.ElectronicDocumentEntity;
import ua.renlalix.cb.core.entity.ElectronicDocumentStatusEntity;
import ua.renlalix.cb.core.entity.ElectronicDocumentTypeEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import ua.renlalix.cb.data.network.response.ElectronicDocumentResponse;
import app.util.Converter;

/**
 * Builds an outgoing-invoice document entity from invoice details, taking its status from the
 * shared status mapper.
 */
public class InvoiceDetailsDocumentMapper extends Converter<InvoiceDetailsEntity, ElectronicDocumentEntity> {

    /**
     * Callers need no setup on this mapper, because map sets the document type itself before each
     * use.
     */
    private final ElectronicDocumentStatusEntityMapper statusMapper;

    public InvoiceDetailsDocumentMapper(ElectronicDocumentStatusEntityMapper statusMapper) {
        this.statusMapper = statusMapper;
    }

    @Override
    public ElectronicDocumentEntity map(InvoiceDetailsEntity invoiceDetailsEntity) {
        // The status is computed from a synthetic response with fixed fields, not from server
        // data.
        ElectronicDocumentResponse invoiceResponse = new ElectronicDocumentResponse(invoiceDetailsEntity.getId(), "3", "2654");
        ElectronicDocumentTypeEntity type = ElectronicDocumentTypeEntity.INVOICE_OUTCOME;
        // Changes the document type on the injected status mapper, so the type stays set for its
        // later callers too.
        statusMapper.setDocumentType(type);

        // setDocumentType must stay before this call, or a freshly built status mapper would throw
        // IllegalStateException. With INVOICE_OUTCOME set, the actions come from the state-actions
        // mapper.
        ElectronicDocumentStatusEntity status = statusMapper.map(invoiceResponse);

        // The text fields are empty and the amount is zero; only id, number, type and status carry
        // data.
        return new ElectronicDocumentEntity(
                invoiceDetailsEntity.getId(),
                invoiceDetailsEntity.getDocumentNumber(),
                "",
                "",
                "",
                type,
                status,
                BigDecimal.ZERO,
                null
        );
    }

    @Override
    public InvoiceDetailsEntity reverseMap(ElectronicDocumentEntity invoiceEntity) {
        throw new UnsupportedOperationException();
    }
}

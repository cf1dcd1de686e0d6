/*
 * Builds an ElectronicDocumentEntity from a response, deriving type, status, date and a formatted
 * amount through injected mappers. Stateful mappers are chained in a fixed order: edrpou is set on
 * the type mapper, and the resulting type is set on the status mapper before status is mapped. The
 * counterparty shown depends on the type: the recipient for outgoing invoices and the sender for
 * every other type. map throws IllegalStateException while edrpou is null.
 */
package ua.renlalix.cb.data.network.mappers;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;

import ua.renlalix.cb.core.entity.ElectronicDocumentEntity;
import ua.renlalix.cb.core.entity.ElectronicDocumentStatusEntity;
import ua.renlalix.cb.core.entity.ElectronicDocumentTypeEntity;
import ua.renlalix.cb.data.network.response.ElectronicDocumentResponse;
import app.util.Converter;

public class ElectronicDocumentMapper extends Converter<ElectronicDocumentResponse, ElectronicDocumentEntity> {

    private final ElectronicDocumentTypeMapper documentTypeMapper;
    /**
     * The only non-final field, and it must be non-null before map runs.
     */
    private String edrpou;
    private final ElectronicDocumentStatusEntityMapper statusMapper;
    private final DateStringMapper dateMapper;
    private final AmountFormatMapper amountMapper;

    public ElectronicDocumentMapper(ElectronicDocumentTypeMapper documentTypeMapper,
                                    ElectronicDocumentStatusEntityMapper statusMapper,
                                    DateStringMapper dateMapper,
                                    AmountFormatMapper amountMapper) {
        this.documentTypeMapper = documentTypeMapper;
        this.statusMapper = statusMapper;
        this.dateMapper = dateMapper;
        this.amountMapper = amountMapper;
    }

    @Override
    public ElectronicDocumentEntity map(ElectronicDocumentResponse input) throws Exception {
        if (edrpou == null) {
            throw new IllegalStateException("please call first setEdrpou(String edrpou)");
        }
        // Pushed into the type mapper on every call, because that mapper keeps it as state between
        // calls.
        documentTypeMapper.setEdrpou(edrpou);
        ElectronicDocumentTypeEntity type = documentTypeMapper.map(input);
        // Status depends on type, so the type must be mapped before this line.
        statusMapper.setDocumentType(type);
        ElectronicDocumentStatusEntity status = statusMapper.map(input);
        Date date = dateMapper.map(input.getDocDate());
        BigDecimal amount = input.getAmount();
        // The amount mapper's text is followed by a space and UAH, with no regard to any currency
        // in the response. Locale.US keeps the wrapping format fixed. The raw BigDecimal is also
        // passed on unchanged.
        String amountStr = String.format(Locale.US, "%s UAH", amountMapper.map(amount));
        String name;
        String egrpou;
        // Only an outgoing invoice shows the recipient. Every other type, including null, shows
        // the sender.
        if (type == ElectronicDocumentTypeEntity.INVOICE_OUTCOME) {
            name = input.getOkpoRecipientName();
            egrpou = input.getOkpoRectipient();
        } else {
            name = input.getOkpoSenderName();
            egrpou = input.getOkpoSender();
        }
        return new ElectronicDocumentEntity(input.getId(),
                input.getDocNumber(),
                name,
                egrpou,
                amountStr,
                type,
                status,
                amount,
                date
        );
    }

    @Override
    public ElectronicDocumentResponse reverseMap(ElectronicDocumentEntity electronicDocumentEntity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}

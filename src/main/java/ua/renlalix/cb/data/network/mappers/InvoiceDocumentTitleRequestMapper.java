/*
 * Builds the electronic document title for an invoice from its details entity: the document
 * number, the fixed type name and type code, the converted date and an optional place; reverseMap
 * always throws.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import app.util.Converter;
import app.util.DateStringConverter;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import ua.renlalix.cb.data.network.request.ElectronicDocumentTitleResponse;

public class InvoiceDocumentTitleRequestMapper extends Converter<InvoiceDetailsEntity, ElectronicDocumentTitleResponse> {

    public static final String DOC_TYPE = "Рахунок-фактура";
    public static final String DOC_TYPE_CODE = "016";

    private final DateStringConverter dateMapper;

    public InvoiceDocumentTitleRequestMapper() {
        // One converter is created per mapper, and only its reverseMap is called, on the entity's
        // document date inside map.
        dateMapper = new DateStringConverter("dd.MM.yyyy", "yyyy-MM-dd");
    }

    @Override
    public ElectronicDocumentTitleResponse map(InvoiceDetailsEntity invoiceDetailsEntity) {
        String place = null;
        // The place is sent only when terms are enabled and the place is non-empty; in every other
        // case null goes out, so an enabled but blank place is dropped as well.
        if (invoiceDetailsEntity.isTermsEnable() && !TextUtils.isEmpty(invoiceDetailsEntity.getPlace())) {
            place = invoiceDetailsEntity.getPlace();
        }
        return new ElectronicDocumentTitleResponse(
                invoiceDetailsEntity.getDocumentNumber(),
                DOC_TYPE,
                DOC_TYPE_CODE,
                dateMapper.reverseMap(invoiceDetailsEntity.getDocumentDate()),
                place
        );
    }

    @Override
    public InvoiceDetailsEntity reverseMap(ElectronicDocumentTitleResponse invoiceTitleResponse) {
        throw new UnsupportedOperationException();
    }
}

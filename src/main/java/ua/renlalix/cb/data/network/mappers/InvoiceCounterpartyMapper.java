/*
 * Copies the counterparty data of an invoice subject response onto a new
 * InvoiceCounterpartyEntity, field by field under different names. Address fields are filled only
 * when the legal address block is present; otherwise they keep the entity's defaults. Mapping back
 * is not supported.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity;
import ua.renlalix.cb.data.network.request.InvoiceAddressRequest;
import ua.renlalix.cb.data.network.request.InvoiceSubjectResponse;

public class InvoiceCounterpartyMapper
        extends Converter<InvoiceSubjectResponse, InvoiceCounterpartyEntity> {

    @Override
    public InvoiceCounterpartyEntity map(final InvoiceSubjectResponse value) throws Exception {
        final InvoiceCounterpartyEntity entity = new InvoiceCounterpartyEntity();
        entity.setName(value.getSubjectName());
        entity.setEdrpou(value.getSubjectEDRPOU());
        entity.setAccountNumber(value.getSubjectIbanAccount());
        entity.setItn(value.getSubjectIPN());
        entity.setBank(value.getBankName());
        entity.setPhone(value.getSubjectPhone());

        final InvoiceAddressRequest jurAddress = value.getJurAddress();
        // City maps to locality, street to address and the post index to the post code.
        if (null != jurAddress) {
            entity.setRegion(jurAddress.getRegion());
            entity.setLocality(jurAddress.getCity());
            entity.setAddress(jurAddress.getStreet());
            entity.setPostCode(jurAddress.getPostIndex());
        }
        return entity;
    }

    @Override
    public InvoiceSubjectResponse reverseMap(final InvoiceCounterpartyEntity value) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}

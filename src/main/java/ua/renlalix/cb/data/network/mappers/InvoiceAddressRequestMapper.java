/*
 * Turns a counterparty entity's postal fields into an InvoiceAddressRequest, or into null when
 * there is nothing to send; reverseMap always throws, so only this direction can be used.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import app.util.Converter;
import ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity;
import ua.renlalix.cb.data.network.request.InvoiceAddressRequest;

public class InvoiceAddressRequestMapper extends Converter<InvoiceCounterpartyEntity, InvoiceAddressRequest> {

	/**
	 * True only when post code, region, locality and address are all null or empty; a single
	 * filled field, such as the region alone, makes it false.
	 */
	public boolean isEmptyAllFields(InvoiceCounterpartyEntity counterpartyEntity) {
		return TextUtils.isEmpty(counterpartyEntity.getPostCode())
				&& TextUtils.isEmpty(counterpartyEntity.getRegion())
				&& TextUtils.isEmpty(counterpartyEntity.getLocality())
				&& TextUtils.isEmpty(counterpartyEntity.getAddress());
	}

	@Override
	public InvoiceAddressRequest map(InvoiceCounterpartyEntity counterpartyEntity) {
	    // The null check has to come first, since isEmptyAllFields calls the entity's getters; in
	    // both cases callers get a null address.
	    if (counterpartyEntity == null || isEmptyAllFields(counterpartyEntity)) return null;
        return new InvoiceAddressRequest(
				counterpartyEntity.getPostCode(),
                counterpartyEntity.getRegion(),
                counterpartyEntity.getLocality(),
                counterpartyEntity.getAddress()
        );
    }

	@Override
	public InvoiceCounterpartyEntity reverseMap(InvoiceAddressRequest invoiceAddressResponse) {
		throw new UnsupportedOperationException();
    }
}

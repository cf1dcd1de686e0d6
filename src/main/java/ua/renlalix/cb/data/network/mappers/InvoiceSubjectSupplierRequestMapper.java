/*
 * Builds the supplier subject of an invoice request from the details entity: fixed status and type
 * constants, the supplier's name and EDRPOU value, and optional extra fields. The injected address
 * mapper and supplier person mapper supply the nested address and contact person. Every extra
 * field and the address depend on isSupplierAddonEnable; reverseMap always throws.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import app.util.Converter;
import ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import ua.renlalix.cb.data.network.request.InvoiceAddressRequest;
import ua.renlalix.cb.data.network.request.InvoicePersonResponse;
import ua.renlalix.cb.data.network.request.InvoiceSubjectResponse;

public class InvoiceSubjectSupplierRequestMapper extends Converter<InvoiceDetailsEntity, InvoiceSubjectResponse> {

	public static final String SUBJECT_TYPE = "Юридична";
	public static final String SUBJECT_STATUS = "Продавець";

	private final InvoiceAddressRequestMapper invoiceAddressRequestMapper;
	private final InvoicePersonSupplierRequestMapper invoicePersonSupplierRequestMapper;

	public InvoiceSubjectSupplierRequestMapper(InvoiceAddressRequestMapper invoiceAddressRequestMapper,
	                                           InvoicePersonSupplierRequestMapper invoicePersonSupplierRequestMapper) {
		this.invoiceAddressRequestMapper = invoiceAddressRequestMapper;
		this.invoicePersonSupplierRequestMapper = invoicePersonSupplierRequestMapper;
	}

	@Override
	public InvoiceSubjectResponse map(InvoiceDetailsEntity detailsEntity) {
		InvoiceCounterpartyEntity supplier = detailsEntity.getSupplier();

		// With the addon off, the address is null and the mapper is not called; with it on, the
		// result is still null when all four of the supplier's address fields are empty.
		InvoiceAddressRequest supplierAddress = detailsEntity.isSupplierAddonEnable()
				? invoiceAddressRequestMapper.map(supplier)
				: null;
		// The contact person does not depend on the addon flag and is read from the details entity
		// itself.
		InvoicePersonResponse supplierPerson = invoicePersonSupplierRequestMapper.map(detailsEntity);

		// The tax number is never null: an empty string replaces it when the addon is off or the
		// supplier's value is empty.
		String itn = (detailsEntity.isSupplierAddonEnable()
				? (TextUtils.isEmpty(supplier.getItn()) ? "" : supplier.getItn())
				: ""
        );

		// ivaTaxCode, ipriCode and senderPhoneNumber all keep the supplier's value only when the
		// addon is on and the value is non-empty; otherwise they stay null.
		String ivaTaxCode = null;
		if (detailsEntity.isSupplierAddonEnable() && !TextUtils.isEmpty(supplier.getBank())) {
			ivaTaxCode = supplier.getBank();
		}

		String ipriCode = null;
        if (detailsEntity.isSupplierAddonEnable() && !TextUtils.isEmpty(supplier.getAccountNumber())) {
            ipriCode = supplier.getAccountNumber();
        }

        String senderPhoneNumber = null;
        if (detailsEntity.isSupplierAddonEnable() && !TextUtils.isEmpty(supplier.getPhone())) {
            senderPhoneNumber = supplier.getPhone();
        }
        return new InvoiceSubjectResponse(
				SUBJECT_STATUS,
                SUBJECT_TYPE,
                supplier.getName(),
                supplier.getEdrpou(),
				itn,
				ivaTaxCode,
                ipriCode,
                senderPhoneNumber,
                supplierAddress,
                supplierPerson
        );
	}

	@Override
	public InvoiceDetailsEntity reverseMap(InvoiceSubjectResponse subjectResponse) {
		throw new UnsupportedOperationException();
	}
}

/*
 * Builds the recipient subject of an invoice request from the details entity: fixed status and
 * type constants, the recipient's name and EDRPOU value, and optional extra fields. The injected
 * address mapper and recipient person mapper supply the nested address and contact person. Every
 * extra field and the address depend on isRecipientAddonEnable; reverseMap always throws.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import app.util.Converter;
import ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import ua.renlalix.cb.data.network.request.InvoiceAddressRequest;
import ua.renlalix.cb.data.network.request.InvoicePersonResponse;
import ua.renlalix.cb.data.network.request.InvoiceSubjectResponse;

public class InvoiceSubjectRecipientRequestMapper extends Converter<InvoiceDetailsEntity, InvoiceSubjectResponse> {

	public static final String SUBJECT_TYPE = "Юридична";
	public static final String SUBJECT_STATUS = "Покупець";

	private final InvoiceAddressRequestMapper invoiceAddressRequestMapper;
	private final InvoicePersonRecipientRequestMapper invoicePersonRecipientRequestMapper;

	public InvoiceSubjectRecipientRequestMapper(InvoiceAddressRequestMapper invoiceAddressRequestMapper,
	                                            InvoicePersonRecipientRequestMapper invoicePersonRecipientRequestMapper) {
		this.invoiceAddressRequestMapper = invoiceAddressRequestMapper;
		this.invoicePersonRecipientRequestMapper = invoicePersonRecipientRequestMapper;
	}

	@Override
	public InvoiceSubjectResponse map(InvoiceDetailsEntity detailsEntity) {
		InvoiceCounterpartyEntity recipient = detailsEntity.getRecipient();

		// With the addon off, the address is null and the address mapper is not called; with it
		// on, the mapper can still return null when all four address fields are empty.
		InvoiceAddressRequest recipientAddress = detailsEntity.isRecipientAddonEnable()
				? invoiceAddressRequestMapper.map(recipient)
                : null;
        // The contact person is mapped whatever the addon flag says, and it is read from the
        // details entity, not from the recipient.
        InvoicePersonResponse recipientPerson = invoicePersonRecipientRequestMapper.map(detailsEntity);

        // Unlike the other optional fields, the tax number is never null: an empty string is sent
        // when the addon is off or the value is empty.
        String itn = detailsEntity.isRecipientAddonEnable()
                ? (TextUtils.isEmpty(recipient.getItn()) ? "" : recipient.getItn())
                : "";

		// ivaTaxCode, ipriCode and receiverPhone follow one rule: the recipient's value is kept
		// only when the addon is on and the value is non-empty, and otherwise stays null.
		String ivaTaxCode = null;
		if (detailsEntity.isRecipientAddonEnable() && !TextUtils.isEmpty(recipient.getBank())) {
			ivaTaxCode = recipient.getBank();
		}

		String ipriCode = null;
        if (detailsEntity.isRecipientAddonEnable() && !TextUtils.isEmpty(recipient.getAccountNumber())) {
            ipriCode = recipient.getAccountNumber();
        }

        String receiverPhone = null;
        if (detailsEntity.isRecipientAddonEnable() && !TextUtils.isEmpty(recipient.getPhone())) {
            receiverPhone = recipient.getPhone();
        }

        return new InvoiceSubjectResponse(
				SUBJECT_STATUS,
				SUBJECT_TYPE,
				recipient.getName(),
                recipient.getEdrpou(),
				itn,
				ivaTaxCode,
                ipriCode,
                receiverPhone,
                recipientAddress,
                recipientPerson
        );
	}

	@Override
	public InvoiceDetailsEntity reverseMap(InvoiceSubjectResponse subjectResponse) {
		throw new UnsupportedOperationException();
	}
}

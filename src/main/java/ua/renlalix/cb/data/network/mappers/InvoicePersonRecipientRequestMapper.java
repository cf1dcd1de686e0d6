/*
 * Extracts the recipient's name and position from invoice details into an InvoicePersonResponse,
 * or into null; reverseMap always throws.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import app.util.Converter;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import ua.renlalix.cb.data.network.request.InvoicePersonResponse;

public class InvoicePersonRecipientRequestMapper extends Converter<InvoiceDetailsEntity, InvoicePersonResponse> {

	@Override
	public InvoicePersonResponse map(InvoiceDetailsEntity detailsEntity) {
		String name = detailsEntity.getMembersRecipientName();
		String position = detailsEntity.getMembersRecipientPosition();
		// Null is returned only when both values are empty; if just one is set, the response
		// carries it along with the other value, which may be empty.
		if (TextUtils.isEmpty(name) && TextUtils.isEmpty(position)) {
			return null;
		}
		return new InvoicePersonResponse(name, position);
	}

	@Override
	public InvoiceDetailsEntity reverseMap(InvoicePersonResponse person) {
		throw new UnsupportedOperationException();
	}
}

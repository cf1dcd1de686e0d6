/*
 * Top-level map returned as the Flutter result, holding a single "document" entry built from this
 * object.
 */
package app.invoice;

import java.util.HashMap;

import ua.renlalix.cb.core.entity.ElectronicDocumentEntity;

class DocumentResultMap extends HashMap<String, Object> {

	final CreateInvoiceProductFragment fragment;
	final ElectronicDocumentEntity document;

	DocumentResultMap(CreateInvoiceProductFragment fragment, ElectronicDocumentEntity document) {
		super();
		this.fragment = fragment;
		// Both fields are set before the nested map is built, because DocumentDataMap reads them
		// through this reference.
		this.document = document;
		put("document", new DocumentDataMap(this));
	}
}

/*
 * Immutable holder for the document id read from the fragment arguments; the id may be null.
 */
package ua.renlalix.cb.ui.create_invoice_details;

class ViewModelData {
	private final String documentId;

	public ViewModelData(String documentId) {
		this.documentId = documentId;
	}

	public String getDocumentId() {
		return documentId;
	}
}

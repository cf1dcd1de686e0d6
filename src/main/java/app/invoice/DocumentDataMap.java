/*
 * Builds the inner "document" entry of the save result: the document's id and number,
 * getEdrpouOrZero of the company in the fragment's view model, and fixed status and doc_type
 * values.
 */
package app.invoice;

import java.util.HashMap;

class DocumentDataMap extends HashMap<String, Object> {

	final DocumentResultMap resultMap;

	DocumentDataMap(DocumentResultMap resultMap) {
		super();
		this.resultMap = resultMap;

		put("id", this.resultMap.document.getId());
		put("okpo_sender", this.resultMap.fragment.viewModel.getCompanyEntity().getEdrpouOrZero());
		put("doc_number", this.resultMap.document.getNumber());

		put("status", 3);
		put("doc_type", 2654);
	}
}

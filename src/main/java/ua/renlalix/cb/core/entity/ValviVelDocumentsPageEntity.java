/*
 * One page of documents plus a flag saying whether it is the last page. Both are fixed at
 * construction, and the list is kept by reference.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;

public class ValviVelDocumentsPageEntity {

	private final List<ValviVelDocumentEntity> documents;
	private final boolean isLastPage;

	public ValviVelDocumentsPageEntity(List<ValviVelDocumentEntity> documents, boolean isLastPage) {
		this.documents = documents;
		this.isLastPage = isLastPage;
	}

	public List<ValviVelDocumentEntity> getDocuments() {
		return documents;
	}

	public boolean isLastPage() {
		return isLastPage;
	}
}

/*
 * Reads the create-invoice-details fragment's arguments bundle, so that the Dagger factories in
 * this package can supply the destination action, the user and the view-model data.
 */
package ua.renlalix.cb.ui.create_invoice_details;

import ua.renlalix.cb.core.entity.InvoiceDetailsDestinationAction;
import ua.renlalix.cb.core.entity.UserEntity;

public class CreateInvoiceDetailsArgumentsReader {

	InvoiceDetailsDestinationAction getDestinationAction(CreateInvoiceDetailsFragment fragment) {
		return (InvoiceDetailsDestinationAction) fragment.requireArguments().getSerializable(CreateInvoiceDetailsFragment.ARG_DEST_ACTION);
	}

	UserEntity getUserEntity(CreateInvoiceDetailsFragment fragment) {
		return (UserEntity) fragment.requireArguments().getSerializable(UserEntity.TAG);
	}

	ViewModelData getViewModelData(CreateInvoiceDetailsFragment fragment) {
		// A missing document id becomes null, but the wrapper object is always created.
		String documentId = fragment.requireArguments().getString(CreateInvoiceDetailsFragment.ARG_DOCUMENT_ID, null);
		return new ViewModelData(documentId);
	}
}

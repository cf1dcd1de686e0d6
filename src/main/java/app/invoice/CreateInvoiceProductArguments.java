/*
 * Reads back the two serialized values that CreateInvoiceProductFragment.newInstance stores in the
 * fragment's arguments, casting them to their entity types.
 */
package app.invoice;

import java.util.ArrayList;

import ua.renlalix.cb.core.entity.InvoiceDetailsDestinationAction;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;

public class CreateInvoiceProductArguments {

    InvoiceDetailsEntity readDetails(CreateInvoiceProductFragment fragment) {

        InvoiceDetailsEntity details = (InvoiceDetailsEntity) fragment.requireArguments().getSerializable(CreateInvoiceProductFragment.KEY_DETAILS);
        // A null product list is replaced by an empty one on the entity itself, so later code can
        // add products without a null check.
        if (details.getProducts() == null) {
            details.setProducts(new ArrayList<>());
        }
        return details;
    }

    InvoiceDetailsDestinationAction readDestinationAction(CreateInvoiceProductFragment fragment) {
        return (InvoiceDetailsDestinationAction) fragment.requireArguments().getSerializable(CreateInvoiceProductFragment.KEY_DEST_ACTION);
    }
}

/*
 * Reads the PaymentInvoice that was stored as a Parcelable under Payment.TAG in an
 * InvoiceFragment's arguments bundle.
 */
package ua.renlalix.cb.ui.invoice;

import invoice.InvoiceFragment;

import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentInvoice;

public class InvoiceArguments {

    PaymentInvoice readInvoice(InvoiceFragment fragment) {
        //noinspection ConstantConditions
        return fragment.getArguments().getParcelable(Payment.TAG);
    }
}

/*
 * A SmartIdSignDialog that resolves SmartIdSignInvoicePaymentViewModel as its view model; a nested
 * builder adds an invoice document id to the base arguments.
 */
package app.smartid.invoice;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import app.payment.model.ExchangeDocument;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.ui.smart_id_sign_invoice_payment.SmartIdSignInvoicePaymentViewModel;

public class SmartIdSignInvoiceDialog extends SmartIdSignDialog {

    @Override
    protected SmartIdViewModel resolveViewModel() {
        // The view model is scoped to this dialog and created through viewModelProvider, so it
        // lives as long as the dialog does.
        return ViewModelProviders.of(this, viewModelProvider).get(SmartIdSignInvoicePaymentViewModel.class);
    }

    public static class SmartIdSignInvoiceBuilder extends ArgsBuilder<SmartIdSignInvoiceBuilder, ExchangeDocument> {

        private String invoiceDocumentId;

        @Override
        public SmartIdSignInvoiceDialog build() {
            Bundle args = buildBundle();
            // The id is stored under "invoice_document_id" after buildBundle has filled in the
            // base arguments, and a null id is stored as null.
            args.putString("invoice_document_id", invoiceDocumentId);
            SmartIdSignInvoiceDialog dialog = new SmartIdSignInvoiceDialog();

            dialog.setArguments(args);
            return dialog;
        }

        public SmartIdSignInvoiceBuilder setInvoiceDocumentId(String invoiceDocumentId) {
            this.invoiceDocumentId = invoiceDocumentId;
            return this;
        }
    }
}

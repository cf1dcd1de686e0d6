/*
 * A Smart-ID signing dialog for payments by budget. It resolves its view model as
 * SmartIdSignPaymentByBudgetDocumentViewModel. It also adds a confirm-button handler that stores
 * result code 3209 with saveFragmentResult and then dismisses the dialog. Its Builder adds a
 * "document_id" entry on top of the base builder's arguments.
 */
package app.signing;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import app.payment.model.ExchangeDocument;

import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.ui.smart_id_sign_payment_by_budget.SmartIdSignPaymentByBudgetDocumentViewModel;

import com.jakewharton.rxbinding3.view.RxView;

import kotlin.Unit;

public class SignPaymentByBudgetDialog extends SmartIdSignDialog {

    @Override
    protected SmartIdViewModel resolveViewModel() {
        return ViewModelProviders.of(this, viewModelProvider)
                .get(SmartIdSignPaymentByBudgetDocumentViewModel.class);
    }

    @Override
    protected void setupSignButtons() {
        // The base setup runs first; the subscription below is then added to the same confirm
        // button.
        super.setupSignButtons();

        unsubscribeOnDestroy(RxView.clicks(binding.confirmButton)
                .subscribe(this::onSignConfirmed));
    }


    private void onSignConfirmed(Unit clickEvent) throws Exception {
        saveFragmentResult(3209);
        dismiss();
    }

    public static class Builder extends SmartIdSignDialog.ArgsBuilder<Builder, ExchangeDocument> {

        private String documentId;

        @Override
        public SignPaymentByBudgetDialog build() {
            // The base builder supplies the shared arguments, and "document_id" is written on top
            // of them. If setDocumentId was never called, the stored value is null.
            Bundle arguments = buildBundle();
            arguments.putString("document_id", documentId);
            SignPaymentByBudgetDialog dialog = new SignPaymentByBudgetDialog();
            dialog.setArguments(arguments);
            return dialog;
        }

        public Builder setDocumentId(String documentId) {
            this.documentId = documentId;
            return this;
        }

    }
}

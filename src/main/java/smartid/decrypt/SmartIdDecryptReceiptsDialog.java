/*
 * Reuses the Smart-ID sign dialog for decrypting receipts by swapping in a different view model
 * and relabelling the sign button; its Builder adds an operation id to the base arguments.
 */
package smartid.decrypt;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import app.payment.model.ExchangeDocument;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.ui.smart_id_decrypt_receipts.SmartIdDecryptReceiptsViewModel;

public class SmartIdDecryptReceiptsDialog extends SmartIdSignDialog {
    @Override
    protected SmartIdViewModel resolveViewModel() {
        // Scoped to this dialog and built by the inherited viewModelProvider factory.
        return ViewModelProviders.of(this, viewModelProvider)
                .get(SmartIdDecryptReceiptsViewModel.class);
    }

    @Override
    protected void setupSignButtons() {
        // The base setup runs first so this label replaces whatever it set.
        super.setupSignButtons();

        binding.signButton.setText(R.string.decrypt);
    }

    public static class Builder extends ArgsBuilder<Builder, ExchangeDocument> {
        private String operationId;

        public Builder setOperationId(String operationId) {
            this.operationId = operationId;
            return this;
        }

        @Override
        public SmartIdDecryptReceiptsDialog build() {
            Bundle arguments = buildBundle();
            // Stored under operation_id; if setOperationId was never called, the value is null.
            arguments.putString("operation_id", operationId);

            SmartIdDecryptReceiptsDialog dialog = new SmartIdDecryptReceiptsDialog();
            dialog.setArguments(arguments);
            return dialog;
        }
    }
}

/*
 * Smart-ID signing dialog for a tax update. Its builder adds an operation id to the base
 * arguments, it resolves its own view model type, and it relabels the sign button.
 */
package app.smartid.eotax;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import app.payment.model.ExchangeDocument;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.ui.smart_id_eo_tax_update.SmartIdValviVelTaxUpdateViewModel;

public class SmartIdEoTaxUpdateDialog extends SmartIdSignDialog {

    public static final String TAG = SmartIdEoTaxUpdateDialog.class.getCanonicalName() + ":tag";

    public static class Builder extends ArgsBuilder<Builder, ExchangeDocument> {
        private String operationId;

        public Builder setOperationId(String operationId) {
            this.operationId = operationId;
            return this;
        }

        @Override
        public SmartIdEoTaxUpdateDialog build() {
            Bundle args = buildBundle();
            // Stored under "operation_id" on top of the base arguments, and left null if
            // setOperationId was never called.
            args.putString("operation_id", operationId);
            SmartIdEoTaxUpdateDialog result = new SmartIdEoTaxUpdateDialog();
            result.setArguments(args);
            return result;
        }
    }

    @Override
    protected SmartIdViewModel resolveViewModel() {
        // Scoped to this dialog through the supplied factory, so the view model outlives
        // configuration changes of the dialog.
        return ViewModelProviders.of(this, viewModelProvider)
                .get(SmartIdValviVelTaxUpdateViewModel.class);
    }

    @Override
    protected void setupSignButtons() {
        // The base setup runs first so that this label is the one left on the button.
        super.setupSignButtons();
        binding.signButton.setText(R.string.btn_sing_text);
    }
}

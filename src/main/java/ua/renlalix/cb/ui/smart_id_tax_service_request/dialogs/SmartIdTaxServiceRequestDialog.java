/*
 * Shows the Smart-ID signing dialog for a tax service request. It reuses the SmartIdSignDialog
 * flow but supplies its own view model and sign-button label, and its Builder packs an
 * ExchangeDocument into the arguments.
 */
package ua.renlalix.cb.ui.smart_id_tax_service_request.dialogs;

import androidx.lifecycle.ViewModelProviders;

import app.payment.model.ExchangeDocument;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.ui.smart_id_tax_service_request.SmartIdTaxServiceRequestViewModel;

public class SmartIdTaxServiceRequestDialog extends SmartIdSignDialog {

    @Override
    protected SmartIdViewModel resolveViewModel() {
        // ViewModelProviders.of(this, ...) scopes the view model to this dialog, so it outlives
        // configuration changes. viewModelProvider is the factory set by the members injector.
        return ViewModelProviders.of(this, viewModelProvider)
                .get(SmartIdTaxServiceRequestViewModel.class);
    }

    @Override
    protected void setupSignButtons() {
        super.setupSignButtons();
        // The super call runs first, so this label replaces whatever text it set.
        binding.signButton.setText(R.string.sign_with_send_button);
    }

    public static class Builder extends ArgsBuilder<Builder, ExchangeDocument> {
        @Override
        public SmartIdTaxServiceRequestDialog build() {
            var bundle = buildBundle();
            var dialog = new SmartIdTaxServiceRequestDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }

}

/*
 * Specializes the Smart-ID signing dialog for payment revocation by swapping in the revoke view
 * model and typing its builder's arguments as PaymentRevokeSignedData.
 */
package ui.smartidrevoke;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.ui.smart_id_payment_revoke.SmartIdPaymentRevokeViewModel;
import ua.renlalix.cb.utils.rest.models.PaymentRevokeSignedData;

public class SmartIdPaymentRevokeDialog extends SmartIdSignDialog {

    @Override
    protected SmartIdViewModel resolveViewModel() {
        // The provider is scoped to this dialog and uses the inherited viewModelProvider factory,
        // so the same view model instance returns while the dialog lives.
        return ViewModelProviders.of(this, viewModelProvider).get(SmartIdPaymentRevokeViewModel.class);
    }

    public static class Builder extends SmartIdSignDialog.ArgsBuilder<Builder, PaymentRevokeSignedData> {
        @Override
        public SmartIdPaymentRevokeDialog build() {
            Bundle argsBundle = buildBundle();
            SmartIdPaymentRevokeDialog dialog = new SmartIdPaymentRevokeDialog();
            // Arguments set here are restored when the dialog is recreated, unlike plain fields.
            dialog.setArguments(argsBundle);
            return dialog;
        }
    }
}

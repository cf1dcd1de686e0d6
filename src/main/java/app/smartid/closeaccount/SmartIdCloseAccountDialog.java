/*
 * Runs Smart-ID signing for close-account documents. It reuses SmartIdSignDialog and only swaps in
 * SmartIdCloseAccountDocViewModel, which is created through the inherited viewModelProvider
 * factory and scoped to this dialog.
 */
package app.smartid.closeaccount;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.ui.smart_id_close_account_sign.SmartIdCloseAccountDocViewModel;
import ua.renlalix.cb.utils.rest.models.CloseAccountDocumentSignedData;

public class SmartIdCloseAccountDialog extends SmartIdSignDialog {

    @Override
    protected SmartIdViewModel resolveViewModel() {
        return ViewModelProviders
                .of(this, viewModelProvider)
                .get(SmartIdCloseAccountDocViewModel.class);
    }

    /**
     * build() puts the bundle from the shared buildBundle into a new dialog; the second type
     * argument ties the builder to CloseAccountDocumentSignedData.
     */
    public static class Builder extends SmartIdSignDialog.ArgsBuilder<Builder, CloseAccountDocumentSignedData> {

        @Override
        public SmartIdCloseAccountDialog build() {
            Bundle bundle = buildBundle();
            SmartIdCloseAccountDialog smartIdCloseAccountDialog = new SmartIdCloseAccountDialog();
            smartIdCloseAccountDialog.setArguments(bundle);
            return smartIdCloseAccountDialog;
        }
    }
}

/*
 * Smart-ID signing dialog for deposit order documents. Its builder, typed on DepositOrderDocument,
 * turns the collected arguments into a Bundle, and the inherited dialog logic runs against a
 * SmartIdDepositOrderViewModel.
 */
package app.smartid3;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.ui.smart_id_deposit_order.SmartIdDepositOrderViewModel;
import ua.renlalix.cb.utils.rest.models.DepositOrderDocument;

public class SmartIdDepositOrderFragment extends SmartIdSignDialog {


    @Override
    protected SmartIdViewModel resolveViewModel() {
        // Scoping the provider to this fragment with the inherited factory keeps one view model
        // per fragment across configuration changes.
        ViewModelProvider provider = ViewModelProviders.of(this, viewModelProvider);
        return provider.get(SmartIdDepositOrderViewModel.class);
    }

    public static class SignDialogBuilder extends ArgsBuilder<SignDialogBuilder, DepositOrderDocument> {
        @Override
        public SmartIdDepositOrderFragment build() {
            Bundle bundle = buildBundle();
            SmartIdDepositOrderFragment smartIdDepositOrderFragment = new SmartIdDepositOrderFragment();
            // Arguments are set before the fragment is shown, so they are restored when the system
            // recreates it.
            smartIdDepositOrderFragment.setArguments(bundle);
            return smartIdDepositOrderFragment;
        }
    }
}

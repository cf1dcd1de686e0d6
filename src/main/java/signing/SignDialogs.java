/*
 * Subclass of the shared Smart ID signing dialog that changes only which view model it uses and
 * how it is built. Its Builder takes the shared argument setup, typed to
 * RaltaTiaSignTermsConditions, and build() places that bundle on a new instance.
 */
package signing;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.ui.smart_id_terms_conditions_doc.SmartIdRaltaTiaSignTermsConditionsViewModel;
import ua.renlalix.cb.utils.rest.models.RaltaTiaSignTermsConditions;

/**
 * Smart ID signing dialog for the corporate cards terms and conditions, using its own view model.
 */
public class SignDialogs extends SmartIdSignDialog {

    @Override
    protected SmartIdViewModel resolveViewModel() {
        // Scoped to this dialog, so each dialog instance gets its own view model.
        return ViewModelProviders
                .of(this, viewModelProvider)
                .get(SmartIdRaltaTiaSignTermsConditionsViewModel.class);
    }

    /**
     * Builds the dialog with arguments from the shared signing args builder.
     */
    public static class Builder extends SmartIdSignDialog.ArgsBuilder<Builder, RaltaTiaSignTermsConditions> {

        @Override
        public SignDialogs build() {
            Bundle bundle = buildBundle();
            // The bundle goes in through setArguments rather than a constructor, so the framework
            // can restore it when it recreates the dialog.
            SignDialogs dialog = new SignDialogs();
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}

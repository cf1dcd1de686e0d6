/*
 * Smart ID signing dialog that swaps in SmartIdValviVelViewModel, relabels the sign button and
 * adds an operation id to the shared arguments. If setOperationId is never called before build(),
 * the bundle holds null under "operation_id".
 */
package smartid;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import app.payment.model.ExchangeDocument;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.ui.smart_id_eo_sign.SmartIdValviVelViewModel;

/**
 * Smart ID signing dialog for an electronic report, carrying the report's operation id in its
 * arguments.
 */
public class SmartIdFragment extends SmartIdSignDialog {

    /**
     * Tag string for fragment transactions, made from the canonical class name plus ":tag".
     */
    public static final String TAG = SmartIdFragment.class.getCanonicalName() + ":tag";

    public static class Builder extends ArgsBuilder<Builder, ExchangeDocument> {
        private String operationId;

        public Builder setOperationId(String operationId) {
            this.operationId = operationId;
            return this;
        }

        @Override
        public SmartIdFragment build() {
            Bundle args = buildBundle();
            // Written after buildBundle, so the id is added to the shared arguments rather than
            // replacing them.
            args.putString("operation_id", operationId);
            SmartIdFragment result = new SmartIdFragment();
            result.setArguments(args);
            return result;
        }
    }

    @Override
    protected SmartIdViewModel resolveViewModel() {
        return ViewModelProviders.of(this, viewModelProvider)
                .get(SmartIdValviVelViewModel.class);
    }

    @Override
    protected void setupSignButtons() {
        super.setupSignButtons();
        // Runs after the parent's setup, so this text replaces whatever label the parent gave the
        // button.
        binding.signButton.setText(R.string.btn_sing_text);
    }
}

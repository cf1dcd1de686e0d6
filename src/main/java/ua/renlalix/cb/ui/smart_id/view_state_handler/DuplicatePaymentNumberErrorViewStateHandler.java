/*
 * Reuses the duplicate-payment error screen that the parent lays out, then replaces its message.
 * The new message is built from the first duplicated document's number and the primary button's
 * current label. On cancel, a target fragment gets the duplicate-number result code with no data
 * before the dialog closes; without a target the dialog just closes. Retry and success behaviour
 * are inherited.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import android.os.Bundle;

import java.util.List;

import app.context.AppContextProvider;
import app.payment.model.ExchangeDocument;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import androidx.fragment.app.DialogFragment;

/**
 * Same as the duplicate payment error screen, but the message names the duplicated document number and cancel
 * reports 3204.
 */
public class DuplicatePaymentNumberErrorViewStateHandler extends DuplicatePaymentErrorViewStateHandler {

    /**
     * Kept here to resolve the message string resource.
     */
    private final AppContextProvider context;

    public DuplicatePaymentNumberErrorViewStateHandler(AppContextProvider context) {
        super(context);
        this.context = context;
    }

    @Override
    public void handleViewState(SmartIdViewState state, SmartIdBaseBinding views, Bundle args) {
        // The parent must run first, because the message below embeds the primary button text as
        // it stands after the parent has configured the error layout.
        super.handleViewState(state, views, args);
        // Precondition: args must hold a non-empty List of ExchangeDocument under "signed_data".
        // Only the first element is read, and an empty list makes get(0) throw.
        List<ExchangeDocument> doubledDocs = (List<ExchangeDocument>) args.getSerializable("signed_data");
        // The format receives two arguments in order: the document number, then the primary
        // button's label.
        String errMessage = context.getContext().getString(R.string.err_msg_PMTMDL016_on_sign,
                doubledDocs.get(0).getDocNumber(),
                views.errorLayout.primaryButton.getText());
        views.errorLayout.errorMessage.setText(errMessage);
    }

    @Override
    public void handleCancelEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {
        if (fragment.getTargetFragment() == null) {
            fragment.dismiss();
        } else {
            // The target is notified through onActivityResult with its original request code and
            // null data, and only then is the dialog dismissed.
            fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), SmartIdSignDialog.RESULT_CODE_PAYMENT_DUPLICATE_NUMBER, null);
            fragment.dismiss();
        }
    }

}

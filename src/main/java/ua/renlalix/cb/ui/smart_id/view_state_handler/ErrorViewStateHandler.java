/*
 * Shows the error section of the signing dialog and handles its buttons. Retry asks the view model
 * to send a retry event, while success and cancel do nothing here; ConfirmViewStateHandler builds
 * its cancel behaviour on top of that. Each handleViewState call hides the other sections, shows
 * the message with a red close icon, and resets the buttons to retry only. Storing and reading
 * fragment results is delegated to FragmentResultHelper.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.DialogFragment;

import app.context.AppContextProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;

public class ErrorViewStateHandler implements SmartIdViewStateHandler {
    private final AppContextProvider app;

    public ErrorViewStateHandler(AppContextProvider app) {
        this.app = app;
    }

    @Override
    public void handleSuccessEvent(SmartIdViewState viewState, DialogFragment dialog, SmartIdViewModel viewModel) {

    }

    @Override
    public void handleRetryEvent(SmartIdViewState viewState, DialogFragment dialog, SmartIdViewModel viewModel) {
        viewModel.sendRetryEvent();
    }

    @Override
    public void handleCancelEvent(SmartIdViewState viewState, DialogFragment dialog, SmartIdViewModel viewModel) {

    }

    @Override
    public void handleViewState(SmartIdViewState viewState, SmartIdBaseBinding binding, Bundle args) {
        // Only GENERATE_ERROR changes the title; other error steps keep the title that was already
        // shown.
        if (viewState.getStep() == SmartIdViewState.Step.GENERATE_ERROR) {
            binding.title.setText(app.getContext().getString(R.string.result));
        }
        binding.successLayout.getRoot().setVisibility(View.GONE);
        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
        binding.progressView.setVisibility(View.GONE);
        binding.generateLayout.getRoot().setVisibility(View.GONE);
        binding.confirmSmsLayout.getRoot().setVisibility(View.GONE);
        binding.updateProfileLayout.getRoot().setVisibility(View.GONE);

        // The state must carry a message, because get() is called here without a presence check.
        CharSequence message = viewState.getMessage().get();

        binding.errorLayout.errorText.setText(message);
        binding.errorLayout.errorIcon.setImageResource(R.drawable.ic_close_24dp);
        ImageViewCompat.setImageTintList(binding.errorLayout.errorIcon, ColorStateList.valueOf(ContextCompat.getColor(app.getContext(), R.color.red)));
        binding.errorLayout.retryButton.setText(R.string.retry);
        // The cancel button is hidden and the retry button relabelled on every call, which undoes
        // labels a subclass such as ConfirmViewStateHandler set for an earlier state.
        binding.errorLayout.cancelButton.setVisibility(View.GONE);
        binding.signLayout.getRoot().setVisibility(View.GONE);


        // the antifraud message contains a link, so it is set from the resource to keep it clickable
        if (binding.getRoot().getContext().getString(R.string.smart_id_antifraud_error_referer_message).equals(viewState.getMessage().get())) {
            binding.errorLayout.errorText.setText(R.string.smart_id_antifraud_error_referer_message);
            binding.errorLayout.errorText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Both helpers pass this handler and the dialog to FragmentResultHelper, which does the actual
     * storing and reading.
     */
    public Bundle getFragmentResult(DialogFragment dialog) {
        return FragmentResultHelper.getResult(this, dialog);
    }

    public void setFragmentResult(DialogFragment dialog, SmartIdViewModel viewModel, int code) {
        FragmentResultHelper.saveResult(this, dialog, viewModel, code);
    }
}

/*
 * Shows the key or stamp generation form of the signing dialog. The title, help text and visible
 * input group are chosen from two boolean arguments and from whether the company already has a
 * key. The method then hides the other sections and requests the keyboard for the password field.
 * Retry, cancel and success events are ignored in this state.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.context.AppContextProvider;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import ui.keyboard.KeyboardUtils;
import androidx.fragment.app.DialogFragment;

public class GenerateViewStateHandler implements SmartIdViewStateHandler {

    private final AppContextProvider context;
    private final CompanyEntity company;

    public GenerateViewStateHandler(AppContextProvider context, CompanyEntity company) {
        this.context = context;
        this.company = company;
    }

    @Override
    public void handleViewState(SmartIdViewState state, SmartIdBaseBinding views, Bundle args) {
        // A Bundle returns false for a missing key, so an empty args bundle gives the plain key
        // generation form, with the generate-key title and generate_key_help_text.
        if (args.getBoolean("activate_biometric")) {
            // Example: activate_biometric=true with a key present shows the activate-key title and
            // the activate group. Without a key, the same flag shows the new-key group with the
            // biometric help text.
            if (company.isSmartIdKeyPresent()) {
                views.title.setText(R.string.smart_id_activate_key_dialog_title);
                views.generateKeyLayout.helpText.setText(R.string.smart_id_biometric_activate_help_text);
                views.generateKeyLayout.activateKeyGroup.setVisibility(View.VISIBLE);
                views.generateKeyLayout.newKeyGroup.setVisibility(View.GONE);
            } else {
                views.title.setText(R.string.smart_id_generate_key_dialog_title);
                views.generateKeyLayout.helpText.setText(R.string.smart_id_biometric_activate_new_key_help_text);
                views.generateKeyLayout.newKeyGroup.setVisibility(View.VISIBLE);
                views.generateKeyLayout.activateKeyGroup.setVisibility(View.GONE);
            }
        } else {
            // Outside biometric activation, the stamp flag changes only the title and help text;
            // the new-key group is shown in both cases.
            if (args.getBoolean("stamp")) {
                views.title.setText(R.string.smart_id_generate_stamp_dialog_title);
                views.generateKeyLayout.helpText.setText(R.string.generate_stamp_help_text);
            } else {
                views.title.setText(R.string.smart_id_generate_key_dialog_title);
                views.generateKeyLayout.helpText.setText(R.string.generate_key_help_text);
            }
            views.generateKeyLayout.newKeyGroup.setVisibility(View.VISIBLE);
            views.generateKeyLayout.activateKeyGroup.setVisibility(View.GONE);
        }
        views.successLayout.getRoot().setVisibility(View.GONE);
        views.errorLayout.getRoot().setVisibility(View.GONE);
        views.progressView.setVisibility(View.GONE);
        views.generateKeyLayout.getRoot().setVisibility(View.VISIBLE);
        views.approveProgressLayout.getRoot().setVisibility(View.GONE);
        views.signLayout.getRoot().setVisibility(View.GONE);
        views.confirmSmsLayout.getRoot().setVisibility(View.GONE);
        // The keyboard request is made last, after the form has been made visible, and is issued
        // through KeyboardUtils with a delay.
        KeyboardUtils.showKeyboardWithFlagsDelayed(context.getContext(), views.generateKeyLayout.passwordInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * These three handlers are empty because this state has no retry, cancel or success action of
     * its own.
     */
    @Override
    public void handleRetryEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {
    }

    @Override
    public void handleCancelEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {
    }

    @Override
    public void handleSuccessEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {
    }
}

/*
 * Shows the signing panel of the smart-ID screen. It picks a title from the dialog arguments and
 * the selected company, labels the key-generation button for a stamp or a key, and hides the
 * result, error and progress panels. Cancel, retry and success events are ignored here.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.os.Bundle;

import java.util.List;

import app.context.AppContextProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;

import androidx.fragment.app.DialogFragment;

public class SignViewStateHandler implements SmartIdViewStateHandler {

    protected final AppContextProvider app;

    /**
     * This company is shown in the title only when the arguments carry no signed data.
     */
    protected final CompanyEntity companyEntity;

    public SignViewStateHandler(AppContextProvider app, CompanyEntity companyEntity) {
        this.app = app;
        this.companyEntity = companyEntity;
    }

    /**
     * The title is chosen by these rules: null args give an empty string. Args with a
     * "signed_data" list give the stamp or plain sign title, depending on the "stamp" flag. Args
     * without that list give selected_company formatted with the company name.
     */
    protected String getSignTitle(Bundle args) {
        String signTitle = "";
        if (args != null) {
            List<?> signedData = (List<?>) args.getSerializable("signed_data");
            if (signedData != null) {
                if (args.getBoolean("stamp")) {
                    signTitle = app.getContext().getString(R.string.smart_id_sign_stamp_title);
                } else {
                    signTitle = app.getContext().getString(R.string.smart_id_sign_title);
                }
            } else {
                String name = companyEntity.getName();
                signTitle = app.getContext().getString(R.string.selected_company, name);
            }
        }
        return signTitle;
    }

    @Override
    public void handleViewState(SmartIdViewState state, SmartIdBaseBinding binding, Bundle args) {
        // Unlike getSignTitle, this method reads the stamp flag from args directly, so it requires
        // non-null args.
        binding.signTitle.setText(getSignTitle(args));

        if (args.getBoolean("stamp")) {
            binding.generateNewKeyButton.setText(R.string.generate_new_stamp);
        } else {
            binding.generateNewKeyButton.setText(R.string.generate_new_key);
        }
        // generateKeyLayout and confirmSmsLayout are not touched here, so their visibility stays
        // as the previous state left it.
        binding.approveLayout.getRoot().setVisibility(GONE);
        binding.errorLayout.getRoot().setVisibility(GONE);
        binding.signContainer.setVisibility(VISIBLE);
        binding.expiredLayout.getRoot().setVisibility(GONE);
        binding.loadingLayout.getRoot().setVisibility(GONE);
        binding.progressApproveLayout.getRoot().setVisibility(GONE);
        binding.successLayout.getRoot().setVisibility(GONE);
    }

    @Override
    public void handleCancelEvent(SmartIdViewState state, DialogFragment dialog, SmartIdViewModel viewModel) {
    }

    @Override
    public void handleRetryEvent(SmartIdViewState state, DialogFragment dialog, SmartIdViewModel viewModel) {
    }

    @Override
    public void handleSuccessEvent(SmartIdViewState state, DialogFragment dialog, SmartIdViewModel viewModel) {
    }

}

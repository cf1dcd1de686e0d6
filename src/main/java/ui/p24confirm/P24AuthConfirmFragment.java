/*
 * Bottom-sheet dialog that asks the user to confirm sign-in through the P24 app. On creation it
 * inflates the binding, gets P24AuthConfirmViewModel and observes progress and the session-id
 * event. It then picks a message and action button from whether the app is installed and, when
 * auto-login is on, whether its signature is known. Confirm starts the login in the view model,
 * whose event opens the auth link and closes the dialog. Otherwise the button passes the package
 * id to ProfileAccountRouter.openCompanyScreen.
 */
package ui.p24confirm;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import app.config.DeviceInfo;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.DialogP24AuthConfirmBinding;
import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog;
import ua.renlalix.cb.ui.auth.p24confirm.P24AuthConfirmViewModel;

public class P24AuthConfirmFragment extends InjectableBottomSheetDialog {

    public static final String TAG = P24AuthConfirmFragment.class.getCanonicalName() + ":tag";

    /**
     * Injected fields are package-private so the injector in this package can assign them
     * directly.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ProfileAccountRouter appNavigator;

    @Inject
    ThemeManager theme;

    @Inject
    SessionData settings;
    @Inject
    DeviceInfo deviceServices;

    private DialogP24AuthConfirmBinding binding;
    private P24AuthConfirmViewModel viewModel;

    /**
     * Picks one of two store-name strings from the device check; the result is inserted into the
     * prompt texts.
     */
    private String getMarketName() {
        return getString(deviceServices.isHuaweiDevice() ?
                R.string.huawei_app_gallery_market_name : R.string.google_play_store_market_name);
    }

    private void openP24App() {
        appNavigator.openCompanyScreen("ua.renlalix.ap24");
    }

    /**
     * GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
     */
    private void setProgressVisible(Boolean aBoolean) {
        if (aBoolean) {
            binding.progress.setVisibility(View.VISIBLE);
        } else {
            binding.progress.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the view-model event with the session id; the dialog closes once the link is
     * launched.
     */
    private void openP24Auth(String sessionId) {
        AppInstallChecker.openP24Auth(requireContext(), sessionId);
        dismiss();
    }

    private void onOpenAppClick(View view) {
        openP24App();
        dismiss();
    }

    /**
     * Re-checks at click time, because the app may have been installed or removed while the dialog
     * was open. Login goes ahead only when the app is installed and, with auto-login on, correctly
     * signed; with auto-login off even an unknown signature proceeds. Otherwise the UI is
     * refreshed to show why.
     */
    private void onConfirmClick(View view) {
        if (!AppInstallChecker.isP24AppNotInstalled(requireContext()) && (!settings.isAutoLoginEnabled() ||
                !AppInstallChecker.hasInvalidSignature(requireContext()))) {
            viewModel.loginAppP24();
        } else {
            updateButtonsState();
        }
    }

    /**
     * Arguments are an empty Bundle; nothing is passed in.
     */
    public static P24AuthConfirmFragment newInstance() {
        Bundle args = new Bundle();
        P24AuthConfirmFragment fragment = new P24AuthConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One action button serves both roles, so its text and listener are always swapped together.
     */
    private void showGoToButton() {
        binding.actionButton.setText(R.string.go_to);
        binding.actionButton.setOnClickListener(this::onOpenAppClick);
    }

    private void showConfirmButton() {
        binding.actionButton.setText(getString(R.string.confirm));
        binding.actionButton.setOnClickListener(this::onConfirmClick);
    }

    private void showInstallPrompt() {
        binding.messageText.setText(Html.fromHtml(getString(R.string.auth_confirm_not_installed_text, getMarketName())));
    }

    private void showNotInstalledPrompt() {
        binding.messageText.setText(Html.fromHtml(getString(R.string.auth_confirm_not_installed_text, getMarketName())));
    }

    private void showUnknownHashText() {
        binding.messageText.setText(Html.fromHtml(getString(R.string.auth_confirm_unknown_hash_text, getMarketName())));
    }

    /**
     * Three outcomes: not installed shows the not-installed text with Go to; installed with
     * auto-login on and an unknown signature shows the unknown-hash text with Go to; otherwise the
     * confirm text with Confirm. This is the same rule onConfirmClick applies.
     */
    private void updateButtonsState() {
        if (AppInstallChecker.isP24AppNotInstalled(requireContext())) {
            showNotInstalledPrompt();
            showGoToButton();
        } else if (settings.isAutoLoginEnabled() && AppInstallChecker.hasInvalidSignature(requireContext())) {
            showUnknownHashText();
            showGoToButton();
        } else {
            showInstallPrompt();
            showConfirmButton();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogP24AuthConfirmBinding.inflate(inflater, container, false);
        binding.setTm(theme);
        // Applies the theme binding now instead of on the next frame.
        binding.executePendingBindings();

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(P24AuthConfirmViewModel.class);

        // Observers use the view lifecycle, so they stop when the dialog's view is destroyed.
        viewModel.getProgress().observe(getViewLifecycleOwner(), this::setProgressVisible);
        viewModel.getOpenP24LiveEvent().observe(getViewLifecycleOwner(), this::openP24Auth);

        // Runs after the view model exists, so a Confirm click can reach it.
        updateButtonsState();

        return binding.getRoot();
    }

}

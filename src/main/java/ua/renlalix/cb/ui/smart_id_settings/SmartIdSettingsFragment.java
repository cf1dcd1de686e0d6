/*
 * Shows the Smart ID settings screen for one company and lets the user switch biometric unlock of
 * the Smart ID key on or off. The view model loads the user and builds a key alias, and publishes
 * RUNNING, SUCCESS or FAILED through LiveData; renderNetworkState switches the layout on each
 * state. The checkbox state comes from the encrypted password and IV stored under that alias in
 * smartIdKeyStore. SmartIdSignDialog reports back through a fragment result under
 * "req_code_smart_id_dialog", and on success the checkbox is refreshed.
 */
package ua.renlalix.cb.ui.smart_id_settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.navigation2.ProfileAccountRouter;

import app.config.CompanySession;
import app.config.SessionData;

import java.util.concurrent.TimeUnit;


import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.databinding.SmartIdSettingsFragmentBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;

import com.jakewharton.rxbinding3.view.RxView;

import kotlin.Unit;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SmartIdSettingsFragment extends BaseFragment {
    public static final String TAG = SmartIdSettingsFragment.class.getCanonicalName();
    /**
     * Prefixed with the class's canonical name so the key is unlikely to clash with other argument
     * keys; SmartIdSettingsModule reads it back with requireArguments().getBoolean, which yields
     * false if it was never put.
     */
    protected static final String STAMP_KEY = TAG + ":stamp";

    ThemeManager themeManager;

    ProfileAccountRouter backPressHandler;

    CompanySession companyHolder;

    SessionData smartIdKeyStore;

    ViewModelProvider.Factory viewModelFactory;

    private SmartIdSettingsViewModel viewModel;
    private SmartIdSettingsFragmentBinding binding;

    /**
     * Any Throwable, such as requireContext() throwing while the fragment is detached, is treated
     * as "no biometrics", so callers only ever get true when canAuthenticate() reports
     * BIOMETRIC_SUCCESS.
     */
    private boolean canUseBiometric() {
        try {
            BiometricManager biometricManager = BiometricManager.from(requireContext().getApplicationContext());
            return biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
        } catch (Throwable tr) {
            return false;
        }
    }

    private void onBackButtonClicked(View v) throws Exception {
        this.onAllowBackPressed();
    }

    private boolean isBiometricReady(Unit e) throws Exception {
        return canUseBiometric();
    }

    /**
     * Exactly one of scroll view, progress bar and error container is visible per status; SUCCESS
     * also refreshes the checkbox, because the view model sets the key alias just before posting
     * SUCCESS.
     */
    private void renderNetworkState(ViewState state) {
        switch (state.getStatus()) {
            case SUCCESS:
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.container.setVisibility(View.GONE);
                updateKeyCheckbox();
                break;
            case RUNNING:
                binding.scrollView.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
                break;
            case FAILED:
                binding.scrollView.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
                binding.errorView.setText(state.getMessage());
                break;
        }
    }

    private void onRetryClicked(Unit e) throws Exception {
        viewModel.sendRetryEvent();
    }

    /**
     * Result codes other than the two OK codes leave the company flag and the checkbox unchanged.
     */
    private void onSmartIdDialogResult(String requestKey, Bundle result) {
        int resultCode = result.getInt(SmartIdSignDialog.RESULT_CODE);

        if (resultCode == SmartIdSignDialog.RESULT_GENERATE_OK || resultCode == SmartIdSignDialog.RESULT_BIOMETRIC_ACTIVATE_OK) {
            // Drops any result still stored under this key, so it is not handled a second time.
            getParentFragmentManager().clearFragmentResult("req_code_smart_id_dialog");
            companyHolder.getCompany().setSmartIdKeyPresent(true);
            updateKeyCheckbox();
        }
    }

    /**
     * The entity is stored Serializable under CompanyEntity.TAG and the stamp flag under
     * STAMP_KEY, which the module turns into the view model's arguments.
     */
    public static SmartIdSettingsFragment newInstance(CompanyEntity companyEntity, boolean isStamp) {
        Bundle args = new Bundle();
        args.putSerializable(CompanyEntity.TAG, companyEntity);
        args.putBoolean(STAMP_KEY, isStamp);

        SmartIdSettingsFragment fragment = new SmartIdSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @deprecated Takes the legacy {@link Company} model.
     * @see SmartIdSettingsFragment#newInstance(CompanyEntity, boolean)
     */
    @Deprecated
    public static SmartIdSettingsFragment newInstanceLegacy(Company company, boolean isStamp) {
        Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        args.putBoolean(STAMP_KEY, isStamp);

        SmartIdSettingsFragment fragment = new SmartIdSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks the dialog to activate biometrics; companyHolder receives the view model's company
     * before the dialog is shown.
     */
    private void openSmartIdDialog() {
        companyHolder.setCompany(viewModel.getCompanyEntity());
        new SmartIdSignDialog.ArgsBuilder<>()
                .setRequestKey("req_code_smart_id_dialog")
                .setActivateBiometric(true)
                .setStamp(false)
                .build()
                .show(getParentFragmentManager(), SmartIdSignDialog.TAG);
    }

    /**
     * The isAdded() check keeps getParentFragmentManager() from throwing on a detached fragment,
     * and the tag lookup stops a second dialog from stacking on one already shown.
     */
    private void showSmartIdDialogIfAbsent() {
        if (isAdded()) {
            FragmentManager manager = getParentFragmentManager();
            Fragment dialog = manager.findFragmentByTag(SmartIdSignDialog.TAG);

            if (dialog == null) {
                companyHolder.setCompany(viewModel.getCompanyEntity());
                new SmartIdSignDialog.ArgsBuilder<>()
                        .setRequestKey("req_code_smart_id_dialog")
                        .setStamp(viewModel.isStamp())
                        .build()
                        .show(getParentFragmentManager(), SmartIdSignDialog.TAG);
            }
        }
    }

    /**
     * Example: biometrics available, IV and password both stored under the alias, company flag
     * true, so the box is enabled and checked; if either stored value is null the box is enabled
     * but unchecked.
     */
    private void updateKeyCheckbox() {
        if (canUseBiometric() && getArguments() != null) {
            boolean keyPair = (smartIdKeyStore.getEncryptedPasswordIv(viewModel.getKeyAlias()) != null
                    && smartIdKeyStore.getEncryptedPassword(viewModel.getKeyAlias()) != null);

            binding.item1.checkBox.setEnabled(true);
            binding.item1.checkBox.setChecked(keyPair && viewModel.getCompanyEntity().isSmartIdKeyPresent());
        } else {
            binding.item1.checkBox.setChecked(false);
            binding.item1.checkBox.setEnabled(false);
        }
    }

    /**
     * Navigation is left to backPressHandler; the method returns false.
     */
    @Override
    public boolean onAllowBackPressed() {
        backPressHandler.navigateBack();
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SmartIdSettingsViewModel.class);
        binding = SmartIdSettingsFragmentBinding.inflate(inflater, container, false);

        binding.setTm(themeManager);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        binding.titleView.setSubtitleTextColor(themeManager.getTheme().getSubtitleTextColor());
        binding.titleView.setSubtitle(viewModel.getCompanyEntity().getName());
        unsubscribeOnDestoyView(
                binding.titleView.getClickedObservable().subscribe(this::onBackButtonClicked)
        );

        // Taps on the second item within 200 ms of a handled tap are dropped: taps at 0 and 150 ms
        // give one call, and a tap at 250 ms passes the throttle but finds the dialog already
        // shown.
        unsubscribeOnDestoyView(
                RxView.clicks(binding.item2.getRoot())
                        .throttleFirst(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(w -> showSmartIdDialogIfAbsent())
        );

        // Clicks are ignored while biometrics are unavailable; a checked box is turned off locally
        // by clearing the stored password and IV, while an unchecked box is only turned on after
        // the dialog reports success.
        unsubscribeOnDestoyView(
                RxView.clicks(binding.item1.getRoot())
                        .filter(this::isBiometricReady)
                        .subscribe(w -> {
                            if (binding.item1.checkBox.isChecked()) {
                                smartIdKeyStore.setEncryptedPassword(viewModel.getKeyAlias(), null);
                                smartIdKeyStore.setEncryptedPasswordIv(viewModel.getKeyAlias(), null);
                                binding.item1.checkBox.setChecked(false);
                            } else {
                                openSmartIdDialog();
                            }
                        })
        );

        // The listener returns false, so it consumes no touch; the SuppressLint annotation covers
        // the lint warning this listener raises.
        binding.item1.checkBox.setOnTouchListener((v, event) -> false);

        // Observed with the view lifecycle, so states stop reaching a destroyed binding.
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::renderNetworkState);
        viewModel.init();

        unsubscribeOnDestoyView(RxView.clicks(binding.saveButton).subscribe(this::onRetryClicked));

        // Bound to the view lifecycle, so results are delivered only while the view is started and
        // the listener is dropped with the view.
        getParentFragmentManager().setFragmentResultListener(
                "req_code_smart_id_dialog",
                this.getViewLifecycleOwner(),
                this::onSmartIdDialogResult
        );

        return binding.getRoot();
    }
}

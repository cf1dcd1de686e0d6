/*
 * Shows two switch rows, the left one for biometric sign-in and the right one for session renewal,
 * and connects them to SecuritySettingsViewModel. Taps and switch changes travel through RxBinding
 * subscriptions into the view model, while the biometric LiveData drives the left row back, so a
 * programmatic setChecked also passes through onBiometricToggled. Turning renewal on first asks
 * for confirmation in a MessageDialogFragment, and its answer comes back through onActivityResult
 * with request code 0. The injected fields must be set before onCreateView, which builds the view
 * model from viewModelFactory and binds tm.
 */
package ua.renlalix.cb.ui.security_settings;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.config.CompanySession;
import app.config.SessionData;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.SecuritySettingsBinding;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;

import kotlin.Unit;

public class SecuritySettingsFragment extends BaseFragment {

    public static final String CANONICAL_NAME = SecuritySettingsFragment.class.getCanonicalName();
    private SecuritySettingsBinding binding;
    private SecuritySettingsViewModel viewModel;

    CompanySession companySession;

    SessionData config;

    ProfileAccountRouter router;

    SmartIdResources eventPipelines;
    ViewModelProvider.Factory viewModelFactory;
    ThemeManager tm;

    /**
     * Shows the confirmation only while the fragment is attached, and skips it when a dialog with
     * the same tag is already in the parent manager, so repeated toggles don't stack dialogs.
     */
    private void showRenewalConfirmDialog() {
        if (isAdded()) {
            FragmentManager fm = getParentFragmentManager();
            String tag = MessageDialogFragment.TAG;
            if (fm.findFragmentByTag(tag) == null) {
                MessageDialogFragment dialog = new MessageDialogFragment.MessageDialogBuilder(getString(R.string.session_renewal_confirm_text))
                        .setConfirmButton(getString(R.string.yes))
                        .setCancelButton(getString(R.string.cancel))
                        .build();
                // Request code 0 is the value onActivityResult checks before it enables or cancels
                // renewal.
                dialog.setTargetFragment(this, 0);
                dialog.show(getParentFragmentManager(), tag);
            }
        }
    }

    private void onCloseClicked(View view) throws Exception {
        onAllowBackPressed();
    }

    /**
     * Setting the switch here emits through checkedChanges whenever the checked state actually
     * changes, so onBiometricToggled runs again and calls the view model, whose guards decide
     * whether anything is done.
     */
    private void updateBiometricStatus(SecuritySettingsViewModel.BiometricStatus status) {
        if (status == SecuritySettingsViewModel.BiometricStatus.NOT_ALLOW) {
            binding.leftButton.getRoot().setVisibility(View.GONE);
        } else if (status == SecuritySettingsViewModel.BiometricStatus.ENABLE) {
            binding.leftButton.getRoot().setVisibility(View.VISIBLE);
            binding.leftButton.switchView.setChecked(true);
        } else if (status == SecuritySettingsViewModel.BiometricStatus.DISABLE) {
            binding.leftButton.getRoot().setVisibility(View.VISIBLE);
            binding.leftButton.switchView.setChecked(false);
        }
    }

    private void onBiometricToggled(Boolean enabled) throws Exception {
        if (enabled) {
            viewModel.enableBiometricAuthentication();
        } else {
            viewModel.disableBiometricAuthentication();
        }
    }

    /**
     * A tap anywhere on the row flips the switch, and that switch change then reaches
     * onRenewalToggled.
     */
    private void onRenewalRowClicked(Unit event) throws Exception {
        binding.rightButton.switchView.toggle();
    }

    /**
     * Turning renewal on only opens the confirmation dialog; renewal is enabled later, in
     * onActivityResult.
     */
    private void onRenewalToggled(Boolean enabled) throws Exception {
        if (enabled) {
            showRenewalConfirmDialog();
        } else {
            viewModel.disableRenewalSession();
        }
    }

    public static SecuritySettingsFragment newInstance() {
        Bundle bundle = new Bundle();
        SecuritySettingsFragment fragment = new SecuritySettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than RESULT_OK, including a dismissed dialog, is treated as a
        // refusal.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.enableRenewalSession();
            } else {
                viewModel.cancelEnableRenewalSession();
            }
        }
    }

    @Override
    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_security_settings, container, false);
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(SecuritySettingsViewModel.class);
        binding.setTm(tm);
        binding.setSecuritySettingsViewModel(viewModel);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        // Fresh ids keep the switches in the two rows from sharing one id.
        binding.leftButton.switchView.setId(View.generateViewId());
        binding.rightButton.switchView.setId(View.generateViewId());

        unsubscribeOnDestoyView(binding.titleView.getClickedObservable()
                .subscribe(this::onCloseClicked));
        // A tap on the biometric row flips its switch, and the change then goes through
        // onBiometricToggled.
        unsubscribeOnDestoyView(RxView.clicks(binding.leftButton.getRoot())
                .subscribe(e -> binding.leftButton.switchView.toggle()));
        viewModel.getBiometricStatus().observe(getViewLifecycleOwner(),
                this::updateBiometricStatus);
        // skipInitialValue drops the value emitted on subscribe, so wiring up the switch does not
        // itself enable or disable biometrics.
        unsubscribeOnDestoyView(RxCompoundButton.checkedChanges(binding.leftButton.switchView)
                .skipInitialValue()
                .subscribe(this::onBiometricToggled));

        // The renewal row follows the same pattern: a row tap toggles the switch, and only the
        // switch change acts on the view model.
        unsubscribeOnDestoyView(RxView.clicks(binding.rightButton.getRoot())
                        .subscribe(this::onRenewalRowClicked));
        unsubscribeOnDestoyView(RxCompoundButton.checkedChanges(binding.rightButton.switchView)
                        .skipInitialValue()
                        .subscribe(this::onRenewalToggled));

        // Called after the observer and all subscriptions are set up, so the values posted from
        // here on reach views that are already wired.
        viewModel.init();

        return binding.getRoot();
    }
}

/*
 * Shows session, device and company values in text inputs and two switches, and on save writes the
 * inputs back through the injected session objects. The switches' starting states are captured
 * once in onCreate and compared on save: a changed first switch stores its new state and replaces
 * the navigation stack with the auth screen, while any other case just goes back. viewModel must
 * be injected before onCreate, the remaining dependencies before onCreateView.
 */
package fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.config.CompanySession;
import app.config.DeviceInfo;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;
import com.jakewharton.rxbinding3.view.RxView;
import app.screens3.AuthScreen;
import theme.ThemeManager;

import java.util.Objects;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.DevSettingsBinding;

public class SettingsFragment extends BaseFragment {

    DevSettingsBinding binding;
    /**
     * Starting states of the two switches, read in onCreate so they stay fixed across view
     * recreation and serve as the baseline on save.
     */
    boolean initialSmsChecked;
    boolean initialOtherChecked;

    SessionData viewModel;
    DeviceInfo settingsInfo;
    ProfileAccountRouter eventBus;
    CompanySession textModel;
    ThemeManager tm;

    public SettingsFragment() {
    }

    /**
     * Declared to throw so it fits the Rx consumer used for the title clicks.
     */
    private void onBackClicked(View view) throws Exception {
        requireActivity().onBackPressed();
    }

    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void saveTextValue() {
        textModel.setCompanyId(Objects.requireNonNull(binding.hostInput.getText()).toString());
    }

    private void saveSecondText() {
        viewModel.setInstallerPackageName(Objects.requireNonNull(binding.urlInput.getText()).toString());
    }

    private void saveCheckbox() {
        viewModel.setSkipCompanyInit(binding.secondSwitch.switchView.isChecked());
    }

    /**
     * Input is trimmed and parsed; anything unparsable becomes 0, so " 12 " saves 12 while an
     * empty field, "abc" or a number beyond int range saves 0.
     */
    private void saveNumber() {
        int secretKey;
        try {
            secretKey = Integer.parseInt(Objects.requireNonNull(binding.tokenInput.getText()).toString().trim());
        } catch (NumberFormatException e) {
            secretKey = 0;
        }

        viewModel.setSignCounter(secretKey);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialSmsChecked = viewModel.isTestServer();
        initialOtherChecked = viewModel.isAutoLoginEnabled();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DevSettingsBinding.inflate(inflater, container, false);
        binding.setTm(tm);
        binding.executePendingBindings();

        // portInput shows and saves the Flutter proxy, tokenInput the sign counter.
        binding.portInput.setText(viewModel.getFlutterProxy());
        binding.tokenInput.setText(String.valueOf(viewModel.getSignCounter()));
        binding.urlInput.setText(settingsInfo.getDeviceName());
        binding.hostInput.setText(textModel.getCompanyName());

        unsubscribeOnDestoyView(binding.titleView.getClickedObservable()
                .subscribe(this::onBackClicked));

        binding.firstSwitch.switchView.setChecked(initialSmsChecked);

        // Clicks anywhere on the row toggle the switch, so the whole row acts as its hit area.
        unsubscribeOnDestoyView(RxView.clicks(binding.firstSwitch.getRoot())
                .subscribe(e -> binding.firstSwitch.switchView.toggle()));

        binding.secondSwitch.switchView.setChecked(initialOtherChecked);

        unsubscribeOnDestoyView(RxView.clicks(binding.secondSwitch.getRoot())
                .subscribe(e -> binding.secondSwitch.switchView.toggle()));

        unsubscribeOnDestoyView(RxView.clicks(binding.saveButton).subscribe(e -> {
            viewModel.setFlutterProxy(Objects.requireNonNull(binding.portInput.getText()).toString().trim());
            saveNumber();
            saveSecondText();
            saveCheckbox();
            saveTextValue();
            // Only a change of the first switch leads to the auth screen; a change of the second
            // alone is saved and the screen simply closes.
            if (initialSmsChecked != binding.firstSwitch.switchView.isChecked()) {
                viewModel.setAgreed(binding.firstSwitch.switchView.isChecked());
                eventBus.replaceCommands(new AuthScreen());
            } else {
                requireActivity().onBackPressed();
            }
        }));

        return binding.getRoot();
    }
}

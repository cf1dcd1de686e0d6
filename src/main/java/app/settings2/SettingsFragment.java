/*
 * Builds the settings screen. It inflates the layout, binds it to a SettingsViewModel and decides,
 * from session state and the current company, which rows show and what each tap opens through the
 * router. Most row taps pass a 200 ms debounce on the main thread before navigating, but the Smart
 * ID, stamp and common settings rows subscribe without one. An exit tap exits at once when
 * offline; otherwise it shows a confirm dialog whose answer returns through the result listener
 * registered in onCreate. newInstance parks a Flutter MethodChannel.Result in a static slot, and
 * onAllowBackPressed answers it once with the company's Smart ID key status.
 */
package app.settings2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.SessionClient;
import app.bridge.SmartIdKeyStatus;
import app.config.CompanySession;
import app.config.SessionData;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.screens3.InterfaceSettingsScreen;
import app.screens3.NotificationSettingsScreen;
import app.screens3.ProfileScreen;
import app.screens3.SecuritySettingsScreen;
import theme.ThemeManager;

import fragments.settings.SettingsScreen;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.KeyType;
import ua.renlalix.cb.databinding.SettingsBinding;
import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.settings.SettingsViewModel;
import ua.renlalix.cb.ui.smart_id_settings.SmartIdSettingsFragmentScreen;
import ua.renlalix.cb.ui.tariff_plan.TariffPlanScreen;
import ua.renlalix.cb.utils.rest.models.Company;

import kotlin.Unit;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SettingsFragment extends BaseFragment {
    public static final String CLASS_NAME = SettingsFragment.class.getCanonicalName();
    /**
     * The exit dialog and the result listener in onCreate both use this key, so the answer reaches
     * the listener only while they match.
     */
    private static final String CONFIRM_EXIT_KEY = CLASS_NAME + ":key_confirm_exit";
    /**
     * Static, so every instance of this fragment shares it, and each newInstance call replaces any
     * result not yet answered.
     */
    private static final AtomicReference<MethodChannel.Result> pendingResult = new AtomicReference<>();

    @Inject
    ThemeManager themeManager;
    @Inject
    ProfileAccountRouter router;
    @Inject
    SmartIdResources smartIdResources;
    @Inject
    UserSession userSession;
    @Inject
    CompanySession companySession;
    @Inject
    SessionData sessionData;
    @Inject
    SessionClient analytics;
    @Inject
    ModuleChannelBridge flutterModule;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Assigned in onCreateView. The exit handlers and onAllowBackPressed read it, so they rely on
     * the view having been created first.
     */
    private SettingsViewModel settingsViewModel;

    /**
     * The Unit argument is the RxView click event and is unused. It lets the method serve as a
     * subscriber reference.
     */
    private void openCommonSettings(Unit click) throws Exception {
        router.executeCommand(new SettingsScreen());
    }

    private void openSecuritySettings(Unit click) throws Exception {
        router.executeCommand(new SecuritySettingsScreen());
    }

    private void openLanguageSettings(Unit click) throws Exception {
        router.executeCommand(new ProfileScreen());
    }

    /**
     * Restricted companies get an explanatory message instead of the tariff screen. Unrestricted
     * ones are tracked in analytics and then navigated.
     */
    private void onTariffClick(Company company, Unit click) throws Exception {
        if (company.isCustomerRestrict()) {
            if (company.isCustomerRestrictTypeA() || company.isCustomerRestrictTypeB()) {
                // Restriction types A and B pass the business-relations refusal link as the last
                // argument; type C passes the law text link instead.
                router.showMessageDetails(getString(R.string.dear_client),
                        getString(R.string.company_restrict_type_b_simple),
                        getString(R.string.fea_extend_session_button_text), getString(R.string.close), sessionData.getBusinessRelationsRefusalUrl());
            } else if (company.isCustomerRestrictTypeC()) {
                router.showMessageDetails(getString(R.string.dear_client),
                        getString(R.string.company_restrict_type_c_simple),
                        getString(R.string.fea_extend_session_button_text), getString(R.string.close), sessionData.getLawTextUrl());
            }
        } else {
            analytics.trackEvent("Tariff", "EnterTariff");
            router.executeCommand(new TariffPlanScreen(company));
        }
    }

    private void onExitClick(Unit click) throws Exception {
        // Offline sessions exit without a confirmation dialog.
        if (sessionData.isOffline()) {
            settingsViewModel.exit();
        } else {
            // The tag lookup stops a second dialog from stacking on a repeated tap, and isAdded
            // keeps the child fragment manager from being used after detach.
            if (isAdded() && getChildFragmentManager().findFragmentByTag("dlg_confirm_exit_tag") == null) {
                new MessageDialogFragment.MessageDialogBuilder()
                        .setRequestKey(CONFIRM_EXIT_KEY)
                        .setHeader(getString(R.string.app_exit_confirm_text))
                        .setConfirmButton(getString(R.string.yes))
                        .setCancelButton(getString(R.string.no))
                        .build()
                        .show(getChildFragmentManager(), "dlg_confirm_exit_tag");
            }
        }
    }

    private void onSmartIdClick(Unit click) throws Exception {
        openSmartIdSettings(KeyType.SMART_ID);
    }

    private void onSmartIdStampClick(Unit click) throws Exception {
        openSmartIdSettings(KeyType.SMART_ID_STAMP);
    }

    private void openSmartIdSettings(KeyType keyType) {
        // The boolean is true only for SMART_ID_STAMP, so the same screen opens in stamp mode or
        // in plain Smart ID mode.
        router.executeCommand(
                new SmartIdSettingsFragmentScreen(
                        flutterModule.getCompanyEntity(),
                        keyType == KeyType.SMART_ID_STAMP));
    }

    public static SettingsFragment newInstance(boolean showSmartIdIfPresent, MethodChannel.Result result) {
        Bundle args = new Bundle();

        // Read later by the notifications row and passed to NotificationSettingsScreen.
        args.putBoolean("key_present_fop", showSmartIdIfPresent);

        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);

        // Any earlier pending result is overwritten here, and this class never answers it
        // afterwards.
        pendingResult.set(result);

        return fragment;
    }

    @Override
    public boolean onAllowBackPressed() {
        // getAndSet clears the result so it is answered only once; with no company loaded it is
        // answered with null.
        MethodChannel.Result methodResult = pendingResult.getAndSet(null);
        if (methodResult != null) {
            final CompanyEntity company = settingsViewModel.getCompany();
            if (company != null) {
                methodResult.success(new SmartIdKeyStatus(company.isSmartIdKeyPresent()).toResult());
            } else {
                methodResult.success(null);
            }
        }

        // After the Flutter side is answered, the back press decision comes from the view model.
        return settingsViewModel.onAllowBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog posts its answer under CONFIRM_EXIT_KEY to the child fragment manager, and
        // this listener, tied to the fragment's lifecycle, receives it.
        getChildFragmentManager().setFragmentResultListener(CONFIRM_EXIT_KEY, this, (requestKey, result) -> {
            final int resultCode = result.getInt(MessageDialogFragment.RESULT_KEY);
            // Result code 0 leads to exit; any other code leaves the session as it is.
            if (resultCode == 0) {
                settingsViewModel.exit();
            }
        });


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);

        // Scoped to this fragment, so a recreated view reuses the same view model instance.
        settingsViewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel.class);

        binding.setTm(themeManager);
        binding.setSettingsModel(settingsViewModel);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        // Tapping the title runs the same Flutter answer as a back press, and its boolean return
        // is ignored.
        unsubscribeOnDestoyView(binding.titleView.getClickedObservable().subscribe(c -> onAllowBackPressed()));

        unsubscribeOnDestoyView(RxView.clicks(binding.itemSecond.getRoot())
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(c -> router.executeCommand(new InterfaceSettingsScreen())));

        // Offline sessions hide the notifications, security and language rows, so none of their
        // click handlers are subscribed.
        if (sessionData.isOffline()) {
            binding.itemFourth.getRoot().setVisibility(View.GONE);
            binding.itemSixth.getRoot().setVisibility(View.GONE);
            binding.itemFifth.getRoot().setVisibility(View.GONE);
        } else {
            // The notifications row needs a current company; without one it is hidden.
            if (flutterModule.getCurrentCompany() == null) {
                binding.itemFourth.getRoot().setVisibility(View.GONE);
            } else {
                unsubscribeOnDestoyView(RxView.clicks(binding.itemFourth.getRoot())
                        .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(c -> router.executeCommand(new NotificationSettingsScreen(requireArguments().getBoolean("key_present_fop"))))
                );
            }

            unsubscribeOnDestoyView(RxView.clicks(binding.itemSixth.getRoot())
                    .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(this::openSecuritySettings));

            unsubscribeOnDestoyView(RxView.clicks(binding.itemFifth.getRoot())
                    .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(this::openLanguageSettings));
        }

        // Read once and captured by the tariff click lambda, so a later change of company does not
        // reach that handler.
        final Company company = flutterModule.getCurrentCompany();
        if (company == null || company.isCustomerRestrict()) {
            binding.itemNinth.getRoot().setVisibility(View.GONE);
        } else {
            unsubscribeOnDestoyView(RxView.clicks(binding.itemNinth.getRoot())
                    .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(c -> onTariffClick(company, c)));
        }

        unsubscribeOnDestoyView(RxView.clicks(binding.itemThird.getRoot())
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onExitClick));

        // True means the Smart ID rows are hidden: no company, any restriction type, or a trusted
        // non-notarized signer without key signature access.
        boolean hideSmartIdKey = company == null
                || company.getTypeRestriction() != null
                || (company.getSignScheme().getRole() == Role.TRUSTED_NOT_NOTARIZED
                && !company.isAccessAllow_179(AccessAttr.KEY_SIGNATURE));
        // Example: an online session with an unrestricted company whose role is not
        // TRUSTED_NOT_NOTARIZED shows the Smart ID row. The stamp row additionally needs a
        // registered session.
        if (sessionData.isOffline() || hideSmartIdKey) {
            binding.itemSeventh
                    .getRoot()
                    .setVisibility(View.GONE);
            binding.itemEighth
                    .getRoot()
                    .setVisibility(View.GONE);
        } else {
            unsubscribeOnDestoyView(RxView.clicks(binding.itemSeventh.getRoot())
                    .subscribe(this::onSmartIdClick));

            if (sessionData.isRegistered()) {
                unsubscribeOnDestoyView(RxView.clicks(binding.itemEighth.getRoot())
                        .subscribe(this::onSmartIdStampClick));
            } else {
                binding.itemEighth.getRoot().setVisibility(View.GONE);
            }
        }

        // The common settings row appears only for a saved session.
        if (sessionData.isSaved()) {
            unsubscribeOnDestoyView(RxView.clicks(binding.itemFirst.getRoot())
                    .subscribe(this::openCommonSettings));
        } else {
            binding.itemFirst.getRoot().setVisibility(View.GONE);
        }

        return binding.getRoot();
    }


}

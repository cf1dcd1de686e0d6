/*
 * Settings screen for the app language and colour theme. onCreateView wires row clicks to
 * single-choice dialogs, and the picks come back through result listeners that onCreate registers
 * on the child fragment manager. A language pick is stored through the view model, and the
 * fragment then reacts to the session's language-change stream. A theme pick is applied at once.
 * In both cases the activity is recreated and the account screen is reopened. Both dialogs use one
 * tag, so at most one is open at a time.
 */
package ua.renlalix.cb.ui.interface_settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;

import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import theme.ThemeColors;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.FragmentInterfaceSettingsBinding;
import ua.renlalix.cb.presentation.ui.payments.tabs.PaymentsTabScreen;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import kotlin.Unit;

public class InterfaceSettingsFragment extends BaseFragment {

    /**
     * Prefixing with the canonical class name keeps these keys distinct from other request keys.
     * Each dialog is created with its key, and the listener for that key handles its result.
     */
    private static final String languageRequestKey = InterfaceSettingsFragment.class.getCanonicalName() + ":key_select_language";
    private static final String themeRequestKey = InterfaceSettingsFragment.class.getCanonicalName() + ":key_select_theme";

    @Inject
    ThemeManager themeManager;
    @Inject
    ProfileAccountRouter router;
    @Inject
    SessionData config;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ResourceProvider languageApplier;
    @Inject
    ModuleChannelBridge flutterModule;

    private FragmentInterfaceSettingsBinding binding;
    private InterfaceSettingsViewModel viewModel;

    public InterfaceSettingsFragment() {
    }

    /**
     * The selected item's value is the language code set in showLanguageDialog, and a null result
     * is ignored. Nothing reloads here; the reload happens when getAppLanguageChanges emits the
     * new value.
     */
    private void onLanguageResult(String requestKey, Bundle bundle) {
        StringItem result = (StringItem) bundle.getSerializable(SelectDialog.RESULT_KEY);
        if (result == null) return;
        viewModel.setLanguage(result.value());
    }

    private void onThemeResult(String requestKey, Bundle bundle) {
        SelectItem selectItem = (SelectItem) bundle.getSerializable(SelectDialog.RESULT_KEY);
        if (selectItem == null) return;

        // showThemeDialog stores each theme's name resource id as the item value, and
        // getThemeByNameRes maps that id back to the theme.
        int id = (Integer) selectItem.value();

        ThemeColors themeColors = themeManager.getThemeByNameRes(id);

        viewModel.setTheme(themeColors);
        flutterModule.changeTheme(themeColors);
        // Recreating the activity rebuilds its views under the chosen theme, and the router then
        // reopens the account screen.
        requireActivity().recreate();

        router.openNewAccount();
    }

    public static InterfaceSettingsFragment newInstance() {
        Bundle args = new Bundle();

        InterfaceSettingsFragment fragment = new InterfaceSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onBackClicked(View unused) {
        onAllowBackPressed();
    }
    private void onPaymentsClicked(Unit it) { router.executeCommand(new PaymentsTabScreen());}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listeners are registered in onCreate, before any view exists, with this fragment as
        // lifecycle owner. A dialog result is therefore delivered even across view recreation.
        getChildFragmentManager().setFragmentResultListener(languageRequestKey, this, this::onLanguageResult);
        getChildFragmentManager().setFragmentResultListener(themeRequestKey, this, this::onThemeResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_interface_settings, container, false);
        // The view model is scoped to this fragment, so it outlives a recreated view for as long
        // as the fragment lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(InterfaceSettingsViewModel.class);

        binding.setTm(themeManager);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        unsubscribeOnDestoyView(binding.titleView.getClickedObservable().subscribe(this::onBackClicked));

        // The themeItem row opens the language dialog, and the layoutItem row opens the theme
        // dialog.
        unsubscribeOnDestoyView(RxView.clicks(binding.themeItem.getRoot()).subscribe(unused -> showLanguageDialog()));

        unsubscribeOnDestoyView(RxView.clicks(binding.layoutItem.getRoot()).subscribe(unused -> showThemeDialog()));

        // Tapping anywhere on the font row toggles its switch. The checked-change stream skips its
        // initial value, so only later changes are delivered.
        unsubscribeOnDestoyView(RxView.clicks(binding.fontItem.getRoot()).subscribe(unused -> binding.fontItem.switchView.toggle()));

        unsubscribeOnDestoyView(RxCompoundButton.checkedChanges(binding.fontItem.switchView).skipInitialValue().subscribe(InterfaceSettingsFragment::onSwitchChanged));

        // Handles every language change, including those made through setLanguage. It updates
        // application resources, tells the Flutter module, recreates the activity and reopens the
        // account screen. The null check skips this work while the fragment has no activity.
        unsubscribeOnDestoyView(config.getAppLanguageChanges().subscribe(i -> {
                    if (getActivity() != null) {
                        languageApplier.updateContext(getActivity().getApplicationContext());
                       flutterModule.changeLanguage();
                        requireActivity().recreate();
                        router.openNewAccount();
                    }
                }
        ));

        // The languageItem row opens payments only when the bridge has a company entity that is
        // not customer-restricted. Otherwise the row is hidden and gets no click handler.
        if (flutterModule.getCompanyEntity() != null && !flutterModule.getCompanyEntity().isCustomerRestrict()) {
            unsubscribeOnDestoyView(RxView.clicks(binding.languageItem.getRoot()).subscribe(this::onPaymentsClicked));
        } else {
            binding.languageItem.getRoot().setVisibility(View.GONE);
        }

        viewModel.init();

        return binding.getRoot();

    }

    private static void onSwitchChanged(Boolean isChecked) throws Exception {

    }

    /**
     * Returns early when the fragment is detached, or when a dialog with the shared tag is already
     * showing, so repeated taps do not stack dialogs.
     */
    private void showLanguageDialog() {
        if (!isAdded()) return;
        if (getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) != null)
            return;

        // The choices appear in this fixed order. An item is checked when its code equals the
        // stored language; for example, a stored "en" checks only the second item.
        List<String> languages = Arrays.asList("uk", "en");
        ArrayList<SelectItem<String>> items = new ArrayList<>();
        for (String language : languages) {
            // Throws if getAppLanguage() returns null.
            boolean isChecked = config.getAppLanguage().equals(language);
            // A code with no case here adds no item, so a new language needs both a list entry and
            // a case.
            switch (language) {
                case "en":
                    items.add(new StringItem(R.string.lang_en, R.drawable.ic_flag_gbp, isChecked, language));
                    break;
                case "uk":
                    items.add(new StringItem(R.string.lang_ua, R.drawable.ic_flag_ukr, isChecked, language ));
                    break;
            }
        }

        SelectDialog.newInstanceWithoutEmptyText(languageRequestKey, requireContext().getString(R.string.choose_language), items).show(getChildFragmentManager(), SelectDialog.TAG );
    }

    private void showThemeDialog() {
        if (!isAdded()) return;
        if (getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) != null)
            return;

        ArrayList<SelectItem<Integer>> items = new ArrayList<>();
        // Each theme whose name resource matches a branch below becomes one item, checked when its
        // id equals the current theme's id. The item's label and value are both the name resource
        // id, which onThemeResult passes back to getThemeByNameRes.
        for (ThemeColors themeColors : themeManager.getThemes()) {
            boolean isChecked = themeManager.getCurrentTheme().getId() == themeColors.getId();

            int id = themeColors.getNameRes();
            if (id == R.string.theme_default_name) {
                items.add(new SelectItem<>(id, R.drawable.ic_theme_light, isChecked, id));
            } else if (id == R.string.theme_dark_blue_name) {
                items.add(new SelectItem<>(id, R.drawable.ic_theme_dark_blue, isChecked, id));
            } else if (id == R.string.theme_dark_green_name) {
                items.add(new SelectItem<>(id, R.drawable.ic_theme_dark_green, isChecked, id));
            } else if (id == R.string.theme_light_green_name) {
                items.add(new SelectItem<>(id, R.drawable.ic_theme_light_green, isChecked, id));
            }
        }

        SelectDialog.newInstanceWithoutEmptyText(themeRequestKey, requireContext().getString(R.string.choose_color_scheme), items).show(getChildFragmentManager(), SelectDialog.TAG );
    }

    @Override
    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }
}

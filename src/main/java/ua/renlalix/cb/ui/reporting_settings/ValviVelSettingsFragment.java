/*
 * Hosts a WebView for reporting settings whose URL comes from ValviVelSettingsViewModel. The view
 * model's progress state drives the layout; on SUCCESS the page loads, and the page's state stream
 * and later network connectivity decide when the web view or an error panel is shown. JavaScript
 * in the page talks back through a WebJsBridge: links open in an external viewer, a date request
 * opens a period picker whose choice is pushed back as script, and an action starts the tax-update
 * flow. That flow runs from a confirm dialog, through the view model fetching sign data, to a
 * SmartID dialog whose approval navigates back. Child fragment result listeners keyed by dialog
 * tags carry each dialog's answer back here.
 */
package ua.renlalix.cb.ui.reporting_settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import errors.ConnectionException;

import app.labels.AmountLabels;

import app.smartid.eotax.SmartIdEoTaxUpdateDialog;

import app.util.Maybe;

import app.navigation2.ProfileAccountRouter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.ValviVelDocumentTaxUpdateSign;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.FragmentValviVelSettingsBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;

import app.livedata.ConnectivityLiveData;

import app.webbridge.ErrorWebViewClient;
import app.webbridge.WebJsBridge;

import io.reactivex.android.schedulers.AndroidSchedulers;

import smartid.SmartIdHelper;

public class ValviVelSettingsFragment extends BaseFragment {

    /**
     * Package-private so the members injector can assign them; they must be set before
     * onCreateView, which uses viewModelFactory and themeManager straight away.
     */
    ViewModelProvider.Factory viewModelFactory;
    ProfileAccountRouter router;
    AmountLabels errorMessageProvider;
    SmartIdHelper qrCodeEncoder;
    ThemeManager themeManager;

    private ValviVelSettingsViewModel viewModel;
    private FragmentValviVelSettingsBinding binding;
    /**
     * Created once per view; onProgressChanged removes its observers so each new load starts
     * without an older connectivity watcher.
     */
    private ConnectivityLiveData connectivityObserver;

    public static ValviVelSettingsFragment newInstance() {
        Bundle args = new Bundle();
        ValviVelSettingsFragment fragment = new ValviVelSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ValviVelSettingsViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_el_reporting_settings, container, false);
        binding.setTm(themeManager);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        // The bridge is set up before the first load is requested, so the page can reach it from
        // its first script.
        connectivityObserver = new ConnectivityLiveData(ContextCompat.getSystemService(requireContext(), ConnectivityManager.class));

        unsubscribeOnDestoyView(
                binding.titleView.getClickedObservable().subscribe(this::onBackClicked)
        );
        setupJsBridge();

        // The view model's onInit subscribes to retryPublisher, so the sendRetryEvent right after
        // it starts the first URL load.
        viewModel.init();
        viewModel.sendRetryEvent();
        viewModel.getProgress().observe(getViewLifecycleOwner(), this::onProgressChanged);
        // The save button requests the URL again, which runs the whole progress cycle and reloads
        // the page.
        unsubscribeOnDestoyView(
                com.jakewharton.rxbinding3.view.RxView.clicks(binding.saveButton)
                        .subscribe(ignored -> viewModel.sendRetryEvent())
        );
        viewModel.getShowUpdateTaxDataSmartIDDialogEvent().observe(getViewLifecycleOwner(), this::showSmartIdDialog);
        viewModel.getTaxSignDataNetworkState().observe(getViewLifecycleOwner(), this::onTaxSignDataStateChanged);

        // Receives the period picker's result; the tax-update dialog listener is added in
        // onViewCreated.
        getChildFragmentManager().setFragmentResultListener(PeriodPickerDialog.TAG, this, this::onPeriodSelected);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getChildFragmentManager().setFragmentResultListener(TAX_UPDATE_DIALOG_TAG, this, this::onTaxUpdateDialogResult);
    }

    private void onBackClicked(View view) throws Exception {
        viewModel.onAllowBackPressed();
    }

    /**
     * RUNNING and SUCCESS both show only the progress layout; SUCCESS also starts the page load,
     * and the web view is revealed later by the page stream. On FAILED a ConnectionException shows
     * the toolbar include, while any other error shows the error panel with the state's message.
     */
    private void onProgressChanged(ViewState state) {
        connectivityObserver.removeObservers(getViewLifecycleOwner());
        switch (state.getStatus()) {
            case RUNNING:
                binding.progressLayout.setVisibility(View.VISIBLE);
                binding.reportWebView.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.toolbarInclude.getRoot().setVisibility(View.GONE);
                break;
            case SUCCESS:
                binding.progressLayout.setVisibility(View.VISIBLE);
                binding.reportWebView.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.toolbarInclude.getRoot().setVisibility(View.GONE);
                loadWebPage(viewModel.getUrl());
                break;
            case FAILED:
                binding.progressLayout.setVisibility(View.GONE);
                binding.reportWebView.setVisibility(View.GONE);
                if (state.getThrowable() instanceof ConnectionException) {
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.toolbarInclude.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.errorView.setText(state.getMessage());
                    binding.toolbarInclude.getRoot().setVisibility(View.GONE);
                }
        }
    }

    /**
     * Only toggles the progress layout while sign data loads; the error text itself is shown by
     * the view model through the router.
     */
    private void onTaxSignDataStateChanged(ViewState state) {
        switch (state.getStatus()) {
            case RUNNING:
                binding.progressLayout.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
            case FAILED:
                binding.progressLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A missing period leaves date null, and formatDateScript receives that null as-is; the
     * script's return value is ignored through the null callback.
     */
    private void onPeriodSelected(String requestKey, Bundle result) {
        PeriodEntity period = (PeriodEntity) result.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
        Date date = null;
        if (period != null) {
            date = period.getStart();
        }
        String script = WebJsBridge.formatDateScript(date);
        binding.reportWebView.evaluateJavascript(script, null);
    }

    private void onTaxUpdateDialogResult(final String requestKey, final Bundle result) {
        // The default is 1, so a result without a code counts as not confirmed; only 0 starts
        // loading the sign data.
        int resultCode = result.getInt(MessageDialogFragment.RESULT_KEY, 1);
        if (resultCode == 0) {
            viewModel.loadTaxUpdateSignData();
        }
    }

    /**
     * An empty Maybe, or any exception from parsing the URI or starting the activity, such as no
     * app able to view it, ends in the same generic warning.
     */
    private void openUrl(Maybe url) throws Exception {
        boolean shown = false;
        if (url.isPresent()) {
            try {
                Uri uri = Uri.parse((String) url.get());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                shown = true;
            } catch (Exception e) {
                shown = false;
            }
        }
        if (!shown) {
            router.showWarning(getString(R.string.unexpected_error_message));
        }
    }

    /**
     * Only START_UPLOAD_SETTINGS_FROM_TAX is handled; any other bridge action is ignored.
     */
    private void onJsBridgeAction(WebJsBridge.BridgeAction action) throws Exception {
        if (action == WebJsBridge.BridgeAction.START_UPLOAD_SETTINGS_FROM_TAX) {
            showTaxUpdateDialog();
        }
    }

    private void onSmartIdResult(final String key, final Bundle bundle) {
        // Only RESULT_APPROVE_OK closes the SmartID dialog and leaves the screen; other codes leave
        // everything as it is.
        if (bundle.getInt(SmartIdSignDialog.RESULT_CODE) == SmartIdSignDialog.RESULT_APPROVE_OK) {
            // The listener is removed before leaving, so a later result under the SmartID tag no
            // longer reaches this fragment.
            getChildFragmentManager().clearFragmentResultListener(SmartIdEoTaxUpdateDialog.TAG);
            router.navigateBack();
        }
    }

    /**
     * A new ErrorWebViewClient is made for each load, and its subscription lasts until the view is
     * destroyed. Each page state keeps the progress visible, an error shows the load error panel,
     * and completion reveals the web view.
     */
    private void loadWebPage(String url) {
        ErrorWebViewClient client = new ErrorWebViewClient();
        binding.reportWebView.setWebViewClient(client);
        unsubscribeOnDestoyView(
                client.getPageStates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showContent, this::showLoadError, this::observeConnectivity)
        );
        binding.reportWebView.loadUrl(url);
    }

    /**
     * Runs when the page stream completes: it reveals the web view and only then starts watching
     * connectivity, so a lost connection after load replaces the page with the network error.
     */
    private void observeConnectivity() throws Exception {
        binding.progressLayout.setVisibility(View.GONE);
        binding.reportWebView.setVisibility(View.VISIBLE);
        connectivityObserver.observe(getViewLifecycleOwner(), this::showNetworkError);
    }

    private void showNetworkError(Boolean isConnected) {
        // A true value changes nothing, so a restored connection does not hide an error panel that
        // is already showing.
        if (!isConnected) {
            binding.progressLayout.setVisibility(View.GONE);
            binding.reportWebView.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.errorView.setText(R.string.msg_network_error);
        }
    }

    private void showLoadError(Throwable throwable) throws Exception {
        binding.progressLayout.setVisibility(View.GONE);
        binding.reportWebView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        // The panel shows the provider's generic text, not the throwable's message.
        binding.errorView.setText(errorMessageProvider.getErrorMessage());
    }

    /**
     * Leaves the progress visible and the web view hidden for every intermediate state.
     */
    private void showContent(ViewState state) throws Exception {
        binding.progressLayout.setVisibility(View.VISIBLE);
        binding.reportWebView.setVisibility(View.GONE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupJsBridge() {
        WebJsBridge bridge = new WebJsBridge();
        unsubscribeOnDestoyView(
                bridge.getLinks()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::openUrl)
        );
        unsubscribeOnDestoyView(
                bridge.getActions()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onJsBridgeAction)
        );
        unsubscribeOnDestoyView(
                bridge.getDates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showPeriodDialog)
        );
        binding.reportWebView.setWebChromeClient(new WebChromeClient());
        binding.reportWebView.getSettings().setJavaScriptEnabled(true);
        // The page reaches the bridge as the global JavaScript object named "bridge".
        binding.reportWebView.addJavascriptInterface(bridge, "bridge");
    }

    /**
     * It returns early when the fragment is detached or a picker is already showing, so repeated
     * requests from the page open at most one dialog.
     */
    private void showPeriodDialog(Date currentDate) {
        if (!isAdded()) return;
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment currentDialog = fragmentManager.findFragmentByTag(PeriodPickerDialog.TAG);
        if (currentDialog != null) return;

        // The latest selectable date is one year from now; for example a request on 10 March
        // allows dates up to 10 March of the next year.
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        new PeriodPickerDialog.PeriodPickerDialogBuilder()
                .setSingleMode(true)
                .setMaxDate(calendar.getTime())
                .setSelectedPeriod(new PeriodEntity(currentDate, currentDate))
                .build()
                .show(getChildFragmentManager(), PeriodPickerDialog.TAG);
    }

    /**
     * Its request key equals its tag, so the listener registered in onViewCreated gets the button
     * result; the tag lookup prevents a second copy.
     */
    private void showTaxUpdateDialog() {
        if (!isAdded()) return;

        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment dialog = fragmentManager.findFragmentByTag(TAX_UPDATE_DIALOG_TAG);
        if (dialog == null) {
            new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(TAX_UPDATE_DIALOG_TAG)
                    .setHeader(getString(R.string.update_tax_data))
                    .setMessage(getString(R.string.create_request_and_sign_it_with_smartid))
                    .setConfirmButton(getString(R.string.create_request))
                    .setCancelButton(getString(R.string.close))
                    .build()
                    .show(getChildFragmentManager(), TAX_UPDATE_DIALOG_TAG);
        }
    }

    /**
     * QR data is extracted before the isAdded check, so extraction runs even when the dialog is
     * then skipped.
     */
    private void showSmartIdDialog(final ValviVelDocumentTaxUpdateSign sign) {
        String qrCodeData = qrCodeEncoder.extractQrJson(sign.getSignData());
        if (!isAdded()) return;

        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment dialog = fragmentManager.findFragmentByTag(SmartIdEoTaxUpdateDialog.TAG);
        if (dialog == null) {
            // The listener is registered only when no SmartID dialog exists yet, right before
            // showing it, so its result is handled by onSmartIdResult.
            getChildFragmentManager().setFragmentResultListener(
                    SmartIdEoTaxUpdateDialog.TAG,
                    this,
                    this::onSmartIdResult
            );
            new SmartIdEoTaxUpdateDialog.Builder()
                    .setRequestKey(SmartIdEoTaxUpdateDialog.TAG)
                    .setQrCode(qrCodeData)
                    .setOperationId(sign.getOperationId())
                    .build()
                    .show(getChildFragmentManager(), SmartIdEoTaxUpdateDialog.TAG);
        }
    }

    /**
     * Serves both as the fragment tag and as the fragment result request key of the tax-update
     * dialog.
     */
    private static final String TAX_UPDATE_DIALOG_TAG = "ValviVelSettingsFragment:show_tax_update";

}

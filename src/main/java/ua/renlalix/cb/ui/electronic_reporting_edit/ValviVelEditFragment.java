/*
 * Shows an editable document as a web page inside a WebView and connects the page's JavaScript to
 * native controls. The view model first fetches the page URL. Its progress states switch between a
 * spinner, an error panel and loading the page, and the page client's own states then reveal the
 * WebView and start watching connectivity. A JavaScript bridge sends back save-button locks, save
 * completion, file links and date requests. Dates are picked in a period dialog whose result goes
 * back to the page as a script, and the save button runs the page's save function.
 */
package ua.renlalix.cb.ui.electronic_reporting_edit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.labels.AmountLabels;
import app.livedata.ConnectivityLiveData;
import logging.Logger;
import app.navigation2.ProfileAccountRouter;
import app.util.Maybe;
import app.webbridge.ErrorWebViewClient;
import app.webbridge.WebJsBridge;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.FragmentElReportingEditBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.electronic_reporting_dialog.ValviVelDialogScreen;

public class ValviVelEditFragment extends BaseFragment {

    /**
     * Canonical class name, used as a prefix for argument keys so they are namespaced by this
     * class.
     */
    public final static String CLASS_NAME = ValviVelEditFragment.class.getCanonicalName();

    /**
     * Key of the document in the fragment arguments; read in onCreate and also by
     * ValviVelEditModule.
     */
    public final static String DOCUMENT_KEY = CLASS_NAME + ":key_document";

    /**
     * The injected fields are package-private so ValviVelEditFragment_MembersInjector can assign
     * them; all of them must be set before onCreateView runs.
     */
    ProfileAccountRouter router;

    ThemeManager themeManager;

    ViewModelProvider.Factory viewModelFactory;

    AmountLabels errorMapper;

    SessionData config;

    SessionClient analytics;

    /**
     * Set in onCreateView; every handler below reads it and assumes the view exists.
     */
    private FragmentElReportingEditBinding binding;
    private ValviVelEditViewModel viewModel;
    /**
     * Read from the arguments in onCreate; used for the title, and on save completion it is passed
     * to the dialog screen.
     */
    private ValviVelDocumentEntity document;
    /**
     * Created for each view; it is observed only while the page is shown (see showWebView), and
     * its observers are removed on every progress change.
     */
    private ConnectivityLiveData connectivityObserver;

    /**
     * The null callback means the script's return value is ignored.
     */
    private void evaluateScript(String script) {
        binding.webView.evaluateJavascript(script, null);
    }

    /**
     * Completion handler of the page-state stream: it reveals the page, enables saving and only
     * now starts reacting to connectivity loss.
     */
    private void showWebView() throws Exception {
        binding.progressBar.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        binding.saveButton.setEnabled(true);
        connectivityObserver.observe(getViewLifecycleOwner(), this::onNetworkChanged);
    }

    /**
     * onNext handler for page states; the ViewState value is not inspected, so any emission shows
     * the spinner.
     */
    private void showLoading(ViewState viewState) throws Exception {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.GONE);
    }

    /**
     * The throwable is not shown; the text comes from errorMapper. The stream ends with this
     * error, so later states from this client are not observed.
     */
    private void showError(Throwable throwable) throws Exception {
        binding.progressBar.setVisibility(View.GONE);
        binding.webView.setVisibility(View.GONE);
        binding.containerLayout.setVisibility(View.VISIBLE);
        binding.errorText.setText(errorMapper.getErrorMessage());
    }

    /**
     * Reacts only to a lost connection; on reconnection nothing changes, and the user goes back
     * through the send button, which fires a retry.
     */
    private void onNetworkChanged(Boolean isConnected) {
        if (!isConnected) {
            binding.progressBar.setVisibility(View.GONE);
            binding.webView.setVisibility(View.GONE);
            binding.containerLayout.setVisibility(View.VISIBLE);
            binding.errorText.setText(R.string.msg_network_error);
        }
    }

    /**
     * Saving is disabled first so repeated taps don't call the page's save again; it is re-enabled
     * by UNLOCK_SAVE_BUTTON, or the screen is replaced on ON_SAVE_COMPLETE.
     */
    private void onSaveClick(View view) {
        binding.saveButton.setEnabled(false);
        evaluateScript("EODocument.save()");
    }

    /**
     * With no period in the result, formatDateScript is still called with null and its script
     * still runs; a chosen period sends its start, which in single mode equals its end.
     */
    private void onPeriodSelected(String requestKey, Bundle result) {
        PeriodEntity period = (PeriodEntity) result.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
        String jsScript = period != null
            ? WebJsBridge.formatDateScript(period.getStart())
            : WebJsBridge.formatDateScript(null);
        binding.webView.evaluateJavascript(jsScript, null);
    }

    /**
     * Only an item whose displayed text is exactly "menu" does anything, and it behaves like the
     * back button.
     */
    private void onTitleItemClick(TitleViewItem item) {
        if ("menu".equals(item.getText(requireContext()))) {
            requireActivity().onBackPressed();
        }
    }

    private void handleSaveState(WebJsBridge.BridgeAction action) throws Exception {
        switch (action) {
            case LOCK_SAVE_BUTTON: {
                binding.saveButton.setEnabled(false);
                break;
            }
            case UNLOCK_SAVE_BUTTON: {
                binding.saveButton.setEnabled(true);
                break;
            }
            // The save is tracked only for editable documents; then this screen is replaced by the
            // dialog screen for the same company and document.
            case ON_SAVE_COMPLETE: {
                if (document.isEditEnabled()) {
                    analytics.trackEvent("Report", "SaveReport");
                }
                router.replaceCommand(new ValviVelDialogScreen(viewModel.getCompanyEntity(), document));
                break;
            }
        }
    }

    /**
     * Opens a link from the page in any app that can view the URI. An absent link and any failure
     * while parsing or starting the activity, such as no app handling it, show the same warning.
     */
    private void handleFileResult(Maybe<String> result) throws Exception {
        if (result.isPresent()) {
            try {
                Uri uri = Uri.parse(result.get());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                router.showWarning(getString(R.string.unexpected_error_message));
            }
        } else {
            router.showWarning(getString(R.string.unexpected_error_message));
        }
    }

    /**
     * Called on each SUCCESS progress state; each call installs a fresh client and adds another
     * subscription that is held until the view is destroyed.
     */
    private void loadPage(String url) {
        ErrorWebViewClient webViewClient = new ErrorWebViewClient();
        binding.webView.setWebViewClient(webViewClient);

        // Page states are moved to the main thread because all three handlers touch views.
        unsubscribeOnDestoyView(webViewClient.getPageStates()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                this::showLoading,
                this::showError,
                this::showWebView
            )
        );
        binding.webView.loadUrl(url);
    }

    /**
     * The company is stored under CompanyEntity.TAG and the document under DOCUMENT_KEY; both go
     * in as Serializable values.
     */
    public static ValviVelEditFragment newInstance(CompanyEntity companyEntity, ValviVelDocumentEntity documentEntity) {
        Bundle args = new Bundle();
        args.putSerializable(CompanyEntity.TAG, companyEntity);
        args.putSerializable(DOCUMENT_KEY, documentEntity);

        ValviVelEditFragment fragment = new ValviVelEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All three bridge streams are subscribed on the main thread, and this runs in onCreateView
     * before any page is loaded.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebJsBridge bridge = new WebJsBridge();

        unsubscribeOnDestoyView(bridge.getActions()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::handleSaveState));

        unsubscribeOnDestoyView(bridge.getLinks()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::handleFileResult));

        unsubscribeOnDestoyView(bridge.getDates()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::showDatePicker));

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output is forwarded to the log only when enabled
                if (!config.isSaved()) {
                    // Returning false leaves the message to the WebView's default handling.
                    return false;
                }
                Logger.log(consoleMessage.message() + " -- From line "
                    + consoleMessage.lineNumber() + " of "
                    + consoleMessage.sourceId());
                return true;
            }
        });
        // Scale 1 together with overview mode and the wide viewport opens the page zoomed out to
        // fit its width.
        binding.webView.setInitialScale(1);

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom works, but no on-screen zoom buttons are drawn.
        settings.setDisplayZoomControls(false);

        // The page reaches the bridge as the global JavaScript object named bridge.
        binding.webView.addJavascriptInterface(bridge, "bridge");
    }

    /**
     * Nothing happens when the fragment is detached, and the tag lookup keeps a second date
     * request from opening a second dialog.
     */
    private void showDatePicker(Date date) {
        if (isAdded()) {
            FragmentManager manager = getChildFragmentManager();
            String tag = PeriodPickerDialog.TAG;
            if (manager.findFragmentByTag(tag) == null) {
                // The latest selectable date is one year from now.
                Calendar maxDate = GregorianCalendar.getInstance();
                maxDate.add(Calendar.YEAR, 1);

                // A single date is passed as a period whose start and end are the same.
                PeriodEntity period = new PeriodEntity(date, date);
                PeriodPickerDialog dialog = new PeriodPickerDialog.PeriodPickerDialogBuilder()
                    .setSingleMode(true)
                    .setMaxDate(maxDate.getTime())
                    .setSelectedPeriod(period)
                    .build();

                dialog.show(getChildFragmentManager(), tag);
            }
        }
    }

    private void setupTitle() {
        binding.titleView.setTitle(document.getName());
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleItemClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before onCreateView, because setupTitle and handleSaveState need it.
        document = (ValviVelDocumentEntity) requireArguments().getSerializable(DOCUMENT_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentElReportingEditBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.executePendingBindings();

        // viewModelFactory must already be injected when this line runs.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ValviVelEditViewModel.class);
        connectivityObserver = new ConnectivityLiveData(ContextCompat.getSystemService(requireContext(), ConnectivityManager.class));

        setupTitle();
        setupWebView();

        viewModel.init();
        // Sets progress to RUNNING; the observer registered below still receives it, because
        // LiveData delivers its latest value to a new active observer.
        viewModel.sendRetryEvent();

        viewModel.getProgress()
            .observe(getViewLifecycleOwner(), state -> {
                // Connectivity observing is dropped on every state and only comes back from
                // showWebView, so a network loss while fetching or after an error does not
                // override those screens.
                connectivityObserver.removeObservers(getViewLifecycleOwner());
                switch (state.getStatus()) {
                    case RUNNING:
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.webView.setVisibility(View.GONE);
                        binding.containerLayout.setVisibility(View.GONE);
                        binding.saveButton.setEnabled(false);
                        break;
                    // SUCCESS keeps the spinner up until the page client reports its own states.
                    case SUCCESS:
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.webView.setVisibility(View.GONE);
                        binding.containerLayout.setVisibility(View.GONE);
                        loadPage(viewModel.getUrl());
                        break;
                    case FAILED:
                        binding.progressBar.setVisibility(View.GONE);
                        binding.webView.setVisibility(View.GONE);
                        binding.containerLayout.setVisibility(View.VISIBLE);
                        binding.errorText.setText(state.getMessage());
                        break;
                }
            });

        // The send button acts as retry: progress goes back to RUNNING and the URL is fetched
        // again.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.sendButton)
            .subscribe(obj -> viewModel.sendRetryEvent()));

        binding.saveButton.setOnClickListener(this::onSaveClick);
        // The listener sits on the child manager, where showDatePicker shows the dialog, keyed by
        // the dialog's TAG; using this fragment as lifecycle owner holds results back until it is
        // started.
        getChildFragmentManager().setFragmentResultListener(
            PeriodPickerDialog.TAG,
            this,
            this::onPeriodSelected
        );
        return binding.getRoot();
    }
}

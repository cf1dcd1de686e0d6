/*
 * Shows a document's web page in a WebView, with at most one action button for that document. The
 * fragment's own view model fetches the page URL on each retry event and reports RUNNING, SUCCESS
 * or FAILED through its progress LiveData. handleState turns those states into the visibility of
 * the progress bar, web view and error container, and on SUCCESS it starts loading the URL.
 * Page-load events from the web client then drive showProgress, showError and showWebContent, and
 * the connectivity monitor is observed from showWebContent until the next handleState call. A view
 * model shared with the parent fragment supplies the document entity and runs sign, download,
 * delete and edit.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog.doc;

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
import androidx.lifecycle.ViewModelProviders;

import app.config.SessionData;
import app.labels.AmountLabels;
import app.livedata.ConnectivityLiveData;
import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.databinding.FragmentWebViewBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.di.AppViewModelFactory;
import ua.renlalix.cb.ui.electronic_reporting_dialog.ValviVelDialogViewModel;

import app.util.Maybe;

import app.webbridge.ErrorWebViewClient;
import app.webbridge.WebJsBridge;

public class ValviVelDocFragment extends BaseFragment {

    public static final String TAG = ValviVelDocFragment.class.getCanonicalName();

    /**
     * Package-private so that ValviVelDocFragment_MembersInjector, in the same package, can assign
     * them directly.
     */
    ThemeManager themeManager;
    AppViewModelFactory viewModelFactory;
    ProfileAccountRouter router;
    AmountLabels errorMessageProvider;
    SessionData featureToggles;

    private FragmentWebViewBinding binding;
    private ValviVelDocViewModel docViewModel;
    private ValviVelDialogViewModel dialogViewModel;
    /**
     * Created anew in each onCreateView from the context's ConnectivityManager.
     */
    private ConnectivityLiveData networkMonitor;

    /**
     * Runs for each page-state emission; the emitted state is not read, and the error container is
     * left as it is.
     */
    private void showProgress(ViewState state) throws Exception {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.GONE);
    }

    /**
     * Error end of the page-state stream, so no further page states arrive through that
     * subscription; the message comes from errorMessageProvider, not from the throwable.
     */
    private void showError(Throwable e) throws Exception {
        binding.progressBar.setVisibility(View.GONE);
        binding.webView.setVisibility(View.GONE);
        binding.errorContainer.setVisibility(View.VISIBLE);
        binding.errorText.setText(errorMessageProvider.getErrorMessage());
    }

    /**
     * Only a false value acts; regaining the connection changes nothing, so the error stays until
     * handleState runs again, for example after a retry.
     */
    private void showNetworkError(Boolean isConnected) {
        if (!isConnected) {
            binding.progressBar.setVisibility(View.GONE);
            binding.webView.setVisibility(View.GONE);
            binding.errorContainer.setVisibility(View.VISIBLE);
            binding.errorText.setText(R.string.msg_network_error);
        }
    }

    /**
     * Completion of the page-state stream; only from here on can a lost connection replace the
     * shown page with the network error.
     */
    private void showWebContent() throws Exception {
        binding.progressBar.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        networkMonitor.observe(getViewLifecycleOwner(), this::showNetworkError);
    }

    private void handleState(ViewState state) {
        // Dropped first so a connectivity change cannot overwrite the state about to be shown;
        // only showWebContent adds the observer again.
        networkMonitor.removeObservers(getViewLifecycleOwner());
        switch (state.getStatus()) {
            case RUNNING:
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                binding.errorContainer.setVisibility(View.GONE);
                break;
            case SUCCESS:
                // The spinner stays up because the page still has to load; from here the web
                // client's page states take over the visibility.
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                binding.errorContainer.setVisibility(View.GONE);
                loadUrl(docViewModel.getUrl());
                break;
            case FAILED:
                binding.progressBar.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
                binding.errorContainer.setVisibility(View.VISIBLE);
                binding.errorText.setText(state.getMessage());
                break;
        }
    }

    private void onDeleteClick(View view) {
        dialogViewModel.tryDeleteDocument();
    }

    private void onEditClick(View view) {
        dialogViewModel.editDocument();
    }

    private void onSignClick(View view) {
        dialogViewModel.sign();
    }

    private void onDownloadClick(View view) {
        dialogViewModel.downloadPdf();
    }

    /**
     * Receives links from the page's script; an empty value, or any failure to parse or open the
     * link (such as no activity handling it), shows the same warning.
     */
    private void handleBridgeResult(Maybe<String> value) throws Exception {
        if (value.isPresent()) {
            try {
                Uri st = Uri.parse(value.get());
                Intent myIntent = new Intent(Intent.ACTION_VIEW, st);
                startActivity(myIntent);
            } catch (Exception ignore) {
                router.showWarning(getString(R.string.unexpected_error_message));
            }
        } else {
            router.showWarning(getString(R.string.unexpected_error_message));
        }
    }

    private void loadUrl(String url) {
        // A new client per load; its subscription lasts until the view is destroyed, and it is set
        // before loadUrl so the first page events are caught.
        ErrorWebViewClient client = new ErrorWebViewClient();
        binding.webView.setWebViewClient(client);
        unsubscribeOnDestoyView(client.getPageStates()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showProgress, this::showError, this::showWebContent));

        binding.webView.loadUrl(url);
    }


    public static ValviVelDocFragment newInstance() {

        Bundle args = new Bundle();

        ValviVelDocFragment fragment = new ValviVelDocFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows at most one action, by priority: sign, then download, then delete, then edit; edit
     * also needs isValviVelWriteEnabled, and with none of them the button is hidden.
     */
    private void showActionButton() {
        // Called each time the shared dialog's progress reaches SUCCESS, so the button is
        // reconsidered each time; with sign and delete both enabled, only Sign is shown.
        ValviVelDocumentEntity documentEntity = dialogViewModel.getDocumentEntity();

        if (documentEntity.isSignEnabled()) {
            setupActionButton(R.string.btn_sing_text, this::onSignClick);
            return;
        }

        if (documentEntity.isDownloadPrintedFormEnabled()) {
            setupActionButton(R.string.download_pdf, this::onDownloadClick);
            return;
        }

        if (documentEntity.isDeleteEnabled()) {
            setupActionButton(R.string.remove, this::onDeleteClick);
            return;
        }

        if (documentEntity.isEditEnabled() && featureToggles.isValviVelWriteEnabled()) {
            setupActionButton(R.string.edit, this::onEditClick);
            return;
        }

        binding.actionButton.setVisibility(View.GONE);
    }

    /**
     * Setting the listener replaces any earlier one, so the reused button only ever triggers the
     * latest action.
     */
    private void setupActionButton(int resId, View.OnClickListener clickListener) {
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setText(resId);
        binding.actionButton.setOnClickListener(clickListener);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebJsBridge jsBridge = new WebJsBridge();
        // Links are handed to the main thread, where startActivity and the router are called.
        unsubscribeOnDestoyView(jsBridge.getLinks()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleBridgeResult));
        binding.webView.setWebChromeClient(new WebChromeClient());

        // Scale 1 with overview mode and a wide viewport makes the page open zoomed out to its
        // full width; pinch zoom works while the on-screen zoom buttons stay hidden.
        binding.webView.setInitialScale(1);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDisplayZoomControls(false);

        // Exposed to the page's JavaScript under the name "bridge"; registered here, before any
        // URL is loaded.
        binding.webView.addJavascriptInterface(jsBridge, "bridge");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, while the dialog view model below is scoped to the parent
        // fragment and shared with it; requireParentFragment throws if there is no parent.
        docViewModel = ViewModelProviders.of(this, viewModelFactory).get(ValviVelDocViewModel.class);
        dialogViewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory).get(ValviVelDialogViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_el_reporting_doc, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        networkMonitor = new ConnectivityLiveData(ContextCompat.getSystemService(requireContext(),
                ConnectivityManager.class));
        setupWebView();

        // Only SUCCESS acts; until the dialog reports it the button keeps its layout state.
        dialogViewModel.getProgress().observe(getViewLifecycleOwner(), state -> {
            if (state.getStatus() == ViewState.Status.SUCCESS) {
                showActionButton();
            }
        });

        docViewModel.init();
        // RUNNING is set before the observer below is attached, and LiveData hands a new observer
        // the latest value, so handleState starts with RUNNING or a later state.
        docViewModel.sendRetryEvent();
        docViewModel.getProgress().observe(getViewLifecycleOwner(), this::handleState);
        // Each click on retry sends a new retry event, which sets RUNNING and starts a fresh fetch
        // of the URL.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.retryButton).subscribe(event -> docViewModel.sendRetryEvent()));

        return binding.getRoot();
    }
}

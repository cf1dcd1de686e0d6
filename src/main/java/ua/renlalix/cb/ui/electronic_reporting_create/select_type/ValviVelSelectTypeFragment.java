/*
 * Shows the list of document types for a company and drives the first step of creating a report.
 * Types flow from ValviVelSelectTypeViewModel's LiveData into the adapter. A debounced tap goes
 * through ValviVelSelectTypeDialogHelper, whose listener calls requestPeriod, and the view model
 * then either navigates to period selection or emits a create event that this fragment forwards to
 * the parent's ValviVelCreateViewModel. A failure in that step opens either a needed-settings
 * dialog, whose positive result opens reporting settings for the company kept in the arguments, or
 * a router message. This fragment's view model and the parent's share one progress view.
 */
package ua.renlalix.cb.ui.electronic_reporting_create.select_type;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import errors.ConnectionException;
import errors.NeededSettings;

import app.navigation2.ProfileAccountRouter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.reporting.typedialog.DocumentTypeDialog;

import valvivel.select.DocumentTypeAdapter;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;
import ua.renlalix.cb.databinding.ValviVelSelectTypeFragmentBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.electronic_reporting_create.ValviVelCreateNavigator;
import ua.renlalix.cb.ui.electronic_reporting_create.ValviVelCreateViewModel;

import kotlin.Unit;

import recycler.decoration.SpacingDecoration;

public class ValviVelSelectTypeFragment extends BaseFragment {

    /**
     * Package-private so ValviVelSelectTypeFragment_MembersInjector can assign them; nothing in
     * this class sets them, so they must be injected before onCreate and onCreateView use them.
     */
    ViewModelProvider.Factory viewModelFactory;
    DocumentTypeAdapter adapter;
    ProfileAccountRouter router;
    ValviVelCreateNavigator settingsRouter;
    ValviVelSelectTypeDialogHelper dialogHelper;
    ThemeManager themeHolder;

    private ValviVelSelectTypeFragmentBinding binding;
    private ValviVelSelectTypeViewModel viewModel;
    private ValviVelCreateViewModel parentViewModel;

    /**
     * Tracks the per-type period request: a failure caused by NeededSettings opens the settings
     * dialog with its list, and any other failure is shown as a router message.
     */
    private void handleFullScreenState(ViewState viewState) {
        binding.progress.setVisibility(viewState.getStatus() == ViewState.Status.RUNNING ? View.VISIBLE : View.GONE);
        if (viewState.getStatus() == ViewState.Status.FAILED) {
            if (viewState.getThrowable() instanceof NeededSettings) {
                showNeededSettings(((NeededSettings) viewState.getThrowable()).getSettings());
            } else {
                router.showMessage(viewState.getMessage());
            }
        }
    }

    /**
     * Writes the same progress view as handleFullScreenState, so whichever of the two LiveData
     * streams emits last decides its visibility.
     */
    private void updateProgress(ViewState viewState) {
        binding.progress.setVisibility(viewState.getStatus() == ViewState.Status.RUNNING ? View.VISIBLE : View.GONE);
    }

    private void createDocument(ValviVelDocumentTypeEntity documentType) {
        parentViewModel.saveDocument(documentType);
    }

    /**
     * Declared to throw Exception so it fits as the Rx subscriber for adapter clicks in
     * bindEvents.
     */
    private void openDocumentDialog(ValviVelDocumentTypeEntity documentType) throws Exception {
        dialogHelper.handleDocumentSelection(documentType, getChildFragmentManager());
    }

    private void requestPeriod(ValviVelDocumentTypeEntity documentType) {
        viewModel.getPeriod(documentType);
    }

    /**
     * The company is stored in the arguments bundle under CompanyEntity.TAG so it survives
     * recreation and can be read back when the settings dialog returns.
     */
    public static ValviVelSelectTypeFragment newInstance(CompanyEntity companyEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CompanyEntity.TAG, companyEntity);
        ValviVelSelectTypeFragment fragment = new ValviVelSelectTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindEvents() {
        // Network state drives the empty, error and refresh views, while the type list itself goes
        // to the adapter.
        viewModel.getNetworkState()
                .observe(getViewLifecycleOwner(), this::renderTypes);
        viewModel.getTypes()
                .observe(getViewLifecycleOwner(), this::setTypes);

        binding.recyclerView.addItemDecoration(new SpacingDecoration(requireContext()));
        binding.recyclerView.setAdapter(adapter);

        // Pull to refresh and the retry button both end in the same retry event on the view model.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout.refreshes(binding.swipeRefresh)
                .subscribe(this::onRefreshRequested));
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.retryButton)
                .subscribe(this::onRetryRequested));
        // A click is passed on only after 200 ms with no further click, timed on the main thread;
        // three taps 50 ms apart yield one call, for the last tapped type.
        unsubscribeOnDestoyView(adapter.getClickObservable()
                .debounce(200L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::openDocumentDialog));
        // Both helper paths, direct and through the dialog result, end in requestPeriod, so this
        // listener must be in place before any click or dialog result arrives.
        dialogHelper.setListener(this::requestPeriod);
    }

    /**
     * This request key must match the result listener registered in onCreate, or the dialog's
     * answer is never received.
     */
    private void showNeededSettings(List<String> settings) {
        settingsRouter.showNeededSettingsDialog(getChildFragmentManager(), "req_key_show_needed_settings", settings);
    }

    private void setupTitle() {
        binding.titleView.setSubtitleTextColor(themeHolder.getTheme().getSubtitleTextColor());
        binding.titleView.setSubtitle(getString(R.string.electronic_reporting_create_subtitle_select_type), true);
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleItemClick);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The lifecycle owner and theme manager are set and pending bindings run at once, so
        // themed attributes are applied before the view is returned.
        binding = ValviVelSelectTypeFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        this.binding.setTm(this.themeHolder);
        this.binding.executePendingBindings();

        // The list view model is scoped to this fragment and the create view model to the parent
        // fragment; requireParentFragment throws if this fragment is not hosted in another
        // fragment, and sharing the parent's instance lets saveDocument reach the parent's flow.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ValviVelSelectTypeViewModel.class);
        parentViewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory).get(ValviVelCreateViewModel.class);
        setupTitle();
        bindEvents();

        viewModel.getFullScreenNetworkState()
                .observe(getViewLifecycleOwner(), this::handleFullScreenState);

        parentViewModel.getNetworkState()
                .observe(getViewLifecycleOwner(), this::updateProgress);

        // Fires when the period step needs no period selection; the type is then handed to the
        // parent's saveDocument.
        viewModel.getCreateDocumentEvent()
                .observe(getViewLifecycleOwner(), this::createDocument);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the view model's init is reached each time
        // the screen returns to the foreground.
        viewModel.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Result listeners are registered in onCreate with this fragment as lifecycle owner, so
        // results from child dialogs still arrive after the fragment or its view is recreated.
        getChildFragmentManager().setFragmentResultListener(DocumentTypeDialog.REQUEST_KEY,
                this, (requestKey, result) -> dialogHelper.onDialogResult(result));
        getChildFragmentManager().setFragmentResultListener("req_key_show_needed_settings", this, (requestKey, data) -> {
            int which = data.getInt(MessageDialogFragment.RESULT_KEY);
            // Result 0 from the message dialog opens reporting settings for the stored company;
            // any other result does nothing.
            if (which == 0) {
                CompanyEntity companyEntity = (CompanyEntity) requireArguments().getSerializable(CompanyEntity.TAG);
                settingsRouter.openReportingSettings(companyEntity);
            }
        });
    }

    private void renderTypes(ViewState viewState) {
        // The refresh spinner follows RUNNING alone; SUCCESS matches no case, so the empty and
        // error views keep the visibility they had.
        binding.swipeRefresh.setRefreshing(viewState.getStatus() == ViewState.Status.RUNNING);
        switch (viewState.getStatus()) {
            case RUNNING:
                binding.emptyView.setVisibility(View.GONE);
                binding.errorView.setVisibility(View.GONE);
                binding.connectionErrorLayout.getRoot().setVisibility(View.GONE);
                break;
            case EMPTY:
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.errorView.setVisibility(View.GONE);
                binding.connectionErrorLayout.getRoot().setVisibility(View.GONE);
                break;
            case FAILED:
                binding.emptyView.setVisibility(View.GONE);
                if (viewState.getThrowable() instanceof ConnectionException) {
                    binding.errorView.setVisibility(View.GONE);
                    binding.connectionErrorLayout.getRoot().setVisibility(View.VISIBLE);
                    // A connection failure also disables pull to refresh, leaving the retry button
                    // in the connection layout as the way to reload.
                    binding.swipeRefresh.setEnabled(false);
                } else {
                    binding.errorView.setVisibility(View.VISIBLE);
                    binding.errorText.setText(viewState.getMessage());
                    binding.connectionErrorLayout.getRoot().setVisibility(View.GONE);
                }
                break;
        }
    }

    private void setTypes(List<ValviVelDocumentTypeEntity> types) {
        adapter.setItems(types);
    }

    /**
     * Pull to refresh and the retry button both just send the view model's retry event.
     */
    private void onRefreshRequested(Unit ignore) throws Exception {
        viewModel.sendRetryEvent();
    }

    private void onRetryRequested(Unit ignore) throws Exception {
        viewModel.sendRetryEvent();
    }

    private void onTitleItemClick(TitleViewItem item) {
        // Back navigation runs only when the tapped item's text, resolved with the context, equals
        // "menu".
        if ("menu".equals(item.getText(requireContext()))) {
            requireActivity().onBackPressed();
        }
    }

}

/*
 * Shows a list of corporate card operations and drives the view from two load states: the shared
 * parent state for loading corporates and this screen's own operations state. The filters
 * (corporate, period, operation type and status) come from a view model scoped to the parent
 * fragment and are forwarded one by one to OperationsViewModel, which reloads the list. Observers
 * on the shared view model are added in onResume and removed in onPause. The operations state is
 * only watched while the corporates state is SUCCESS. Swipe-to-refresh and the retry button both
 * ask the view model to reload.
 */
package ua.renlalix.cb.ui.corp_cards.operations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import errors.ConnectionException;

import ui.corporatecard.CorporateCardOperationsAdapter;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CorporateCardOperationStatusType;
import ua.renlalix.cb.core.entity.CorporateCardOperationType;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.CorpOperationsFragmentBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.utils.LayoutUtils;
import ua.renlalix.cb.ui.corp_cards.MelsaTraSharedViewModel;

import kotlin.Unit;

import recycler.decoration.FirstItemSpacingDecoration;

import recycler.provider.RecyclerViewProvider;

public class OperationsFragment extends BaseFragment implements RecyclerViewProvider {

    /**
     * Set from outside before onCreateView; used there to build the fragment-scoped
     * OperationsViewModel.
     */
    ViewModelProvider.Factory viewModelFactory;
    CorporateCardOperationsAdapter adapter;
    ThemeManager tm;

    private CorpOperationsFragmentBinding binding;
    private MelsaTraSharedViewModel sharedViewModel;
    private OperationsViewModel viewModel;

    public static OperationsFragment newInstance() {
        Bundle args = new Bundle();
        OperationsFragment fragment = new OperationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Toggles binding.container, which the FAILED branch of onOperationsStateChanged makes visible
     * with the error text. Padding is readjusted only when the visibility really changes, so
     * repeated calls with the same value do no layout work.
     */
    private void setProgressVisibility(int visibility) {
        if (binding.container.getVisibility() != visibility) {
            binding.container.setVisibility(visibility);
            LayoutUtils.adjustTextTopPadding(
                binding.swipeRefresh,
                binding.container,
                binding.errorView,
                binding.errorView.getTopPadding(requireContext()));
        }
    }

    private void initViews() {
        FirstItemSpacingDecoration itemSpacingDecoration = new FirstItemSpacingDecoration(adapter);
        binding.recyclerView.addItemDecoration(itemSpacingDecoration);
        // The adapter gets the view model's own list instance, which the view model clears and
        // fills on each load.
        adapter.setList(viewModel.getEntities());
        binding.recyclerView.setAdapter(adapter);

        // Both subscriptions end in reloadData, so a pull-to-refresh and a retry tap start the
        // same request.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout
            .refreshes(binding.swipeRefresh)
            .subscribe(this::onSwipeRefresh));
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView
            .clicks(binding.retryButton)
            .subscribe(this::onRetryClicked));
    }

    private void onSwipeRefresh(Unit s) throws Exception {
        viewModel.reloadData();
    }

    private void onRetryClicked(Unit s) throws Exception {
        viewModel.reloadData();
    }

    /**
     * Handles the parent's corporates load, which gates the operations list. On RUNNING it stores
     * RUNNING in the operations state and then detaches from it, so that value is held and not
     * shown yet. On SUCCESS it reattaches, and LiveData hands the new observer the latest value.
     * If no operations result has been posted yet, that value is the held RUNNING, so the spinner
     * stays. EMPTY and FAILED detach again and disable pull-to-refresh, since there is nothing to
     * reload.
     */
    private void onLoadCorporatesStateChanged(ViewState viewState) {
        switch (viewState.getStatus()) {
            case RUNNING:
                // Must run before removeObservers; the value it sets is held until SUCCESS
                // reattaches an observer.
                viewModel.setInitialLoadStateWorkAround();
                viewModel.getNetworkStateLiveData().removeObservers(getViewLifecycleOwner());
                binding.swipeRefresh.setRefreshing(true);
                binding.swipeRefresh.setEnabled(true);
                binding.recyclerView.setVisibility(View.INVISIBLE);
                setProgressVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
                break;
            case SUCCESS:
                binding.swipeRefresh.setEnabled(true);
                viewModel.getNetworkStateLiveData().observe(getViewLifecycleOwner(), this::onOperationsStateChanged);
                break;
            case EMPTY:
                viewModel.getNetworkStateLiveData().removeObservers(getViewLifecycleOwner());
                binding.swipeRefresh.setRefreshing(false);
                binding.swipeRefresh.setEnabled(false);
                binding.recyclerView.setVisibility(View.INVISIBLE);
                setProgressVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.emptyView.setText(R.string.corp_empty_list);
                break;
            case FAILED:
                viewModel.getNetworkStateLiveData().removeObservers(getViewLifecycleOwner());
                binding.swipeRefresh.setRefreshing(false);
                binding.swipeRefresh.setEnabled(false);
                binding.recyclerView.setVisibility(View.INVISIBLE);
                setProgressVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
                break;
        }
    }

    private void onOperationsStateChanged(ViewState viewState) {
        // The spinner shows only while a request runs and is cleared by every other status.
        binding.swipeRefresh.setRefreshing(viewState.getStatus() == ViewState.Status.RUNNING);
        switch (viewState.getStatus()) {
            case RUNNING:
                binding.recyclerView.setVisibility(View.INVISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                setProgressVisibility(View.GONE);
                break;
            case SUCCESS:
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                setProgressVisibility(View.GONE);
                break;
            case EMPTY:
                binding.recyclerView.setVisibility(View.INVISIBLE);
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.emptyView.setText(R.string.no_operations_for_period);
                setProgressVisibility(View.GONE);
                break;
            case FAILED:
                binding.recyclerView.setVisibility(View.INVISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                binding.errorView.setText(viewState.getMessage());
                setProgressVisibility(View.VISIBLE);
                // A connection error hides the retry button; any other failure offers retry.
                if (viewState.getThrowable() instanceof ConnectionException) {
                    binding.retryButton.setVisibility(View.GONE);
                } else {
                    binding.retryButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void onPeriodChanged(PeriodEntity periodEntity) {
        viewModel.setPeriodEntity(periodEntity);
    }

    private void onCorporateChanged(CorporateEntity corporateEntity) {
        viewModel.setCorporate(corporateEntity);
    }

    private void onOperationTypeChanged(CorporateCardOperationType operationType) {
        viewModel.setOperationType(operationType);
    }

    private void onOperationStatusChanged(CorporateCardOperationStatusType operationStatusType) {
        viewModel.setOperationStatusType(operationStatusType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The operations view model is scoped to this fragment and built with the injected
        // factory, while the shared one is scoped to the parent fragment so its filter values are
        // common to that parent's children.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OperationsViewModel.class);
        sharedViewModel = ViewModelProviders.of(requireParentFragment()).get(MelsaTraSharedViewModel.class);
        binding = CorpOperationsFragmentBinding.inflate(inflater, container, false);
        // The binding must exist before initViews, which reads its views.
        binding.setViewModel(viewModel);
        binding.setTm(tm);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        initViews();

        // Called last, once the adapter already holds the view model's list.
        viewModel.init();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume exactly, so each resume adds one observer per LiveData rather than
        // stacking duplicates.
        sharedViewModel.getLoadCorporatesNetworkStateLiveData().removeObservers(getViewLifecycleOwner());
        sharedViewModel.getCorporateEntityLiveData().removeObservers(getViewLifecycleOwner());
        sharedViewModel.getPeriodLiveData().removeObservers(getViewLifecycleOwner());
        sharedViewModel.getOperationTypeMutableLiveData().removeObservers(getViewLifecycleOwner());
        sharedViewModel.getOperationStatusTypeMutableLiveData().removeObservers(getViewLifecycleOwner());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reattached LiveData redelivers its last value, so the same period or filter is sent
        // again after each resume. The view model's distinctUntilChanged drops those repeats.
        sharedViewModel.getLoadCorporatesNetworkStateLiveData().observe(getViewLifecycleOwner(), this::onLoadCorporatesStateChanged);
        sharedViewModel.getCorporateEntityLiveData().observe(getViewLifecycleOwner(), this::onCorporateChanged);
        sharedViewModel.getPeriodLiveData().observe(getViewLifecycleOwner(), this::onPeriodChanged);
        sharedViewModel.getOperationTypeMutableLiveData().observe(getViewLifecycleOwner(), this::onOperationTypeChanged);
        sharedViewModel.getOperationStatusTypeMutableLiveData().observe(getViewLifecycleOwner(), this::onOperationStatusChanged);
    }

    @Override
    public RecyclerView provideRecyclerView() {
        return binding.recyclerView;
    }
}

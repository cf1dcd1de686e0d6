/*
 * Shows statements for the corporate and period held in MelsaTraSharedViewModel, which belongs to
 * the parent fragment. While resumed it observes three shared LiveData values. The corporate load
 * state goes to renderLoadState, and corporate and period changes are passed into
 * StatementViewModel. Statement states from StatementViewModel are observed only after the
 * corporate load reaches SUCCESS, and RUNNING, FAILED or EMPTY detach that observer again.
 * Pull-to-refresh and the retry button both call reloadData.
 */
package ua.renlalix.cb.ui.corp_cards.statements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding3.view.RxView;

import app.melroto.MelroToAdapter;

import recycler.decoration.FirstItemSpacingDecoration;

import errors.ConnectionException;

import kotlin.Unit;

import recycler.provider.RecyclerViewProvider;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.CorpStatementsBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.utils.LayoutUtils;
import ua.renlalix.cb.ui.corp_cards.MelsaTraSharedViewModel;

public class StatementFragment extends BaseFragment implements RecyclerViewProvider {

    ThemeManager themeManager;

    ViewModelProvider.Factory viewModelFactory;

    /**
     * Injected together with themeManager and viewModelFactory, and must be set before
     * onCreateView, where bindViews uses it.
     */
    MelroToAdapter adapter;

    private CorpStatementsBinding binding;
    private StatementViewModel viewModel;
    private MelsaTraSharedViewModel sharedViewModel;

    /**
     * A null corporate is allowed; the view model turns it into an empty result and the EMPTY
     * state.
     */
    private void onCorporateChanged(CorporateEntity corporateEntity) {
        viewModel.setCorporate(corporateEntity);
    }

    private void onPeriodChanged(PeriodEntity periodEntity) {
        viewModel.setPeriodEntity(periodEntity);
    }

    private void onRefresh(Unit event) throws Exception {
        viewModel.reloadData();
    }

    private void onRetryClick(Unit e) throws Exception {
        viewModel.reloadData();
    }

    // Statement state is observed only after the corporates have loaded successfully
    private void renderLoadState(ViewState state) {
        // RUNNING writes RUNNING into the statement state before detaching its observer. LiveData
        // hands its latest value to a new observer, so when SUCCESS reattaches
        // renderStatementState it first sees RUNNING, not the result left from the previous
        // corporate load.
        switch (state.getStatus()) {
            case RUNNING: {
                viewModel.setInitialLoadStateWorkAround();
                viewModel.getNetworkStateLiveData().removeObservers(getViewLifecycleOwner());
                binding.refreshLayout.setRefreshing(true);
                binding.refreshLayout.setEnabled(true);
                binding.statementList.setVisibility(View.INVISIBLE);
                setProgressVisibility(View.GONE);
                binding.emptyText.setVisibility(View.GONE);
                break;
            }
            case FAILED: {
                viewModel.getNetworkStateLiveData().removeObservers(getViewLifecycleOwner());
                binding.refreshLayout.setRefreshing(false);
                binding.refreshLayout.setEnabled(false);
                binding.statementList.setVisibility(View.INVISIBLE);
                setProgressVisibility(View.GONE);
                binding.emptyText.setVisibility(View.GONE);
                break;
            }
            // EMPTY here means no corporates: corp_empty_list is shown and refresh is disabled, as
            // in FAILED.
            case EMPTY: {
                viewModel.getNetworkStateLiveData().removeObservers(getViewLifecycleOwner());
                binding.refreshLayout.setRefreshing(false);
                binding.refreshLayout.setEnabled(false);
                binding.statementList.setVisibility(View.INVISIBLE);
                setProgressVisibility(View.GONE);
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.emptyText.setText(R.string.corp_empty_list);
                break;
            }
            // SUCCESS does not set the list or spinner itself. It attaches renderStatementState,
            // which receives the current statement state at once and sets them.
            case SUCCESS: {
                binding.refreshLayout.setEnabled(true);
                viewModel.getNetworkStateLiveData().observe(getViewLifecycleOwner(), this::renderStatementState);
                break;
            }
        }
    }

    private void renderStatementState(ViewState state) {
        // The refresh spinner is on exactly while a statement request is RUNNING.
        binding.refreshLayout.setRefreshing(state.getStatus() == ViewState.Status.RUNNING);

        switch (state.getStatus()) {
            case RUNNING: {
                binding.statementList.setVisibility(View.INVISIBLE);
                binding.emptyText.setVisibility(View.GONE);
                setProgressVisibility(View.GONE);
                break;
            }
            case FAILED: {
                binding.statementList.setVisibility(View.INVISIBLE);
                binding.emptyText.setVisibility(View.GONE);
                binding.errorText.setText(state.getMessage());
                setProgressVisibility(View.VISIBLE);
                // ConnectionException hides the retry button and any other failure shows it, so a
                // lost connection leaves the error text without a retry button.
                if (state.getThrowable() instanceof ConnectionException) {
                    binding.actionButton.setVisibility(View.GONE);
                } else {
                    binding.actionButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case EMPTY: {
                binding.statementList.setVisibility(View.INVISIBLE);
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.emptyText.setText(R.string.no_operations_for_period);
                setProgressVisibility(View.GONE);
                break;
            }
            case SUCCESS: {
                binding.statementList.setVisibility(View.VISIBLE);
                binding.emptyText.setVisibility(View.GONE);
                setProgressVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Takes no parameters and stores an empty bundle; corporate and period come from the shared
     * view model instead.
     */
    public static StatementFragment newInstance() {
        Bundle args = new Bundle();
        StatementFragment fragment = new StatementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Acts only on a real change, so errorText's top padding is recomputed once per switch of
     * rootLayout, not on every state update.
     */
    private void setProgressVisibility(int visibility) {
        if (binding.rootLayout.getVisibility() != visibility) {
            binding.rootLayout.setVisibility(visibility);
            LayoutUtils.adjustTextTopPadding(binding.refreshLayout, binding.rootLayout, binding.errorText,
                    binding.errorText.calculateTopPadding(requireContext()));
        }
    }

    private void bindViews() {
        FirstItemSpacingDecoration decoration = new FirstItemSpacingDecoration(adapter);
        binding.statementList.addItemDecoration(decoration);
        // The adapter works on the view model's own ObservableList, which the view model clears
        // and refills for each request.
        adapter.setList(viewModel.getEntities());
        binding.statementList.setAdapter(adapter);
        // Both streams are disposed when the view is destroyed, and both reload the current
        // corporate and period.
        unsubscribeOnDestoyView(RxSwipeRefreshLayout.refreshes(binding.refreshLayout).subscribe(this::onRefresh));
        unsubscribeOnDestoyView(RxView.clicks(binding.actionButton).subscribe(this::onRetryClick));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // viewModel is scoped to this fragment, while sharedViewModel is scoped to the parent
        // fragment. requireParentFragment throws IllegalStateException when there is no parent.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StatementViewModel.class);
        sharedViewModel = ViewModelProviders.of(requireParentFragment()).get(MelsaTraSharedViewModel.class);
        binding = CorpStatementsBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setTm(themeManager);
        // Lets LiveData-backed expressions in the layout update with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        bindViews();
        // init comes after the adapter and listeners exist; corporate and period reach the view
        // model only later, through the observers added in onResume.
        viewModel.init();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Observers are dropped on pause and added back on resume. Changes made while paused
        // therefore reach the view model only as the latest value, delivered on the new observe.
        sharedViewModel.getLoadCorporatesNetworkStateLiveData().removeObservers(getViewLifecycleOwner());
        sharedViewModel.getCorporateEntityLiveData().removeObservers(getViewLifecycleOwner());
        sharedViewModel.getPeriodLiveData().removeObservers(getViewLifecycleOwner());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each observe delivers the current value right away, so renderLoadState runs first and
        // then the current corporate and period are passed on.
        sharedViewModel.getLoadCorporatesNetworkStateLiveData().observe(getViewLifecycleOwner(), this::renderLoadState);
        sharedViewModel.getCorporateEntityLiveData().observe(getViewLifecycleOwner(), this::onCorporateChanged);
        sharedViewModel.getPeriodLiveData().observe(getViewLifecycleOwner(), this::onPeriodChanged);
    }

    @Override
    public RecyclerView provideRecyclerView() {
        return binding.statementList;
    }
}

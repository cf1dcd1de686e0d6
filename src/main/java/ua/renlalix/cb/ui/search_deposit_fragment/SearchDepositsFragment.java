/*
 * Deposit search screen built on SearchFragment: newInstance stores the deposits type and company
 * in the arguments, where SearchDepositsFragmentModule reads the type back for the view model. The
 * base class's onCreateView calls createViewModel and then createAdapter. Afterwards onViewCreated
 * links the current query to match highlighting in the adapter and routes adapter clicks to the
 * deposit details screen.
 */
package ua.renlalix.cb.ui.search_deposit_fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.color.StatusColorMapper;
import app.deposits.DepositsAdapter;
import app.labels.DepositLabels;

import java.util.concurrent.TimeUnit;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositsType;
import ua.renlalix.cb.data.network.mappers.DepositStateColorMapper;
import ua.renlalix.cb.ui.search_fragment.SearchFragment;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SearchDepositsFragment extends SearchFragment<SearchDepositsViewModel, DepositsAdapter> {

    /**
     * Built on SearchFragment.TAG so that it cannot clash with the base class's argument keys.
     */
    protected static final String depositTypeKey = SearchFragment.TAG + ":depositType";

    /**
     * These three are assigned by SearchDepositsFragment_MembersInjector and must be set before
     * createAdapter runs, since they go straight into the adapter.
     */
    DepositLabels itemFactory;
    DepositStateColorMapper mapper;
    StatusColorMapper statusColorMapper;

    private void highlightSearchText(String searchText) {
        adapter.setHighlightText(searchText);
    }

    private void openDepositDetails(DepositEntity deposit) throws Exception {
        viewModel.showDepositDetails(deposit);
    }

    public static SearchDepositsFragment newInstance(DepositsType depositsType, Company company) {
        Bundle args = new Bundle();
        args.putSerializable(depositTypeKey, depositsType);
        args.putParcelable(Company.TAG, company);
        SearchDepositsFragment fragment = new SearchDepositsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getIllustrationRes() {
        // The dark theme uses a green variant of the empty-search illustration.
        if (themeManager.getTheme().isDark()) {
            return R.drawable.ic_deposit_illustration_green;
        }
        return R.drawable.ic_deposit_illustration;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new trimmed query the view model sets is passed to the adapter as the text to
        // highlight.
        viewModel.getSearchQuery().observe(getViewLifecycleOwner(), this::highlightSearchText);
        // The adapter gets the same deposits type that the view model searches.
        adapter.setType(viewModel.getDepositsType());
        // throttleFirst passes the first click and drops any others within 200 ms, so a double tap
        // at 0 and 150 ms opens the details only once.
        unsubscribeOnDestoyView(adapter.getClicks()
                .throttleFirst(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::openDepositDetails));
    }

    @Override
    protected DepositsAdapter createAdapter() {
        // The adapter shares the view model's result list, which doOnSearch fills.
        return new DepositsAdapter(viewModel.getList(), themeManager, itemFactory, mapper, statusColorMapper);
    }

    @Override
    protected SearchDepositsViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(SearchDepositsViewModel.class);
    }
}

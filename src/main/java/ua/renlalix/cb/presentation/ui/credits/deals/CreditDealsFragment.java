/*
 * Shows a company's credit deals in a searchable, pull-to-refresh list, taking the list contents
 * and load status from a CreditDealsViewModel. The view model is scoped to the parent fragment
 * when there is one, so other children of that parent share its loaded data and search query.
 * onCreateView connects the adapter to the view model's list, maps each ViewState onto the
 * refresh, empty and error views, and routes both the retry button and pull-to-refresh to the view
 * model. It also subscribes to the click and search streams; onViewCreated then calls init, which
 * starts loading. Typed text flows into the view model, and the query it emits is written back
 * into the SearchView and, after a 600 ms pause, into the adapter's highlight.
 */
package ua.renlalix.cb.presentation.ui.credits.deals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.SessionClient;

import errors.ConnectionException;

import app.events.Callback;

import java.util.concurrent.TimeUnit;

import ui.keyboard.KeyboardUtils;

import navigation.CreditDealDetailsParams;
import events.EventBus;

import recycler.provider.RecyclerViewProvider;

import app.res.StringIds;

import app.config.CompanySession;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CreditDealEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.databinding.FragmentCreditDealsBinding;

public class CreditDealsFragment extends BaseFragment implements RecyclerViewProvider {

    public static final String BUNDLE_TAG_KEY = CreditDealsFragment.class.getCanonicalName() + ":tag";

    /**
     * These package-visible fields are set by CreditDealsFragment_MembersInjector and are read
     * directly in onCreateView, so they must be injected before the view is created.
     */
    ViewModelProvider.Factory viewModelFactory;
    ThemeManager themeManager;
    CreditDealsAdapter adapter;
    EventBus router;
    CompanySession companyIdStorage;
    SessionClient analyticsTracker;

    private FragmentCreditDealsBinding binding;
    private CreditDealsViewModel viewModel;


    /**
     * Reads the current company's name and the value of getEdrpou from the session, posts a
     * navigation event carrying them with the chosen deal, then records an analytics event.
     */
    private void openCreditDetails(CreditDealEntity creditDealEntity) throws Exception {
        String companyName = companyIdStorage.getCompany().getName();
        String companyId = companyIdStorage.getCompany().getEdrpou();
        router.post(new CreditDealDetailsParams(companyName, companyId, creditDealEntity));
        analyticsTracker.trackEvent("Credit", "ViewCreditDetails");
    }

    public static CreditDealsFragment newInstance() {
        Bundle args = new Bundle();

        CreditDealsFragment fragment = new CreditDealsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCreditDealsBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        // Using the parent as the ViewModel owner lets one instance outlive this fragment and be
        // shared with the parent's other children; with no parent, the fragment owns it.
        if (getParentFragment() != null)
            viewModel = ViewModelProviders.of(getParentFragment(), viewModelFactory).get(CreditDealsViewModel.class);
        else
            viewModel = ViewModelProviders.of(this, viewModelFactory).get(CreditDealsViewModel.class);

        adapter.setEntities(viewModel.getCreditDealEntities());
        binding.recyclerView.setAdapter(adapter);

        viewModel.getNetworkState().observe(getViewLifecycleOwner(), (viewState) -> {
            // The refresh spinner is shown only while RUNNING; every other state stops it.
            binding.refreshLayout.setRefreshing(viewState.getStatus() == ViewState.Status.RUNNING);
            switch (viewState.getStatus()) {
                case RUNNING: {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.errorLayout.setVisibility(View.GONE);
                    break;
                }
                case SUCCESS: {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.errorLayout.setVisibility(View.GONE);
                    // Clearing the error text on success removes any message left from an earlier
                    // failure.
                    binding.errorView.setText(null);
                    break;
                }
                case FAILED: {
                    // Connection failures are handed to the parent only if it implements Callback;
                    // in that branch this fragment leaves its empty and error views as they were.
                    if (viewState.getThrowable() instanceof ConnectionException) {
                        if (getParentFragment() instanceof Callback)
                            ((Callback)getParentFragment()).invoke();
                    } else {
                        binding.emptyView.setVisibility(View.GONE);
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.errorView.setText(viewState.getMessage());
                    }
                    break;
                }
                case EMPTY: {
                    // A non-empty query means filtering removed every deal, so the message says
                    // nothing was found rather than that the list is empty.
                    if (binding.searchView.getQuery().length() > 0)
                        binding.emptyView.setText(StringIds.nothing_found);
                    else
                        binding.emptyView.setText(StringIds.empty_list);
                    binding.errorLayout.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        });
        binding.button.setOnClickListener(view -> viewModel.sendRetryEvent());
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.sendRetryEvent());

        // Each deal the adapter reports as clicked is passed to openCreditDetails.
        unsubscribeOnDestoyView(adapter.getClickPublishSubject().subscribe((contractEntity) -> this.openCreditDetails(contractEntity)));
        // Highlighting waits for a 600 ms pause and skips repeated values, the same debounce the
        // view model applies before filtering, so the highlight and the filtered list follow the
        // same settled query.
        unsubscribeOnDestoyView(viewModel.getSearchQueryObservable()
                .debounce(600, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(query -> adapter.setHighlightText(query)));
        // Not debounced: every query is written back, including the initial empty one and the
        // value the BehaviorSubject replays on subscription, which restores the text in a
        // recreated view. Passing false stops it from counting as a submit.
        unsubscribeOnDestoyView(viewModel.getSearchQueryObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(query -> binding.searchView.setQuery(query, false)));

        setupSearch();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests focus on dummyLayout each time the fragment resumes, so focus does not stay on
        // the SearchView.
        binding.dummyLayout.requestFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts loading, or reloads if the company changed, once the observers set up in
        // onCreateView already exist.
        viewModel.init();
    }

    @Override
    public RecyclerView provideRecyclerView() {
        return binding.recyclerView;
    }

    public void setupSearch() {
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false after hiding the keyboard leaves the SearchView's default submit
                // handling in place.
                KeyboardUtils.hideKeyboardFromView(binding.searchView);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke goes straight to the view model; debouncing happens downstream
                // of the subject.
                viewModel.search(newText);
                return false;
            }
        });
    }
}

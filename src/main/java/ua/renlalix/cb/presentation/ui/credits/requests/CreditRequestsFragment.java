/*
 * Hosts the credit request list with pull-to-refresh, a search box, and empty and error panels. In
 * onCreateView it obtains the shared view model, binds its entity list to the injected adapter,
 * and maps network states onto those panels. It turns row clicks into a details dialog and routes
 * search text both ways between the view and the view model. Subscriptions are handed to
 * unsubscribeOnDestoyView to end them with the view. viewModel.init runs in onViewCreated, after
 * all observers are attached.
 */
package ua.renlalix.cb.presentation.ui.credits.requests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.events.Callback;
import app.res.StringIds;
import app.analytics.SessionClient;

import java.util.concurrent.TimeUnit;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.databinding.FragmentCreditRequestsBinding;
import ua.renlalix.cb.presentation.ui.credits.request_details.CreditRequestDetailsDialog;

import recycler.provider.RecyclerViewProvider;

import ui.keyboard.KeyboardUtils;

import errors.ConnectionException;

public class CreditRequestsFragment extends BaseFragment implements RecyclerViewProvider {

    /**
     * These four package-private fields are filled by member injection, which must happen before
     * onCreateView because that method reads all of them.
     */
    SessionClient analytics;
    ThemeManager themeManager;
    ViewModelProvider.Factory viewModelProvider;
    CreditRequestsAdapter creditRequestsAdapter;

    private FragmentCreditRequestsBinding binding;
    private CreditRequestsViewModel viewModel;

    public static CreditRequestsFragment newInstance() {
        Bundle args = new Bundle();
        CreditRequestsFragment fragment = new CreditRequestsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCreditRequestsBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        // When nested, the view model is scoped to the parent fragment, so requests from the same
        // parent receive the same instance and its loaded list; otherwise it is scoped to this
        // fragment.
        if(getParentFragment() != null){
            viewModel = ViewModelProviders.of(getParentFragment(), viewModelProvider).get(CreditRequestsViewModel.class);
        }else {
            viewModel = ViewModelProviders.of(this, viewModelProvider).get(CreditRequestsViewModel.class);
        }

        // The adapter observes the view model's own list, so the view model's clear and addAll
        // calls show up in the RecyclerView directly.
        creditRequestsAdapter.setEntities(viewModel.getCreditRequestEntities());
        binding.recyclerView.setAdapter(creditRequestsAdapter);

        viewModel.getNetworkState().observe(getViewLifecycleOwner(), state -> {
            // The swipe spinner shows only while a load is running; every other state stops it.
            binding.swipeLayout.setRefreshing(state.getStatus() == ViewState.Status.RUNNING);

            switch (state.getStatus()) {
                case RUNNING: {
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.errorLayout.setVisibility(View.GONE);
                    break;
                }
                case SUCCESS: {
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.errorLayout.setVisibility(View.GONE);
                    binding.errorMsg.setText(null);
                    break;
                }
                case FAILED: {
                    // A connection failure is passed to the parent fragment's Callback when the
                    // parent implements it, and the error panel stays hidden; if the parent does
                    // not implement it, the panels are left as they were.
                    if (state.getThrowable() instanceof ConnectionException) {
                        if (getParentFragment() instanceof Callback) {
                            ((Callback) getParentFragment()).invoke();
                        }
                    } else {
                        binding.emptyLayout.setVisibility(View.GONE);
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.errorMsg.setText(state.getMessage());
                    }

                    break;
                }
                case EMPTY: {
                    // An empty result with text in the search box reads as "nothing found"; with
                    // an empty box it reads as an empty list.
                    if (binding.searchView.getQuery().length() > 0) {
                        binding.emptyLayout.setText(StringIds.nothing_found);
                    } else {
                        binding.emptyLayout.setText(StringIds.empty_list);
                    }
                    binding.errorLayout.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);

                    break;
                }
            }
        });

        binding.retryBtn.setOnClickListener(view -> viewModel.sendRetryEvent());
        binding.swipeLayout.setOnRefreshListener(() -> viewModel.sendRetryEvent());

        // Rows of UNKNOWN type never emit here, because the adapter gives them no click handler.
        unsubscribeOnDestoyView(creditRequestsAdapter.getClickPublishSubject()
                .subscribe(entity -> {
                    // The fragment can be detached while a click is still in flight; showing the
                    // dialog then would touch a fragment manager that is not attached.
                    if(isAdded()) {
                        final String tag = CreditRequestDetailsDialog.TAG;
                        // Looks up the dialog by its tag so that double taps cannot open two
                        // dialogs; the analytics event is recorded only when a dialog is actually
                        // shown.
                        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
                            CreditRequestDetailsDialog.newInstance(entity.getId(),entity.getType(),entity.getClientType())
                                    .show(getChildFragmentManager(), tag);

                            analytics.trackEvent("Credit","ViewCreditApplicatHistory");
                        }
                    }
                }));

        // Highlighting waits until the query has been still for 600 ms and skips repeated values,
        // which matches the view model's filtering delay, so marks and filtered rows change
        // together.
        unsubscribeOnDestoyView(viewModel.getSearchQueryObservable()
                .debounce(600L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> creditRequestsAdapter.setHighlightText(s)));

        // Not debounced: writes each query back into the search box without submitting it, so a
        // recreated view shows the last query, which the view model's BehaviorSubject replays.
        unsubscribeOnDestoyView(viewModel.getSearchQueryObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> binding.searchView.setQuery(s, false)));

        setupSearch();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives focus to a dummy view on every resume so that no other view, such as the search
        // box, keeps it.
        binding.dummyId.requestFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after onCreateView has attached every observer, so the first states the view
        // model posts are not missed.
        viewModel.init();
    }

    @Override
    public RecyclerView provideRecyclerView() {
        return binding.recyclerView;
    }

    /**
     * Each text change goes straight to the view model, where it is debounced; submitting only
     * hides the keyboard.
     */
    public void setupSearch() {

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                KeyboardUtils.hideKeyboardFromView(binding.searchView);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                viewModel.search(query);
                return false;
            }
        });
    }
}

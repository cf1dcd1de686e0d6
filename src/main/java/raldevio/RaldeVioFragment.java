/*
 * Shows the credit limit list with type headers, along with refresh, empty and error states driven
 * by a shared view model. onCreateView takes the view model from the parent fragment's scope when
 * there is a parent, so the parent and this fragment share one instance. It then wires the view
 * model's entity list into the adapter and maps each progress state to the views. Retry and
 * pull-to-refresh both send the same retry event. init() runs in onViewCreated, after the observer
 * is in place. Connection failures are passed to a parent implementing Callback instead of being
 * shown here.
 */
package raldevio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.events.Callback;
import app.labels.CreditLimitStrings;
import errors.ConnectionException;
import recycler.provider.RecyclerViewProvider;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.databinding.RaldeVioFragmentBinding;
import ua.renlalix.cb.presentation.ui.credits.limits.RaldeVioViewModel;

public class RaldeVioFragment extends BaseFragment implements RecyclerViewProvider {

    /**
     * These package-private fields are written by RaldeVioFragmentMembersInjector and must be set
     * before onCreateView runs.
     */
    ThemeManager themeManager;
    ViewModelProvider.Factory viewModelFactory;

    RaldeVioAdapter adapter;
    CreditLimitStrings labels;

    private RaldeVioViewModel raldeVioViewModel;
    private RaldeVioFragmentBinding binding;

    public static RaldeVioFragment newInstance() {
        Bundle args = new Bundle();
        RaldeVioFragment fragment = new RaldeVioFragment();
        // The arguments bundle is empty; nothing in this class reads it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RaldeVioFragmentBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        // Scoping to the parent lets the parent reach the same view model instance; without a
        // parent, the fragment itself is the scope.
        if (getParentFragment() != null) {
            raldeVioViewModel = ViewModelProviders.of(getParentFragment(), viewModelFactory).get(RaldeVioViewModel.class);
        } else
            raldeVioViewModel = ViewModelProviders.of(this, viewModelFactory).get(RaldeVioViewModel.class);

        adapter.setEntities(raldeVioViewModel.getCreditLimitEntities());
        binding.recyclerView.setAdapter(adapter);
        // The decoration asks the adapter, as a StickyHeaderAdapter, for header ids and header
        // views.
        final ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration decor = new ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration(adapter);
        binding.recyclerView.addItemDecoration(decor);
        // The observer is tied to the view lifecycle, so it goes away with the view, and each new
        // view registers its own.
        raldeVioViewModel.getProgressLiveData().observe(getViewLifecycleOwner(), viewState -> {
            // The refresh spinner is shown only in the RUNNING state; every other state stops it.
            binding.refreshLayout.setRefreshing(viewState.getStatus() == ViewState.Status.RUNNING);
            switch (viewState.getStatus()) {
                case RUNNING:
                    binding.emptyView.setVisibility(View.GONE);
                    binding.errorView.setVisibility(View.GONE);
                    break;
                case SUCCESS:
                    binding.emptyView.setVisibility(View.GONE);
                    binding.errorView.setVisibility(View.GONE);
                    // Clearing the error text on success means a later error view never shows a
                    // stale message.
                    binding.errorView.setText(null);
                    break;
                case EMPTY:
                    binding.errorView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                    break;
                case FAILED:
                    // connection errors are handed over to the parent fragment
                    if (viewState.getThrowable() instanceof ConnectionException) {
                        // When the parent is not a Callback, a connection failure changes no
                        // views, and the previous state stays on screen.
                        if (getParentFragment() instanceof Callback)
                            ((Callback) getParentFragment()).invoke();
                    } else {
                        binding.emptyView.setVisibility(View.GONE);
                        binding.errorView.setVisibility(View.VISIBLE);
                        // Any other failure replaces the empty view with the state's message.
                        binding.errorView.setText(viewState.getMessage());
                    }
                    break;
            }
        });
        binding.retryButton.setOnClickListener(view -> raldeVioViewModel.sendRetryEvent());
        binding.refreshLayout.setOnRefreshListener(() -> raldeVioViewModel.sendRetryEvent());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init() is called only after onCreateView has registered the progress observer.
        raldeVioViewModel.init();
    }

    @Override
    public RecyclerView provideRecyclerView() {
        // binding is null until onCreateView runs, so this may only be called once the view
        // exists.
        return binding.recyclerView;
    }
}

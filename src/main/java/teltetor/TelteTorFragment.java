/*
 * Shows the contract list with a period selector and tabs for all, export and import, all driven
 * by TelteTorViewModel. onCreateView inflates the binding and obtains the view model, then sets up
 * tabs, period, initial tab and recycler in that order. onViewCreated calls viewModel.init() after
 * those observers exist. The view model's list LiveData delivers a LiveData of paged lists that
 * feeds the injected FeaContractAdapter. Its initial load state drives the swipe refresh and the
 * empty and error views, and its paging state goes to the adapter's trailing row.
 */
package teltetor;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.SessionClient;
import app.res.StringIds;
import app.util.Maybe;

import errors.ConnectionException;

import events.ContractSelectedEvent;
import events.EventBus;

import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.FeaContractEntity;
import ua.renlalix.cb.core.entity.ImpexEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.presentation.databinding.FragmentTelteTorBinding;
import ua.renlalix.cb.presentation.ui.fea.contracts.TelteTorViewModel;

import io.reactivex.Observable;

import androidx.paging.PagedList;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TelteTorFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Request key shared by the period picker dialog and the fragment result listener registered
     * in onCreate.
     */
    private static final String REQUEST_KEY_SELECT_PERIOD = "req_code_period";

    @Inject SessionClient navigator;
    @Inject EventBus eventBus;

    @Inject FeaContractAdapter adapter;
    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject ThemeManager theme;

    private FragmentTelteTorBinding binding;
    private TelteTorViewModel viewModel;

    public static TelteTorFragment newInstance() {
        Bundle args = new Bundle();
        TelteTorFragment fragment = new TelteTorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecycler() {
        // 8dp top offset above the first item
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the item at adapter position 0 gets the offset; 8dp is converted with the
                // display density, giving 16 pixels at density 2.0.
                if (parent.getChildAdapterPosition(view) == 0) {
                    int size= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getContext().getResources().getDisplayMetrics());
                    outRect.top = size;
                }
            }
        });

        binding.recyclerView.setAdapter(adapter);
        // Both adapter events are observed with the view lifecycle owner, so observation stops
        // when the view is destroyed.
        adapter.getOnClickReloadLiveEvent().observe(getViewLifecycleOwner(), this::onReloadClick);
        adapter.getContractClickLiveEvent().observe(getViewLifecycleOwner(), this::onContractClicked);

        binding.retryButton.setOnClickListener(this::onRetryClicked);
        binding.swipeRefresh.setOnRefreshListener(viewModel::sendRetryEvent);
        viewModel.getInitialLoadStateLiveData().observe(getViewLifecycleOwner(), this::onInitialLoadStateChanged);
        viewModel.getPaginatedNetworkStateLiveData().observe(getViewLifecycleOwner(), this::onPaginatedStateChanged);
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), this::observeList);
    }

    private void setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(this);
        binding.tabLayout.setTabTextColors(theme.getPalette().getTabColors());
        binding.tabLayout.setTabIconTint(theme.getPalette().getTabColors());
        binding.tabLayout.setSelectedTabIndicatorColor(theme.getPalette().getTabIndicatorColor());
    }

    private void observePeriod() {
        viewModel.getPeriod().observe(getViewLifecycleOwner(), this::onPeriodChanged);
        binding.periodText.setOnClickListener(this::onPeriodClicked);
    }

    private void selectImpexTab() {
        // The listener is removed while the tab is selected from code, so this selection does not
        // call onTabSelected and push the same impex back to the view model.
        binding.tabLayout.removeOnTabSelectedListener(this);

        // Defaults to the first tab; EXPORT picks the second and IMPORT the third, while a null
        // LiveData or value keeps the first.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
        LiveData<ImpexEntity> tabLiveData = viewModel.getImpex();
        if (tabLiveData != null) {
            ImpexEntity impex = tabLiveData.getValue();
            if (impex == ImpexEntity.EXPORT) {
                tab = binding.tabLayout.getTabAt(1);
            } else if (impex == ImpexEntity.IMPORT) {
                tab = binding.tabLayout.getTabAt(2);
            }
        }
        if (tab != null)
            tab.select();
        binding.tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is bound to this fragment's lifecycle. The lambda reads viewModel only when
        // a result arrives, and requireNonNull throws if the bundle holds no period under
        // RESULT_PERIOD.
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SELECT_PERIOD,
                this,
                (requestKey, result) -> viewModel.setPeriod(Objects.requireNonNull(
                        (PeriodEntity) result.getSerializable(PeriodPickerDialog.RESULT_PERIOD)))
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTelteTorBinding.inflate(inflater, container, false);

        binding.setTm(theme);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.executePendingBindings();

        // The view model must exist before the setup calls below, because each of them reads it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TelteTorViewModel.class);
        setupTabs();
        observePeriod();
        selectImpexTab();
        setupRecycler();

        return binding.getRoot();
    }

    private void onPeriodClicked(View view) {
        // The tag check keeps a second picker from opening while one is already shown, for example
        // after a double tap.
        if (isAdded() && getChildFragmentManager().findFragmentByTag(PeriodPickerDialog.TAG) == null) {
            PeriodEntity period = viewModel.getPeriodLiveData().getValue();
            if (period == null) return;

            // The max date is the current time, so the picker offers no later date; the chosen
            // period comes back through the listener set in onCreate.
            Calendar maxDateCalendar = GregorianCalendar.getInstance();
            PeriodPickerDialog dialog = new PeriodPickerDialog.Builder(REQUEST_KEY_SELECT_PERIOD)
                    .setSelectedPeriod(period)
                    .setMaxDate(maxDateCalendar.getTime())
                    .setSingleMode(false)
                    .build();

            dialog.show(getChildFragmentManager(), PeriodPickerDialog.TAG);
        }
    }


    private void onPeriodChanged(String period) {
        binding.periodText.setText(period);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on the activity's fragment manager, so results sent there under this key
        // reach this fragment; registering again on each resume replaces the listener for the same
        // key.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("request_key_change_company",
                this,
                (requestKey, result) -> onRetryRequested(requestKey, result));

        viewModel.reloadContractsIfCompanyChanged();
    }

    private void onRetryRequested(String key, Bundle result) {
        viewModel.sendRetryEvent();
    }

    private void observeList(LiveData<PagedList<FeaContractEntity>> liveData) {
        // Each emitted LiveData gets its own observer, tied to the view lifecycle, which submits
        // paged lists to the adapter.
        liveData.observe(getViewLifecycleOwner(), this::onListChanged);
    }

    private void onListChanged(PagedList<FeaContractEntity> entityPagedList) {
        adapter.submitList(entityPagedList);
    }

    private void scrollToBottom(Long tick) throws Exception {
        // Scrolls to the last adapter row, which is the trailing state row when one is shown.
        if (adapter.getItemCount() > 0) {
            binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void onReloadClick(Void aVoid) {
        viewModel.sendRetryEvent();
    }

    private void onContractClicked(FeaContractEntity entity) {
        eventBus.post(new ContractSelectedEvent(entity));
    }

    private void onRetryClicked(View v) {
        viewModel.sendRetryEvent();
    }

    private void onInitialLoadStateChanged(ViewState viewState) {
        // The spinner shows only while the state equals ViewState.RUNNING; the switch below then
        // picks which placeholder views are visible.
        binding.swipeRefresh.setRefreshing(viewState == ViewState.RUNNING);

        switch (viewState.getStatus()) {
            case RUNNING:
                binding.emptyView.setVisibility(View.GONE);
                binding.errorView.setVisibility(View.GONE);
                binding.connectionErrorView.setVisibility(View.GONE);
                break;

            case SUCCESS:
                if (binding.recyclerView.getVisibility() != View.VISIBLE) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
                binding.connectionErrorView.setVisibility(View.GONE);
                break;

            case EMPTY:
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.connectionErrorView.setVisibility(View.GONE);
                break;

            case FAILED:
                binding.recyclerView.setVisibility(View.GONE);
                // Connection failures show their own view; other failures show the generic error
                // view with the state's message.
                if (viewState.getThrowable() instanceof ConnectionException) {
                    binding.connectionErrorView.setVisibility(View.VISIBLE);
                    binding.errorView.setVisibility(View.GONE);
                } else {
                    binding.connectionErrorView.setVisibility(View.GONE);
                    binding.errorView.setVisibility(View.VISIBLE);
                    binding.errorText.setText(viewState.getMessage());

                    // After 100 ms on the computation scheduler, the tick is observed on the main
                    // thread and the list scrolls to its end; the subscription is disposed along
                    // with the view.
                    unsubscribeOnDestoyView(Observable.timer(100L, TimeUnit.MILLISECONDS, Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::scrollToBottom));
                }
                break;

            default:
        }
    }

    private void onPaginatedStateChanged(ViewState state) {
        adapter.setNetworkState(state);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The selected tab is recognized by matching its title text against the three string
        // resources; a title that matches none of them leaves the impex unchanged.
        String tabTitle = tab.getText() != null ? tab.getText().toString() : "";
        if (tabTitle.equals(getString(StringIds.fea_impex_menu_title_all))) {
            // An empty Maybe stands for the all tab, while the other two tabs carry EXPORT or
            // IMPORT.
            viewModel.setImpex(Maybe.empty());
        } else if (tabTitle.equals(getString(StringIds.fea_impex_menu_title_export))) {
            viewModel.setImpex(Maybe.of(ImpexEntity.EXPORT));
        } else if (tabTitle.equals(getString(StringIds.fea_impex_menu_title_imprort))) {
            viewModel.setImpex(Maybe.of(ImpexEntity.IMPORT));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // ignore!
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // ignore!
    }
}

/*
 * Lists credit orders from a RenviNorViewModel that is shared with sibling screens, and drives the
 * panels and the refresh spinner from the model's progress state. A filter item in the title opens
 * a SelectDialog of order groups. The choice comes back through a fragment result listener keyed
 * "key_dlg_filter", and setGroup then refills the list. Selection changes in the adapter are
 * debounced and then checked by filterHelper on a background thread, and the answer enables or
 * disables the create-order button. Clicking an order stores it in the view model and routes to
 * the details screen.
 */
package ua.renlalix.cb.presentation.ui.credits.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import app.credit.orders.CreditOrderAdapter;
import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;
import app.account2.CreditOrderFilter;
import app.labels.CreditOrderLabels;
import galnorio.DataObserver;
import app.res.DrawableIds;
import app.res.StringIds;
import app.res.ViewIds;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.core.entity.CreditOrderGroupEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.databinding.FragmentRenviNorBinding;
import ua.renlalix.cb.presentation.ui.credits.orders_root.RenviNorViewModel;
import ua.renlalix.cb.presentation.views.TitleViewItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RenviNorFragment extends BaseFragment {

    /**
     * Package-private fields assigned by RenviNorFragment_MembersInjector before the view is
     * created.
     */
    ViewModelProvider.Factory viewModelFactory;
    CreditOrderAdapter adapter;
    DataObserver router;
    CreditOrderLabels resources;
    CreditOrderFilter filterHelper;
    ThemeManager themeManager;

    /**
     * Shared with the details fragment when a parent fragment exists, otherwise scoped to this
     * fragment.
     */
    private RenviNorViewModel viewModel;
    private FragmentRenviNorBinding binding;
    /**
     * Holds whether the secondary (create-order) button is enabled; onSwipeRefresh and
     * onOrdersChanged post to it, and it is observed in onCreateView.
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public RenviNorFragment() {
    }

    private void onEnabledChanged(Boolean enabled) {
        binding.secondaryButton.setEnabled(enabled);
    }

    /**
     * Runs 200 ms after the last selection change to recompute whether the button should be
     * enabled; the emitted value itself is not used.
     */
    private void onDebouncedLoad(Boolean value) throws Exception {
        subscribeOrders();
    }

    /**
     * The order is stored before routing so that the details screen, which reads the parent-scoped
     * model, can find it. Without a parent there is no shared model, so nothing happens.
     */
    private void openOrderDetails(CreditOrderEntity entity) throws Exception {
        if (getParentFragment() == null) return;
        viewModel.setCreditOrder(entity);
        router.sendCode(ViewIds.actionCreditOrderDetailsFragment);
    }

    /**
     * The spinner shows only while RUNNING. For FAILED, the top panel is hidden, the bottom panel
     * shows the message and the button is hidden. For EMPTY, only the top panel is shown. For
     * SUCCESS, both panels are hidden, the error text is cleared and the button is shown.
     */
    private void renderProgress(ViewState viewState) {
        binding.refreshLayout.setRefreshing(viewState.getStatus() == ViewState.Status.RUNNING);
        switch (viewState.getStatus()) {
            case RUNNING: {
                binding.topPanel.setVisibility(View.GONE);
                binding.bottomPanel.setVisibility(View.GONE);
                binding.secondaryButton.setVisibility(View.GONE);
                break;
            }
            case FAILED: {
                binding.topPanel.setVisibility(View.GONE);
                binding.bottomPanel.setVisibility(View.VISIBLE);
                binding.errorText.setText(viewState.getMessage());
                binding.secondaryButton.setVisibility(View.GONE);
                break;
            }
            case EMPTY: {
                binding.bottomPanel.setVisibility(View.GONE);
                binding.topPanel.setVisibility(View.VISIBLE);
                binding.secondaryButton.setVisibility(View.GONE);
                break;
            }
            case SUCCESS: {
                binding.topPanel.setVisibility(View.GONE);
                binding.bottomPanel.setVisibility(View.GONE);
                binding.errorText.setText(null);
                binding.secondaryButton.setVisibility(View.VISIBLE);
            }
            default: {
                break;
            }
        }
    }

    private void onRetryClick(View view) {
        viewModel.sendRetryEvent();
    }

    /**
     * Posting false disables the create button at once, until the next onOrdersChanged posts a
     * fresh value.
     */
    private void onSwipeRefresh() {
        loadingLiveData.postValue(false);
        viewModel.sendRetryEvent();
    }

    /**
     * Clears the field selections of every selected order before routing to the create-order
     * screen.
     */
    private void onCreateOrderClick(View view) {
        viewModel.clearSelectedOrderEntities();
        router.sendCode(ViewIds.actionCreditCreateOrderFragment);
    }

    /**
     * Items are told apart by their displayed text: the literal "menu" triggers back, and the
     * localized filter string opens the dialog.
     */
    private void onTitleItemClick(TitleViewItem item) {
        if ("menu".equals(item.getText(requireContext()))) {
            requireActivity().onBackPressed();
        } else if (getString(StringIds.filter).equals(item.getText(requireContext()))) {
            showFilterDialog();
        }
    }

    /**
     * A null group leaves the title empty, ALL shows the plain filter icon, and any other group
     * shows the active filter icon on a transparent tint. clearItems runs first in each branch so
     * that items never pile up.
     */
    private void renderGroupFilter(CreditOrderGroupEntity group) {
        if (group == null) {
            binding.titleView.clearItems();
        } else if (group == CreditOrderGroupEntity.ALL) {
            binding.titleView.clearItems();
            // filter OFF
            binding.titleView.addItem(new TitleViewItem(
                    getString(StringIds.filter),
                    DrawableIds.ic_filter
            ));
        } else {
            binding.titleView.clearItems();
            // filter ON
            binding.titleView.addItem(new TitleViewItem(
                    getString(StringIds.filter),
                    DrawableIds.ic_filter_on,
                    androidx.core.content.ContextCompat.getColor(requireContext(), android.R.color.transparent)
            ));
        }
    }

    /**
     * True when filterRenviNor leaves at least one order, e.g. a filter result of two orders gives
     * true and an empty result gives false.
     */
    private Boolean hasOrders(List<CreditOrderEntity> entities) throws Exception {
        return !filterHelper.filterRenviNor(entities).isEmpty();
    }

    /**
     * Refreshes the whole list and then posts the hasOrders result as the enabled state of the
     * create button.
     */
    private void onOrdersChanged(Boolean loading) throws Exception {
        adapter.notifyDataSetChanged();
        loadingLiveData.postValue(loading);
    }

    /**
     * Returns early when the fragment is detached or a dialog with SelectDialog.TAG is already
     * showing, so a double tap opens only one dialog.
     */
    private void showFilterDialog() {
        if (!isAdded()) return;
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager.findFragmentByTag(SelectDialog.TAG) != null) return;
        // generate dialog items
        ArrayList<SelectItem<String>> valuesList = new ArrayList<>();
        // getOrderGroups returns ALL plus each group present in the loaded orders. The enum name
        // is stored as the item value so the result listener can turn it back into a constant with
        // valueOf.
        for (CreditOrderGroupEntity groupEntity : viewModel.getOrderGroups()) {
            CreditOrderGroupEntity selectedGroup = viewModel.getOrderGroup().getValue();
            SelectItem<String> selectItem = new StringItem.Builder()
                    .setText(resources.getGroupTitle(groupEntity))
                    .setValue(groupEntity.name())
                    .setSelected(groupEntity == selectedGroup)
                    .build();
            valuesList.add(selectItem);
        }
        // The request key must equal the one registered in onCreate, or the choice never reaches
        // setGroup.
        SelectDialog.newInstanceWithoutEmptyText(
                "key_dlg_filter",
                getString(StringIds.filter),
                valuesList
        ).show(
                getChildFragmentManager(),
                SelectDialog.TAG
        );
    }

    /**
     * Observable.just takes the list reference at call time. hasOrders runs on the computation
     * scheduler, and onOrdersChanged is called on the main thread because it touches views.
     */
    private void subscribeOrders() {
        unsubscribeOnDestoyView(io.reactivex.Observable.just(
                viewModel.getCreditLimitOriginalEntities()
        ).map(this::hasOrders)
                                          .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                                          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                          .subscribe(this::onOrdersChanged));
    }

    private void setupTitle() {
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleItemClick);
        // Observed with the view lifecycle owner, so the title items are rebuilt from the current
        // group each time a view is created.
        viewModel.getOrderGroup().observe(getViewLifecycleOwner(), this::renderGroupFilter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate with this fragment as the lifecycle owner, so the listener
        // outlives view recreation and is set up once per fragment instance.
        getChildFragmentManager().setFragmentResultListener(
                "key_dlg_filter",
                this,
                (requestKey, result) -> {
                    Serializable serializable = result.getSerializable(SelectDialog.RESULT_KEY);
                    StringItem selectItem = (StringItem) serializable;
                    // A missing result is ignored. Otherwise the stored enum name is turned back
                    // into a group and applied, which clears and refills the displayed list.
                    if (selectItem == null) return;
                    CreditOrderGroupEntity group = CreditOrderGroupEntity.valueOf(
                            (String) selectItem.value()
                    );
                    viewModel.setGroup(group);
                }
        );
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentRenviNorBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        // The parent scope lets the details fragment read the clicked order from the same model
        // instance.
        if (getParentFragment() != null) {
            viewModel = ViewModelProviders.of(
                    getParentFragment(),
                    viewModelFactory
            ).get(RenviNorViewModel.class);
        } else {
            viewModel = ViewModelProviders.of(
                    this,
                    viewModelFactory
            ).get(RenviNorViewModel.class);
        }

        loadingLiveData.observe(getViewLifecycleOwner(), this::onEnabledChanged);

        // The adapter is bound to the model's ObservableList, so setGroup's clear and addAll calls
        // show up in the list.
        adapter.setEntities(viewModel.getCreditLimitEntities());
        // With debounce, a burst of selection toggles yields one emission 200 ms after the last
        // one. For example, toggles at 0, 50 and 120 ms give a single recompute at about 320 ms.
        unsubscribeOnDestoyView(adapter.getSelectionChanges()
                                       .debounce(200, TimeUnit.MILLISECONDS)
                                       .subscribe(this::onDebouncedLoad));
        unsubscribeOnDestoyView(adapter.getEntityClicks().subscribe(this::openOrderDetails));
        binding.list.setAdapter(adapter);
        // Sticky section headers are drawn by the decoration from the same adapter that supplies
        // the rows.
        ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration decor = new ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration(adapter);
        binding.list.addItemDecoration(decor);

        viewModel.getProgressLiveData().observe(getViewLifecycleOwner(), this::renderProgress);

        //buttons
        binding.primaryButton.setOnClickListener(this::onRetryClick);
        // A swipe disables the create button and sends a retry event, which clears and reloads the
        // orders in the view model.
        binding.refreshLayout.setOnRefreshListener(this::onSwipeRefresh);
        binding.secondaryButton.setOnClickListener(this::onCreateOrderClick);

        setupTitle();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}

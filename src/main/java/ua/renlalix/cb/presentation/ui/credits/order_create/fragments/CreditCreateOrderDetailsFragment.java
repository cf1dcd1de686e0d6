/*
 * Shows the orders picked in the create-order flow with their combined amount, and lets the user
 * drop orders or send them. It shares RenviNorViewModel with the parent fragment when there is
 * one, so the selection made on the earlier screen is seen here. onViewCreated asks the model for
 * the common amount. While that state is RUNNING, the list is emptied and the send button is
 * disabled; any other state refills the list from the selection. Unselecting an order and a failed
 * send both start a new amount load, which comes back through the same render path.
 */
package ua.renlalix.cb.presentation.ui.credits.order_create.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import app.labels.CreditOrderLabels;

import renvinor.CreditOrderAdapter;

import java.util.Collections;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.databinding.OrderDetailsFragmentBinding;
import ua.renlalix.cb.presentation.ui.credits.orders_root.RenviNorViewModel;

public class CreditCreateOrderDetailsFragment extends BaseFragment {

    CreditOrderLabels titleProvider;
    CreditOrderAdapter ordersAdapter;
    ThemeManager themeManager;
    /**
     * Must be set through the members injector before onCreateView, which uses it to obtain the
     * view model.
     */
    ViewModelProvider.Factory viewModelFactory;

    private RenviNorViewModel ordersViewModel;

    private OrderDetailsFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OrderDetailsFragmentBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        unsubscribeOnDestoyView(binding.titleView.getClickedObservable()
                .subscribe(this::onBackButtonClicked));

        // Scoping to the parent fragment returns the same instance its other child fragments get.
        // Without a parent, the model belongs to this fragment alone.
        if (getParentFragment() != null) {
            ordersViewModel = ViewModelProviders.of(getParentFragment(), viewModelFactory).get(RenviNorViewModel.class);
        } else {
            ordersViewModel = ViewModelProviders.of(this, viewModelFactory).get(RenviNorViewModel.class);
        }

        if (ordersViewModel.getSelectedOrderEntities().isEmpty()) {
            requireActivity().onBackPressed();
        }

        binding.titleView.setTitle(titleProvider.getOrderDetailsTitle());

        unsubscribeOnDestoyView(ordersAdapter.observeOrderClicks()
                .subscribe(this::onOrderUnselected));

        binding.recyclerView.setAdapter(ordersAdapter);

        binding.actionButton.setOnClickListener(this::onSendClicked);

        // Both observers use this fragment as lifecycle owner, so updates stop reaching it once it
        // is destroyed.
        ordersViewModel.getCommonAmountNetworkState().observe(this, this::renderCommonAmountState);
        ordersViewModel.getSendOrdersNetworkState().observe(this, this::renderSendOrdersState);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ordersViewModel.loadCommonAmount();
    }

    @Override
    public boolean onAllowBackPressed() {
        // popBackStack returns true when it popped a destination. In that case this returns false,
        // meaning back was handled here; it returns true only when the nav stack had nothing to
        // pop.
        return !NavHostFragment.findNavController(this).popBackStack();
    }

    private void onBackButtonClicked(View v) throws Exception {
        onAllowBackPressed();
    }

    private void onOrderUnselected(CreditOrderEntity entity) throws Exception {
        ordersViewModel.unSelectOrder(entity);
        ordersAdapter.notifyDataSetChanged();
        // Reloading after the change keeps the shown total in line with the orders still selected.
        ordersViewModel.loadCommonAmount();
    }

    private void renderCommonAmountState(ViewState viewState) {
        if (viewState.getStatus() == ViewState.Status.RUNNING) {
            binding.progressBar.setVisibility(View.VISIBLE);
            ordersAdapter.setQuery(null);
            ordersAdapter.setOrders(Collections.emptyList());
            binding.actionButton.setEnabled(false);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            // Every status other than RUNNING, failure included, shows the amount and the current
            // selection again and re-enables sending.
            ordersAdapter.setQuery(ordersViewModel.getCommonAmount());
            ordersAdapter.setOrders(ordersViewModel.getSelectedOrderEntities());
            binding.actionButton.setEnabled(true);
        }
    }

    private void onSendClicked(View view) {
        ordersViewModel.sendSelectedOrders();
    }

    private void renderSendOrdersState(ViewState viewState) {
        if (viewState.getStatus() == ViewState.Status.FAILED) {
            ordersViewModel.loadCommonAmount();
        }
    }

}

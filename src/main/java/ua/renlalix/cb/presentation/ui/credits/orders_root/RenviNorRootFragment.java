/*
 * Hosts the credit-orders navigation graph in a child NavHostFragment and shows a progress overlay
 * while a view model reports order sending as running. Injected dependencies arrive in
 * package-private fields before onCreateView, which wraps the child NavController in a
 * CommandProcessor and sets up the view model. onResume attaches that processor to ordersNavigator
 * and onPause detaches it, so ordersNavigator holds it only between resume and pause. Back presses
 * go to the child back stack first.
 */
package ua.renlalix.cb.presentation.ui.credits.orders_root;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.SessionClient;

import app.command.CommandProcessor;

import app.res.ViewIds;

import galnorio.ForwardingAdapterObserver;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.databinding.RenviNorRootBinding;

public class RenviNorRootFragment extends BaseFragment {

    ForwardingAdapterObserver ordersNavigator;
    ViewModelProvider.Factory viewModelFactory;
    ThemeManager themeManager;
    SessionClient analytics;

    private RenviNorRootBinding binding;
    /**
     * Stays null when the nav host child is not found in onCreateView; onResume then skips
     * attaching.
     */
    private CommandProcessor navController;

    public static RenviNorRootFragment newInstance() {
        Bundle args = new Bundle();

        RenviNorRootFragment fragment = new RenviNorRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true, letting back leave this fragment, only when the child NavController has
     * nothing left to pop; otherwise the pop itself consumes the press.
     */
    @Override
    public boolean onAllowBackPressed() {
        final Fragment navHostFragment = getChildFragmentManager().findFragmentById(ViewIds.credit_orders_nav_host_fragment);
        final NavController controller = NavHostFragment.findNavController(navHostFragment);

        return !controller.popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RenviNorRootBinding.inflate(inflater, container, false);

        binding.setTm(themeManager);
        binding.executePendingBindings();

        final Fragment fragment = getChildFragmentManager().findFragmentById(ViewIds.credit_orders_nav_host_fragment);
        if (fragment != null) {
            navController = new CommandProcessor(NavHostFragment.findNavController(fragment));
            // The view model is scoped to the nav host child fragment rather than to this
            // fragment, so it lives as long as that child does.
            RenviNorViewModel viewModel = ViewModelProviders.of(fragment, viewModelFactory).get(RenviNorViewModel.class);

            // progress overlay is shown while orders are being sent
            viewModel.getSendOrdersNetworkState().observe(
                    getViewLifecycleOwner(),
                    networkState -> binding.rootView.setVisibility(networkState == ViewState.RUNNING ? View.VISIBLE : View.GONE)
            );

            viewModel.init();
        }

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        ordersNavigator.detach();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (navController != null) {
            ordersNavigator.attach(navController);
        }
    }
}

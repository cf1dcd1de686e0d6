/*
 * Hosts the exchange-rate screens as child fragments inside R.id.root_exchange_rates_id and
 * handles back presses for that stack. onCreateView creates the root view model and the shared
 * "main" ExchangeRatesViewModel in this fragment's scope before the container view is built.
 * Nested children that look up "main" through their parent fragment therefore get this instance.
 * onViewCreated then initializes the root view model.
 */
package ua.renlalix.cb.ui.exchange_rates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import navigation2.FragmentNavigator;
import navigation2.NavigatorHolderWrapper;
import navigation2.Router;

import ua.renlalix.cb.R;

import app.navigation3.ContainerFragment;
import app.navigation3.NavigationContainer;

public class ExchangeRatesRootFragment extends ContainerFragment {

    Router router;
    NavigatorHolderWrapper navigator;
    ViewModelProvider.Factory viewModelFactory;

    private ExchangeRatesRootViewModel viewModel;

    /* Public --------------------------------------------------------------------------------- */

    public static ExchangeRatesRootFragment newInstance() {
        Bundle args = new Bundle();

        ExchangeRatesRootFragment fragment = new ExchangeRatesRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /* Override ------------------------------------------------------------------------------- */

    @Override
    protected ru.terrakok.cicerone.NavigatorHolder getNavigatorHolder() {
        // Returns the injected holder as the navigator holder the container uses.
        return navigator;
    }

    @Override
    protected NavigationContainer getRouter() {
        // Builds a new navigator on each call, targeting the child fragment manager and the
        // container view id.
        return new FragmentNavigator(
                requireActivity(),
                getChildFragmentManager(),
                R.id.root_exchange_rates_id);
    }

    @Override
    public boolean onAllowBackPressed() {
        // With more than one child on the stack, the router pops one and false is returned; with
        // one child or none, the base class decides.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            router.exit();
            return false;
        }

        return super.onAllowBackPressed();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Both view models are created in this fragment's scope before super.onCreateView builds
        // the container.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ExchangeRatesRootViewModel.class);

        // Creates the shared view model that the child fragments look up under "main".
        ViewModelProviders.of(this, viewModelFactory).get("main", ExchangeRatesViewModel.class);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs only after the container view exists.
        viewModel.init();
    }
}

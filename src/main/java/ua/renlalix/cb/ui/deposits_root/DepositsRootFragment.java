/*
 * Hosts the deposits flow as a container fragment whose child screens go into its own child
 * fragment manager. The injected navigator holder and view model factory must both be set before
 * onCreateView, which builds the view model. On first creation onViewCreated initialises the view
 * model. Later, a result posted to the activity's fragment manager under the change-company key
 * asks the view model to retry.
 */
package ua.renlalix.cb.ui.deposits_root;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.navigation.AppFragmentNavigator;
import app.navigation.NavigatorDelegate;
import app.navigation3.ContainerFragment;
import app.navigation3.NavigationContainer;

import ru.terrakok.cicerone.NavigatorHolder;

import ua.renlalix.cb.R;

public class DepositsRootFragment extends ContainerFragment {

    /**
     * Package-private so the members injector in this package can assign it.
     */
    ViewModelProvider.Factory viewModelFactory;
    NavigatorDelegate navigatorHolder;

    DepositsRootViewModel viewModel;

    public static DepositsRootFragment newInstance() {
        final Bundle args = new Bundle();
        final DepositsRootFragment fragment = new DepositsRootFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected NavigatorHolder getNavigatorHolder() {
        return navigatorHolder;
    }

    @Override
    protected NavigationContainer getRouter() {
        // A new navigator is built on each call, placing screens into the root_deposits_id
        // container of the child fragment manager.
        return new AppFragmentNavigator(getActivity(), getChildFragmentManager(), R.id.root_deposits_id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requireActivity().getSupportFragmentManager().setFragmentResultListener("request_key_change_company", this, (requestKey, result) -> viewModel.sendRetryEvent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositsRootViewModel.class);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-null bundle means the fragment is being recreated, and the view model kept by the
        // provider was already initialised, so init is not repeated.
        if (savedInstanceState == null) {
            viewModel.init();
        }
    }

}

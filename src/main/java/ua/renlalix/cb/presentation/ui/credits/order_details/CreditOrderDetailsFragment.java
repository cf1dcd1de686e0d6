/*
 * Displays a single credit order: its name in the title bar, a product icon, a header line and a
 * list of detail rows. It is filled only through the LiveData it observes, so the view shows
 * nothing until an order has been posted there. Title-bar clicks pop the navigation back stack.
 */
package ua.renlalix.cb.presentation.ui.credits.order_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import app.creditorder3.CreditOrderDetailsAdapter;
import app.labels.CreditOrderLabels;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.presentation.databinding.CreditOrderDetailsBinding;
import ua.renlalix.cb.presentation.ui.credits.orders_root.RenviNorViewModel;

/**
 * Shows one credit order picked in the sibling list; it reads the order from the parent fragment's
 * RenviNorViewModel rather than from arguments.
 */
public class CreditOrderDetailsFragment extends BaseFragment {

    /**
     * Package-private so the generated members injector can assign it; used to scope the shared
     * view model to the parent fragment.
     */
    ViewModelProvider.Factory viewModelFactory;
    ThemeManager themeManager;
    CreditOrderDetailsAdapter adapter;
    CreditOrderLabels resources;

    private CreditOrderDetailsBinding binding;

    public CreditOrderDetailsFragment() {
    }

    private void onBackClick(View view) throws Exception {
        onAllowBackPressed();
    }

    /**
     * Called for each value the LiveData delivers. The product code is mapped to an icon resource,
     * and the header and rows come from the order's details entity. The adapter is reattached each
     * time, so the list shows the newest rows.
     */
    private void showOrder(CreditOrderEntity entity) {
        binding.titleView.setTitle(entity.getName());
        int imageRes = resources.getProductIconRes(entity.getProductCode());
        binding.imageIcon.setImageResource(imageRes);
        binding.textTitle.setText(entity.getDetailsEntity().getHeader());
        adapter.setEntities(entity.getDetailsEntity().getSecondEntities());
        binding.recyclerItems.setAdapter(adapter);
    }

    /**
     * Returns true only when the navigation controller had nothing to pop, which tells the caller
     * the back press was not handled here.
     */
    @Override
    public boolean onAllowBackPressed() {
        return !NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CreditOrderDetailsBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        // Each click from the title view goes through onBackClick, which ignores the boolean
        // result of onAllowBackPressed.
        unsubscribeOnDestoyView(
                binding.titleView.getClickedObservable()
                                 .subscribe(this::onBackClick)
        );

        // Without a parent fragment there is no shared view model, so the bare layout is returned
        // and no order is ever shown.
        if (getParentFragment() == null) return binding.getRoot();

        // Scoping to the parent fragment gives the same RenviNorViewModel instance that
        // RenviNorFragment gets when it sits under the same parent, which is how the clicked order
        // reaches this screen.
        RenviNorViewModel mainViewModel = ViewModelProviders.of(
                getParentFragment(),
                viewModelFactory
        ).get(RenviNorViewModel.class);

        // Observing with the view lifecycle owner ends delivery when the view is destroyed.
        // LiveData replays its latest value to a new active observer, so an order posted before
        // navigation is shown on arrival.
        mainViewModel.getCreditOrderEntityLiveData().observe(getViewLifecycleOwner(), this::showOrder);

        return binding.getRoot();
    }

}

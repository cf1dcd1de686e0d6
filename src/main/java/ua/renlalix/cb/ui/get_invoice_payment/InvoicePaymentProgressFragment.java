/*
 * Shows a progress-or-error view while the view model loads the payment for one document id.
 * Dagger injects a router, theme manager and view model factory into package-private fields, and
 * onCreateView reads them. onCreateView obtains the view model, inflates the layout, and maps each
 * network state to visibility: the progress bar shows only while running, and the error container
 * shows only on failure, with the state's message. Title clicks navigate back, and retry clicks
 * ask the view model to reload. init is called last, after the observer and click handlers are
 * attached.
 */
package ua.renlalix.cb.ui.get_invoice_payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.ProgressErrorBinding;
import ua.renlalix.cb.presentation.core.ViewState;

import com.jakewharton.rxbinding3.view.RxView;

public class InvoicePaymentProgressFragment extends BaseFragment {

    ProfileAccountRouter router;
    ThemeManager themeManager;
    ViewModelProvider.Factory viewModelFactory;

    private GetInvoicePaymentProgressViewModel viewModel;

    private ProgressErrorBinding binding;

    /**
     * The id is stored in the arguments Bundle under "documentId", the key
     * InvoicePaymentProgressModule reads back. Fragment arguments survive recreation, so the id
     * does too.
     */
    public static InvoicePaymentProgressFragment newInstance(String documentId) {

        Bundle args = new Bundle();
        args.putString("documentId", documentId);
        InvoicePaymentProgressFragment fragment = new InvoicePaymentProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs viewModelFactory to be injected already. ViewModelProviders returns the same view
        // model for this fragment across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GetInvoicePaymentProgressViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress, container, false);

        binding.setTm(themeManager);
        // Applies the theme binding at once instead of waiting for the next frame.
        binding.executePendingBindings();

        binding.setLifecycleOwner(this);
        // Observing with the view's lifecycle removes the observer when the view is destroyed,
        // even while the fragment lives on.
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), state -> {
            binding.progressBar.setVisibility(state.getStatus() == ViewState.Status.RUNNING
                    ? View.VISIBLE : View.GONE);
            switch (state.getStatus()) {
                case RUNNING:
                case SUCCESS:
                    // Running and success both hide the error container; only a failure shows it,
                    // filled with the state's message.
                    binding.contentContainer.setVisibility(View.GONE);
                    break;
                case FAILED:
                    binding.contentContainer.setVisibility(View.VISIBLE);
                    binding.errorView.setText(state.getMessage());
                    break;
            }
        });

        unsubscribeOnDestoyView(binding.titleView.getClickedObservable()
                        .subscribe(view -> router.navigateBack())
        );

        // Each retry click feeds the view model's retry stream, which restarts the request and
        // cancels any one in flight.
        unsubscribeOnDestoyView(RxView.clicks(binding.retryButton)
                        .subscribe(v -> viewModel.sendRetryEvent())
        );

        viewModel.init();

        return binding.getRoot();
    }
}

/*
 * Bottom sheet that lists a company account's requisites and lets the user share them as text.
 * Account name, number, currency and MFO pass from the argument bundle into RequisitesViewModel.
 * The adapter gets the view model's requisite list once and is only notified on SUCCESS. Network
 * state drives the progress, list and error views. The share button opens an ACTION_SEND chooser
 * and logs an analytics event, and the retry button asks the view model to retry. viewModel.init()
 * waits until onViewCreated, after onCreateView has registered every observer.
 */
package requisites;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.SessionClient;
import com.jakewharton.rxbinding3.view.RxView;
import kotlin.Unit;
import requisites2.RequisiteListAdapter;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.RequisitesBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog;
import ua.renlalix.cb.ui.requisites.RequisitesViewModel;
import ua.renlalix.cb.utils.rest.models.Company;

public class RequisitesFragment extends InjectableBottomSheetDialog {

    /**
     * Canonical class name plus ":tag", usable as a fragment manager tag.
     */
    public static final String TAG = RequisitesFragment.class.getCanonicalName() + ":tag";

    ThemeManager tm;

    ViewModelProvider.Factory viewModelFactory;

    RequisiteListAdapter adapter;

    SessionClient analytics;

    private RequisitesViewModel viewModel;

    private RequisitesBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RequisitesViewModel.class);
        binding = RequisitesBinding.inflate(inflater, container, false);
        binding.setTm(tm);
        binding.executePendingBindings();

        // With no arguments the account fields on the view model stay unset. newInstance always
        // sets a bundle, so this case arises only for fragments created another way.
        if (getArguments() != null) {
            viewModel.setAccountName(getArguments().getString("account_name"));
            viewModel.setAccountNumber(getArguments().getString("account_number"));
            viewModel.setAccountCurrency(getArguments().getString("account_currency"));
            viewModel.setAccountMfo(getArguments().getString("account_mfo"));
        }

        // Two observers watch the same LiveData. This one refreshes the adapter on SUCCESS, and
        // the one below switches visibility; both run for every state.
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), state -> {
            switch (state.getStatus()) {
                case SUCCESS: {
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        });

        // The adapter gets the list reference only once, and SUCCESS only calls
        // notifyDataSetChanged. This relies on the view model filling that same list object.
        adapter.setRequisites(viewModel.getRequisiteEntities());
        binding.recyclerView.setAdapter(adapter);

        // isResumed drops clicks that arrive while the view is below RESUMED, so a tap during a
        // transition does not open the share chooser.
        unsubscribeOnDestroy(
                RxView.clicks(binding.secondaryButton)
                        .filter(this::isResumed)
                        .subscribe(item -> shareRequisites()));

        viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::showState);

        // Retry clicks have no lifecycle filter and always reach the view model.
        unsubscribeOnDestroy(
                RxView.clicks(binding.primaryButton)
                        .subscribe(this::onRetry));

        return binding.getRoot();
    }

    /**
     * Filter predicate for the click stream. The Unit event is ignored, and only the view
     * lifecycle state decides.
     */
    private boolean isResumed(Unit event) throws Exception {
        return getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    private void showState(ViewState state) {
        // Statuses not listed, such as EMPTY, leave every view as it was.
        switch (state.getStatus()) {
            case RUNNING: {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                // INVISIBLE keeps the error layout's space while loading, whereas SUCCESS
                // collapses it with GONE.
                binding.rootLayout.setVisibility(View.INVISIBLE);
                binding.secondaryButton.setVisibility(View.GONE);
                break;
            }
            case SUCCESS: {
                binding.progressBar.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.rootLayout.setVisibility(View.GONE);
                binding.secondaryButton.setVisibility(View.VISIBLE);
                break;
            }
            case FAILED: {
                binding.progressBar.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.errorText.setText(state.getMessage());
                binding.secondaryButton.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has attached both network-state observers.
        viewModel.init();
    }

    private void onRetry(Unit event) throws Exception {
        viewModel.sendRetryEvent();
    }

    /**
     * Writes the company into the caller's bundle, which becomes the arguments, so bundle must not
     * be null. RequisitesModule later reads the company back under Company.TAG.
     */
    public static RequisitesFragment newInstance(Company company, Bundle bundle) {
        RequisitesFragment fragment = new RequisitesFragment();
        bundle.putParcelable(Company.TAG, company);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void shareRequisites() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The share text comes from the view model. The analytics event fires once startActivity
        // returns, whatever target the user picks and even if the user cancels.
        intent.putExtra(Intent.EXTRA_TEXT, viewModel.buildTextForShare());
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getString(R.string.send_requisites_to)));
        analytics.trackEvent("Details", "ShareDetails");
    }
}

/*
 * Hosts the credit deal details screen. onCreateView inflates the layout, gets the view model,
 * gives it the deal id from the arguments and starts loading, then attaches the injected adapter
 * to the view model's observable list. The contract-name LiveData updates the title, and the
 * network-state LiveData drives the refresh spinner and the error or empty panel. A REPAY click
 * coming from the adapter navigates to repayment, with the request built from the same arguments.
 * The injected fields must be set before onCreateView, because it uses them directly.
 */
package ua.renlalix.cb.presentation.ui.credits.deal_details;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import recycler.decoration.SpacingDecoration;

import app.labels.ButtonHandler;

import navigation.CreditDealDetailsRequest;
import events.EventBus;

import app.res.StringIds;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CreditDealDetailsButton;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.databinding.FragmentCreditDealDetailsBinding;

public class CreditDealDetailsFragment extends BaseFragment {

    /**
     * These package-private fields are assigned from outside by the injector's static setters and
     * stay null until then.
     */
    ThemeManager themeManager;
    CreditDealDetailsAdapter adapter;
    ViewModelProvider.Factory viewModelFactory;
    ButtonHandler buttonHandler;
    EventBus applicationRouter;

    private CreditDealDetailsViewModel viewModel;
    private FragmentCreditDealDetailsBinding binding;

    public static CreditDealDetailsFragment newInstance(Bundle args) {
        CreditDealDetailsFragment fragment = new CreditDealDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentCreditDealDetailsBinding.inflate(inflater, container, false);
        // The view model is scoped to this fragment through the injected factory, so the same
        // instance survives recreation of the fragment's view.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CreditDealDetailsViewModel.class);

        unsubscribeOnDestoyView(binding.titleView.getClickedObservable().subscribe(this::onBackClicked));
        binding.setTm(themeManager);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        // requireArguments throws if no arguments were set, so the fragment must be created
        // through newInstance with a Bundle such as the one CreditDealDetailsArgs builds.
        Bundle args = requireArguments();
        String dealId = args.getString("id");
        String contractName = args.getString("contract_name");
        // setDealId comes before init because loading reads dealId, so setting it afterwards would
        // leave the first request without the id.
        viewModel.setDealId(dealId);
        viewModel.init();
        // The title shows the contract name from the arguments at once. It is replaced by the name
        // from the loaded details when the observer below receives it.
        binding.titleView.setText(contractName);
        viewModel.getContractName().observe(
                getViewLifecycleOwner(),
                this::showContractName
        );

        // The adapter reads the view model's live list, so entities the view model adds later
        // appear without further calls from here.
        adapter.setEntities(viewModel.getCreditDealDetailEntities());
        unsubscribeOnDestoyView(adapter.getButtonClicks().subscribe(this::onButtonClicked));
        binding.recyclerView.setAdapter(adapter);
        // 4dp spacing between list items
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics()
        );

        binding.recyclerView.addItemDecoration(new SpacingDecoration(requireContext(), px));

        viewModel.getNetworkState().observe(
                getViewLifecycleOwner(),
                this::renderState
        );

        // The retry button and pull-to-refresh send the same retry event. The view model then
        // clears the list and loads the details again.
        binding.retryButton.setOnClickListener((view) -> viewModel.sendRetryEvent());
        binding.refreshLayout.setOnRefreshListener(this::retry);

        return binding.getRoot();
    }

    private void showContractName(String contractName) {
        binding.titleView.setText(contractName);
    }

    private void onButtonClicked(CreditDealDetailsButton buttonAction) throws Exception {
        if (buttonAction == CreditDealDetailsButton.REPAY) {
            openRepayment();
        }
    }

    private void renderState(ViewState state) {
        // The spinner shows only while the status is RUNNING.
        binding.refreshLayout.setRefreshing(state.getStatus() == ViewState.Status.RUNNING);
        // contentLayout, which holds errorText, is shown for FAILED with the failure message and
        // for EMPTY with the empty-list string. It is hidden for RUNNING and SUCCESS, and SUCCESS
        // also clears the text.
        switch (state.getStatus()) {
            case RUNNING:
                binding.contentLayout.setVisibility(View.GONE);
                break;
            case SUCCESS:
                binding.contentLayout.setVisibility(View.GONE);
                binding.errorText.setText(null);
                break;
            case FAILED:
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.errorText.setText(state.getMessage());
                break;
            case EMPTY:
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.errorText.setText(StringIds.empty_list);
                break;
            default:
                break;
        }
    }

    private void openRepayment() {
        Bundle args = requireArguments();
        // Every value comes from the keys CreditDealDetailsArgs wrote. A key that is missing
        // yields null in the request.
        applicationRouter.navigateTo(new CreditDealDetailsRequest(
                args.getString("company_name"),
                args.getString("company_edrpou"),
                args.getString("contract_number"),
                args.getString("total_debt"),
                args.getString("currency"),
                args.getString("account_number"),
                args.getString("date")
        ));
    }

    private void onBackClicked(View v) throws Exception {
        requireActivity().onBackPressed();
    }

    private void retry() {
        viewModel.sendRetryEvent();
    }
}

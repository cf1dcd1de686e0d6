/*
 * Screen for opening a deposit. The user picks UAH or USD, and deposit rates from
 * DepositCreateViewModel are listed through DepositRatesAdapter, whose two click streams lead to
 * creating a deposit or opening a PDF screen. onCreateView must obtain the view model first,
 * because the switch listener, setupObservers and the network-state observer all use it.
 * viewModel.init() runs only after those are registered. Network state drives showState, which
 * toggles the empty text, error container and toolbar and then fills or clears the adapter. Fields
 * without modifiers are filled from outside by DepositCreateFragmentInjector.
 */
package deposit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.config.SessionData;
import app.labels.DepositLabels;
import app.navigation2.ProfileAccountRouter;
import deposits.DepositRatesAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import errors.ConnectionException;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.DepositRateEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.databinding.FragmentDepositCreateBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.deposit_create.DepositCreateViewModel;
import ua.renlalix.cb.ui.deposit_create.StubPdfScreen;
import ua.renlalix.cb.utils.rest.models.Company;

public class DepositCreateFragment extends BaseFragment {

    ThemeManager tm;

    DepositLabels dataSource;

    SessionData links;

    ViewModelProvider.Factory viewModelFactory;

    ProfileAccountRouter navigator;

    DepositRatesAdapter adapter;

    private DepositCreateViewModel viewModel;

    private FragmentDepositCreateBinding binding;

    /**
     * Maps the switch by position. Index 0, the first label (UAH), selects UAH; any other index,
     * such as 1 for USD, selects USD.
     */
    private void onCurrencySelected(int index, String label) {
        if (index == 0) {
            viewModel.setCurrencyType(CurrencyEntity.UAH);
        } else {
            viewModel.setCurrencyType(CurrencyEntity.USD);
        }
    }

    /**
     * Delegates the decision to the view model, which is only set once onCreateView has run.
     */
    @Override
    public boolean onAllowBackPressed() {
        return viewModel.onAllowBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model instance outlives view recreation while
        // the fragment exists.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositCreateViewModel.class);
        binding = FragmentDepositCreateBinding.inflate(inflater, container, false);
        binding.setTm(tm);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        // With a lifecycle owner set, LiveData expressions in the layout update on their own and
        // stop when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        setupTitle();
        setupObservers();

        // Label order matters: onCurrencySelected treats position 0 as UAH, which matches the
        // first label here.
        binding.switchButton.setLabels(requireContext().getString(R.string.uah),
                requireContext().getString(R.string.usd));

        binding.switchButton.setOnSwitchListener((position, string) -> onCurrencySelected(position, string));

        viewModel.getNetworkState().observe(getViewLifecycleOwner(), state -> showState(state));

        viewModel.init();

        return binding.getRoot();
    }

    private void showState(ViewState state) {
        // The refresh spinner is on only while RUNNING; every other status turns it off.
        binding.refreshLayout.setRefreshing(state.getStatus() == ViewState.Status.RUNNING);
        switch (state.getStatus()) {
            case RUNNING: {
                binding.containerLayout.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.GONE);
                binding.includedToolbar.getRoot().setVisibility(View.GONE);
                break;
            }
            case SUCCESS: {
                binding.containerLayout.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.GONE);
                binding.includedToolbar.getRoot().setVisibility(View.GONE);

                // The rates are read from the view model, not from the state object. The view
                // model must therefore hold them before it posts SUCCESS.
                adapter.updateDeposits(viewModel.getRates());
                break;
            }
            case EMPTY: {
                binding.containerLayout.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.includedToolbar.getRoot().setVisibility(View.GONE);

                adapter.clearDeposits();
                break;
            }
            case FAILED: {
                // A ConnectionException shows only the included toolbar layout. Any other failure
                // shows the error container with the state's message instead.
                if (state.getThrowable() instanceof ConnectionException) {
                    binding.includedToolbar.getRoot().setVisibility(View.VISIBLE);
                    binding.containerLayout.setVisibility(View.GONE);
                } else {
                    binding.includedToolbar.getRoot().setVisibility(View.GONE);
                    binding.containerLayout.setVisibility(View.VISIBLE);
                    binding.errorText.setText(state.getMessage());
                }
                binding.emptyText.setVisibility(View.GONE);

                // EMPTY and FAILED both clear the list, so rates from an earlier success do not
                // stay on screen.
                adapter.clearDeposits();
                break;
            }
        }
    }

    /**
     * Handles rate clicks. The adapter emits a pair of the rates group and the chosen rate, and
     * both go straight to createDeposit.
     */
    private void onCreateDeposit(Pair<DepositRatesEntity, DepositRateEntity> depositDepositRatePair) throws Exception {
        DepositRatesEntity rates = depositDepositRatePair.first;
        DepositRateEntity depositRate = depositDepositRatePair.second;

        viewModel.createDeposit(rates, depositRate);
    }

    private void onRateSelected(DepositRatesEntity entity) throws Exception {
        // The boolean is true only when the company type is exactly "fop". The comparison is
        // case-sensitive, and a null type gives false.
        navigator.executeCommand(new StubPdfScreen(entity.getDepositTypeEntity().name(),
                "fop".equals(viewModel.getCompany().getType())));
    }

    /**
     * Matches items by their shown text. "menu" calls onAllowBackPressed, and the localized info
     * string opens the deposits URL with ACTION_VIEW.
     */
    private void onTitleItemClick(TitleViewItem item) {
        if (item.getText(requireContext()).equals("menu")) {
            viewModel.onAllowBackPressed();
        } else if (item.getText(requireContext()).equals(requireContext().getString(R.string.info))) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.getDepositsUrl())));
        }
    }

    /**
     * Stores the company in the arguments under Company.TAG, so it survives the fragment being
     * recreated.
     */
    public static DepositCreateFragment newInstance(Company company) {
        final Bundle b = new Bundle();
        b.putParcelable(Company.TAG, company);
        final DepositCreateFragment f = new DepositCreateFragment();
        f.setArguments(b);
        return f;
    }

    private void setupObservers() {
        // Each subscription is handed to unsubscribeOnDestoyView so it is disposed with the view.
        // observeOn moves click handling to the main thread before the view model or navigator is
        // touched.
        unsubscribeOnDestoyView(
                adapter.observeRateClicks()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCreateDeposit));

        binding.recyclerView.setAdapter(adapter);

        unsubscribeOnDestoyView(
                adapter.observeDepositClicks()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onRateSelected));
    }

    private void setupTitle() {
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleItemClick);
        // Clearing first means a repeated onCreateView does not add a second info item.
        binding.titleView.clearItems();
        binding.titleView.addItem(new TitleViewItem(requireContext().getString(R.string.info), R.drawable.ic_info_black_24dp));
    }
}

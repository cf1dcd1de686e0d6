/*
 * Shows the list of currency rates with a switch between two rate sources. onCreateView wires up
 * the shared ExchangeRatesViewModel and watches its RatesListState LiveData. Each new state goes
 * to the injected adapter, which draws the rows under a sticky header. Switching the source
 * updates the view model and scrolls to the top. Tapping a row resets the mode to WEEK and
 * navigates to that currency's detail screen.
 */
package ua.renlalix.cb.ui.exchange_rates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import navigation2.Router;

import theme.ThemeManager;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.ExchangeRatesListBinding;
import ua.renlalix.cb.domain.models.ExchangeRatesDataModel;
import ua.renlalix.cb.presentation.views.TitleViewItem;

import app.exchange.rates.CurrencyRatesDetailItem;

public class ExchangeRatesListFragment extends BaseFragment {

    /**
     * Set through ExchangeRatesListFragmentInjector before onCreateView, which uses all four.
     */
    Router router;
    ThemeManager themeManager;
    ViewModelProvider.Factory viewModelFactory;
    ExchangeRatesAdapter adapter;

    private ExchangeRatesViewModel viewModel;
    ExchangeRatesListBinding binding;

    /* Public --------------------------------------------------------------------------------- */

    public static ExchangeRatesListFragment newInstance() {
        Bundle args = new Bundle();

        ExchangeRatesListFragment fragment = new ExchangeRatesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /* Override ------------------------------------------------------------------------------- */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = ExchangeRatesListBinding.inflate(inflater, parent, false);
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleItemClick);

        // When nested, the view model is shared with the parent fragment.
        if (getParentFragment() != null) {
            // Same "main" key as ExchangeRatesFragment, so when both sit under the same parent,
            // the detail chart sees the mode set in onCurrencyClick.
            viewModel = ViewModelProviders.of(getParentFragment(), viewModelFactory).get("main", ExchangeRatesViewModel.class);
        } else {
            viewModel = ViewModelProviders.of(this, viewModelFactory).get("main", ExchangeRatesViewModel.class);
        }

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        binding.switchButton.setItems(
                getString(R.string.privatbank),
                getString(R.string.nbu)
        );

        binding.switchButton.setOnItemSelectedListener(
                (index, name) -> this.onTypeSelected(index, name)
        );

        // Observed with the view lifecycle, so updates stop when the view is destroyed and the
        // latest state is delivered again when the view is recreated.
        viewModel.getRatesListViewState().observe(
                getViewLifecycleOwner(), this::onRatesChanged
        );

        binding.ratesList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.ratesList.setAdapter(adapter);
        // The decoration reads header ids and header holders from the same adapter that draws the
        // rows.
        binding.ratesList.addItemDecoration(new StickyHeaderDecoration(adapter));

        // The Disposable from the click subscription is handed to unsubscribeOnDestoyView in the
        // base class.
        unsubscribeOnDestoyView(
                adapter.clicks()
                        .subscribe(this::onCurrencyClick)
        );

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.init();
    }

    /* Internal ------------------------------------------------------------------------------- */

    private void onTitleItemClick(TitleViewItem view) {
        if ("menu".equals(view.getText(requireContext()))) {
            requireActivity().onBackPressed();
        }
    }

    private void onTypeSelected(int index, String name) {
        // Matched by label text, like the mode switch in ExchangeRatesFragment; a name that
        // matches neither string still scrolls.
        if (name.equals(getString(R.string.privatbank))) {
            viewModel.setExchangeRatesType(ExchangeRatesType.PRIVATBANK);
        } else if (name.equals(getString(R.string.nbu))) {
            viewModel.setExchangeRatesType(ExchangeRatesType.NBU);
        }

        // Returns to the first row, since the old scroll position belonged to the other list.
        binding.ratesList.scrollToPosition(0);
    }

    private void onRatesChanged(RatesListState state) {
        adapter.setRates(state);
    }

    /**
     * Declared as throws Exception to fit the RxJava Consumer that subscribe takes. The mode is
     * reset to WEEK first, so the shared view model is in WEEK mode when the detail screen opens.
     */
    private void onCurrencyClick(String currencyCode) throws Exception {
        viewModel.setMode(ExchangeRatesDataModel.Mode.WEEK);
        router.navigateTo(new CurrencyRatesDetailItem(currencyCode));
    }
}

/*
 * Shows the rate chart for one currency, whose code arrives in the fragment arguments, with a
 * week/month switch. onCreateView resolves the shared ExchangeRatesViewModel and passes it and the
 * theme to the data-bound layout. It then hands the view model the currency and sets up the
 * chart's axes, marker and gestures. onViewCreated then calls viewModel.init(). The injected
 * viewModelFactory and themeManager must be set before onCreateView runs, since both are used
 * there.
 */
package ua.renlalix.cb.ui.exchange_rates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.ExchangeRatesChartFragmentBinding;
import ua.renlalix.cb.domain.models.ExchangeRatesDataModel;
import ua.renlalix.cb.presentation.views.TitleViewItem;

public class ExchangeRatesFragment extends BaseFragment {

    /**
     * Also prefixes ARG_CURRENCY, so the argument key is unique to this class.
     */
    public static final String TAG = ExchangeRatesFragment.class.getCanonicalName();
    public static final String ARG_CURRENCY = TAG + ":key_currency";

    /**
     * Set through ExchangeRatesFragmentInjector; the fields stay package-private so its static
     * methods can assign them.
     */
    ViewModelProvider.Factory viewModelFactory;
    ThemeManager themeManager;

    private ExchangeRatesViewModel viewModel;
    ExchangeRatesChartFragmentBinding binding;

    /* Public --------------------------------------------------------------------------------- */

    public static ExchangeRatesFragment newInstance(String currency) {
        // Only the currency is stored; onCreateView reads it back and passes it to the view model
        // and the title.
        Bundle args = new Bundle();
        args.putString(ARG_CURRENCY, currency);

        ExchangeRatesFragment fragment = new ExchangeRatesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /* Override ------------------------------------------------------------------------------- */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // Inflated without attaching to parent, because the fragment framework adds the returned
        // root view itself.
        binding = ExchangeRatesChartFragmentBinding.inflate(inflater, parent, false);
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleItemClick);

        // When nested, the view model is shared with the parent fragment.
        if (getParentFragment() != null) {
            // The "main" key matches ExchangeRatesRootFragment and ExchangeRatesListFragment, so
            // under the same parent they reach one instance, and a mode or currency set in one is
            // seen by the others.
            viewModel = ViewModelProviders.of(getParentFragment(), viewModelFactory).get("main", ExchangeRatesViewModel.class);
        } else {
            viewModel = ViewModelProviders.of(this, viewModelFactory).get("main", ExchangeRatesViewModel.class);
        }

        // The view lifecycle owner lets LiveData expressions in the layout update while the view
        // exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setTm(themeManager);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        // With no argument bundle, the view model's currency and the title are left as they are; a
        // bundle without the key passes null to both.
        if (getArguments() != null) {
            String currency = getArguments().getString(ARG_CURRENCY);

            viewModel.setCurrency(currency);
            binding.titleView.setTitle(currency);
        }

        // The right axis is disabled, so only the left axis draws value labels; its color and font
        // are still set.
        ComponentBase xAxisRight = binding.chart.getAxisRight();
        xAxisRight.setTextColor(themeManager.getTheme().getYAxisTextColor());
        xAxisRight.setEnabled(false);
        xAxisRight.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto));

        YAxis yAxisLeft = binding.chart.getAxisLeft();
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxisLeft.setDrawLimitLinesBehindData(true);

        yAxisLeft.setCenterAxisLabels(false);
        yAxisLeft.setGranularityEnabled(false);
        // Forces exactly six evenly spaced labels across the value range, instead of rounded steps
        // chosen by the chart.
        yAxisLeft.setLabelCount(6, true);
        yAxisLeft.setTextColor(themeManager.getTheme().getYAxisTextColor());
        yAxisLeft.setTextSize(15f);
        yAxisLeft.setXOffset(32);
        yAxisLeft.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto));

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLimitLinesBehindData(true);
        // The X labels sit above the plot, with exactly five labels and no vertical grid lines.
        xAxis.setPosition(XAxis.XAxisPosition.TOP);

        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(false);
        xAxis.setGranularityEnabled(false);
        xAxis.setTextColor(themeManager.getTheme().getXAxisTextColor());
        xAxis.setTextSize(15f);
        xAxis.setYOffset(32);
        xAxis.setLabelCount(5, true);
        xAxis.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto));

        // The description, legend and grid background are hidden, and all zoom gestures are turned
        // off, so the chart stays at its full range.
        binding.chart.getDescription().setEnabled(false);
        binding.chart.setDrawGridBackground(false);
        binding.chart.getLegend().setEnabled(false);
        binding.chart.setScaleEnabled(false);
        binding.chart.setPinchZoom(false);
        binding.chart.setDoubleTapToZoomEnabled(false);

        // The marker is given its chart before it is attached as the chart's marker.
        MarkerView markerView = new ExchangeRatesMarkerView(getContext(), themeManager);
        markerView.setChartView(binding.chart);

        binding.chart.setMarker(markerView);

        binding.chart.setExtraTopOffset(5);
        binding.chart.setExtraRightOffset(24);

        // The switch labels double as mode keys: onModeSelected compares the chosen name against
        // these same strings.
        binding.switchButton.setItems(
                getString(R.string.week),
                getString(R.string.month)
        );

        binding.switchButton.setOnItemSelectedListener(
                (index, name) -> this.onModeSelected(index, name)
        );

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the bindings and the currency are in place, so init works on a fully set up
        // view model.
        viewModel.init();
    }

    /* Internal ------------------------------------------------------------------------------- */

    private void onTitleItemClick(TitleViewItem view) {
        // Only a title item whose text is "menu" leaves the screen, through the activity's back
        // handling.
        if ("menu".equals(view.getText(requireContext()))) {
            requireActivity().onBackPressed();
        }
    }

    private void onModeSelected(int index, String name) {
        // The index is ignored; a name that matches neither string changes nothing.
        if (name.equals(getString(R.string.week))) {
            viewModel.setMode(ExchangeRatesDataModel.Mode.WEEK);
        } else if (name.equals(getString(R.string.month))) {
            viewModel.setMode(ExchangeRatesDataModel.Mode.MONTH);
        }
    }
}

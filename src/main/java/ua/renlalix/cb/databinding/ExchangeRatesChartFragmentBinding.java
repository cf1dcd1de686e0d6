/*
 * Abstract data binding for the fragment_exchange_rates_chart layout. It exposes a LineChart from
 * the MPAndroidChart library together with its container, a date text, a switch button, a confirm
 * button, a title view and a nested ExchangeRatesBinding for an embedded rates layout. An
 * ExchangeRatesViewModel and a ThemeManager are the bindable variables, and a concrete subclass
 * implements their setters. Instances come from inflate, which loads fragment_exchange_rates_chart
 * and returns the generated subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.exchange_rates.ExchangeRatesViewModel;

public abstract class ExchangeRatesChartFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LineChart chart;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ConstraintLayout chartContainer;
    /**
     * A nested binding, not a view: the embedded rates layout's widgets and variables are reached
     * through this object.
     */
    @NonNull
    public final ExchangeRatesBinding exchangeRates;
    @NonNull
    public final MaterialButton confirmButton;
    /**
     * The app's own multi-option switch view.
     */
    @NonNull
    public final SwitchMultiButton switchButton;
    @NonNull
    public final TitleView titleView;
    /**
     * Nullable until the subclass stores a model; this class has no getter for it.
     */
    @Bindable
    protected ExchangeRatesViewModel mViewModel;
    @Bindable
    protected ThemeManager mTm;

    /**
     * All eight view references are stored as given, so their order must match the parameter list.
     */
    protected ExchangeRatesChartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                LineChart chart, LinearLayout container, TextView dateText,
                                                ConstraintLayout chartContainer, ExchangeRatesBinding exchangeRates,
                                                MaterialButton confirmButton, SwitchMultiButton switchButton,
                                                TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.container = container;
        this.dateText = dateText;
        this.chartContainer = chartContainer;
        this.exchangeRates = exchangeRates;
        this.confirmButton = confirmButton;
        this.switchButton = switchButton;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable ExchangeRatesViewModel viewModel);

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static ExchangeRatesChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExchangeRatesChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_exchange_rates_chart and attaches it to root only when attachToRoot is
        // true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exchange_rates_chart, root, attachToRoot, component);
    }
}

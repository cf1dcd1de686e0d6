/*
 * Declares the abstract binding for the top exchange-rates layout: it holds three rate blocks made
 * of rate texts, label texts, icons and constraint-layout containers, a note text, and two
 * variables, the rates view model and a theme manager, that a subclass fills through the abstract
 * setters. The static inflate overloads resolve to a single inflateInternal call on
 * R.layout.layout_top_rates, using the default binding component when none is given. bind casts
 * the binding found for an existing view to this type.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import theme.ThemeManager;
import ua.renlalix.cb.ui.core.views.VectorCompatTextView;
import ua.renlalix.cb.ui.exchange_rates.ExchangeRatesViewModel;
import ua.renlalix.cb.R;

/**
 * Base binding for layout layout_top_rates; ExchangeRatesBindingImpl binds it.
 */
public abstract class ExchangeRatesBinding extends ViewDataBinding {
    @NonNull
    public final VectorCompatTextView buyRateText;
    @NonNull
    public final AppCompatImageView buyArrowIcon;
    @NonNull
    public final ConstraintLayout buyLayout;
    @NonNull
    public final VectorCompatTextView saleRateText;
    @NonNull
    public final VectorCompatTextView saleLabelText;
    @NonNull
    public final AppCompatImageView saleIcon;
    /**
     * The constructor assigns each parameter to the field of the same name, so a subclass must
     * pass the containers and texts in exactly the parameter order, whatever their names suggest.
     */
    @NonNull
    public final ConstraintLayout nbuLayout;
    @NonNull
    public final VectorCompatTextView cardRateText;
    @NonNull
    public final VectorCompatTextView cardLabelText;
    @NonNull
    public final AppCompatImageView cardIcon;
    @NonNull
    public final ConstraintLayout saleLayout;
    @NonNull
    public final VectorCompatTextView noteText;

    /**
     * Both variables are stored by the subclass's setters and nothing in this class reads them;
     * each stays null until its setter runs.
     */
    @Nullable
    protected ExchangeRatesViewModel ratesModel;
    @Nullable
    protected ThemeManager tm;

    /**
     * All twelve view references are final and set only here; several share a type, so two swapped
     * arguments still compile but wire the wrong view.
     */
    protected ExchangeRatesBinding(Object _bindingComponent, View _root, int _localFieldCount, VectorCompatTextView buyRateText, AppCompatImageView buyArrowIcon, ConstraintLayout buyLayout, VectorCompatTextView saleRateText, VectorCompatTextView saleLabelText, AppCompatImageView saleIcon, ConstraintLayout nbuLayout, VectorCompatTextView cardRateText, VectorCompatTextView cardLabelText, AppCompatImageView cardIcon, ConstraintLayout saleLayout, VectorCompatTextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyRateText = buyRateText;
        this.buyArrowIcon = buyArrowIcon;
        this.buyLayout = buyLayout;
        this.saleRateText = saleRateText;
        this.saleLabelText = saleLabelText;
        this.saleIcon = saleIcon;
        this.nbuLayout = nbuLayout;
        this.cardRateText = cardRateText;
        this.cardLabelText = cardLabelText;
        this.cardIcon = cardIcon;
        this.saleLayout = saleLayout;
        this.noteText = noteText;
    }

    public abstract void setRatesModel(@Nullable ExchangeRatesViewModel ratesModel);

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static ExchangeRatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExchangeRatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Every inflate overload ends here, and the layout id picks the concrete subclass the
        // library builds.
        return ViewDataBinding.<ExchangeRatesBinding>inflateInternal(inflater, R.layout.layout_top_rates, root, attachToRoot, component);
    }

    @NonNull
    public static ExchangeRatesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is inflated detached.
        return inflate(inflater, null, false);
    }

    public static ExchangeRatesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from layout_top_rates.
     */
    public static ExchangeRatesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ExchangeRatesBinding) bind(component, view, R.layout.layout_top_rates);
    }

}

/*
 * Holds the views of a period selection dialog and a ThemeManager slot, and leaves the binding
 * logic to a subclass. The dialog contains a DateRangePicker calendar, a row of seven day labels,
 * text that shows the chosen period, an apply button and icons. Every inflate overload ends in
 * inflateInternal with layout dialog_period, and every bind overload ends in ViewDataBinding.bind
 * with the same id. Either route returns the registered subclass, cast to this base type. The view
 * fields are final and set once in the constructor, so callers may read them as soon as they have
 * the object.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.daterangepicker.DateRangePicker;
import ua.renlalix.cb.R;

/**
 * Base binding for layout dialog_period; DialogPeriodBinding binds it.
 */
public abstract class PeriodPickerDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageButton iconButton;
    @NonNull
    public final MaterialButton applyButton;
    @NonNull
    public final DateRangePicker calendar;
    @NonNull
    public final TextView dayLabel1;
    @NonNull
    public final TextView dayLabel2;
    @NonNull
    public final TextView dayLabel3;
    @NonNull
    public final TextView dayLabel4;
    @NonNull
    public final TextView dayLabel5;
    @NonNull
    public final TextView dayLabel6;
    @NonNull
    public final TextView dayLabel7;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView periodLabel;

    /**
     * Holds a ThemeManager for subclasses. This class never sets or reads it, because setTm is
     * abstract.
     */
    @Nullable
    protected ThemeManager viewModel;

    /**
     * The parameters arrive in the order the subclass supplies them from its view lookup. They are
     * stored one to one without checks, so a reordered argument would put a view in the wrong
     * field.
     */
    protected PeriodPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, AppCompatImageButton iconButton, MaterialButton applyButton, DateRangePicker calendar, TextView dayLabel1, TextView dayLabel2, TextView dayLabel3, TextView dayLabel4, TextView dayLabel5, TextView dayLabel6, TextView dayLabel7, TextView periodText, LinearLayout rootLayout, TextView periodLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.iconButton = iconButton;
        this.applyButton = applyButton;
        this.calendar = calendar;
        // The day labels are kept as seven separate fields, so any code that treats them as a
        // group must name each one.
        this.dayLabel1 = dayLabel1;
        this.dayLabel2 = dayLabel2;
        this.dayLabel3 = dayLabel3;
        this.dayLabel4 = dayLabel4;
        this.dayLabel5 = dayLabel5;
        this.dayLabel6 = dayLabel6;
        this.dayLabel7 = dayLabel7;
        this.periodText = periodText;
        this.rootLayout = rootLayout;
        this.periodLabel = periodLabel;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static PeriodPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, so callers with no custom
        // component can skip that argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PeriodPickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the dialog view is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<PeriodPickerDialogBinding>inflateInternal(inflater, R.layout.dialog_period, root, attachToRoot, component);
    }

    @NonNull
    public static PeriodPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the view comes back detached, ready for a dialog or
        // container to take it.
        return inflate(inflater, null, false);
    }

    public static PeriodPickerDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PeriodPickerDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from dialog_period, rather than
        // inflating a new one.
        return (PeriodPickerDialogBinding) bind(component, view, R.layout.dialog_period);
    }

}

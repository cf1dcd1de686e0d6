/*
 * Holds the typed views of the card limits bottom sheet, together with its theme variable. Each
 * view arrives as a constructor argument in a fixed order and is stored once. The three progress
 * bars are also exposed under a second set of names, so availableBar and
 * cashWithdrawalInUkrainePerDayBar are one object, and the same holds for the other two pairs. The
 * static methods inflate the layout or wrap an existing view, and setTm is left to the concrete
 * binding.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Base binding for layout bottom_sheet_corp_cards_limits_info_dialog; ScrollDetailsBindingImpl binds it.
 */
public abstract class ScrollDetailsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageDaily;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageWeekly;
    /**
     * The same instance is also reachable as cashAbroadBar.
     */
    @NonNull
    public final android.widget.ProgressBar cashWithdrawalAbroadPerWeekBar;
    @NonNull
    public final android.widget.TextView textLimitTitle;
    /**
     * The same instance is also reachable as availableBar.
     */
    @NonNull
    public final android.widget.ProgressBar cashWithdrawalInUkrainePerDayBar;
    /**
     * The same instance is also reachable as posAbroadBar.
     */
    @NonNull
    public final android.widget.ProgressBar settlementsAbroadFor30DaysBar;
    @NonNull
    public final android.widget.TextView textHeaderDaily;
    @NonNull
    public final android.widget.TextView textHeaderWeekly;
    @NonNull
    public final android.widget.TextView textHeaderAbroad;
    @NonNull
    public final android.widget.TextView textDrawableLabel;
    @NonNull
    public final android.widget.TextView textFooterDaily;
    @NonNull
    public final android.widget.TextView textFooterWeekly;

    /**
     * The dialog header with its back button, and the value and maximum of each limit the dialog
     * shows.
     */
    @NonNull
    public final TextView headerText;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final View backButtonSpacer;

    @NonNull
    public final TextView availableValue;

    @NonNull
    public final TextView availableMax;

    @NonNull
    public final TextView cashAbroadValue;

    @NonNull
    public final TextView cashAbroadMax;

    @NonNull
    public final TextView posAbroadValue;

    @NonNull
    public final TextView posAbroadMax;

    /**
     * The names the card limits dialog uses for the bars: the daily cash limit in Ukraine, the
     * weekly cash limit abroad and the 30-day limit for payments abroad.
     */
    @NonNull
    public final android.widget.ProgressBar availableBar;

    @NonNull
    public final android.widget.ProgressBar cashAbroadBar;

    @NonNull
    public final android.widget.ProgressBar posAbroadBar;

    /**
     * Theme last given to setTm, null until then; protected so the concrete binding can read it.
     */
    @Nullable
    protected ThemeManager mTm;

    /**
     * Arguments must come in exactly this order, because the concrete binding passes its mapped
     * views by position. Many share a type, such as the ProgressBars and the TextViews, so
     * swapping two of them would compile and attach the wrong view to a field.
     */
    protected ScrollDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageDaily, androidx.appcompat.widget.AppCompatImageView imageWeekly, android.widget.ProgressBar cashWithdrawalAbroadPerWeekBar, android.widget.TextView textLimitTitle, android.widget.ProgressBar cashWithdrawalInUkrainePerDayBar, android.widget.ProgressBar settlementsAbroadFor30DaysBar, android.widget.TextView textHeaderDaily, android.widget.TextView textHeaderWeekly, android.widget.TextView textHeaderAbroad, android.widget.TextView textDrawableLabel, android.widget.TextView textFooterDaily, android.widget.TextView textFooterWeekly,
            TextView headerText, AppCompatImageButton backButton, View backButtonSpacer,
            TextView availableValue, TextView availableMax, TextView cashAbroadValue,
            TextView cashAbroadMax, TextView posAbroadValue, TextView posAbroadMax) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageDaily = imageDaily;
        this.imageWeekly = imageWeekly;
        this.cashWithdrawalAbroadPerWeekBar = cashWithdrawalAbroadPerWeekBar;
        this.textLimitTitle = textLimitTitle;
        this.cashWithdrawalInUkrainePerDayBar = cashWithdrawalInUkrainePerDayBar;
        this.settlementsAbroadFor30DaysBar = settlementsAbroadFor30DaysBar;
        this.textHeaderDaily = textHeaderDaily;
        this.textHeaderWeekly = textHeaderWeekly;
        this.textHeaderAbroad = textHeaderAbroad;
        this.textDrawableLabel = textDrawableLabel;
        this.textFooterDaily = textFooterDaily;
        this.textFooterWeekly = textFooterWeekly;
        this.headerText = headerText;
        this.backButton = backButton;
        this.backButtonSpacer = backButtonSpacer;
        this.availableValue = availableValue;
        this.availableMax = availableMax;
        this.cashAbroadValue = cashAbroadValue;
        this.cashAbroadMax = cashAbroadMax;
        this.posAbroadValue = posAbroadValue;
        this.posAbroadMax = posAbroadMax;
        // No separate views are passed for the aliases. availableBar takes the daily Ukraine bar,
        // cashAbroadBar the weekly abroad bar and posAbroadBar the 30-day abroad bar, so setting
        // progress through either name changes the same widget.
        this.availableBar = cashWithdrawalInUkrainePerDayBar;
        this.cashAbroadBar = cashWithdrawalAbroadPerWeekBar;
        this.posAbroadBar = settlementsAbroadFor30DaysBar;
    }

    /**
     * Implemented by the concrete binding; the annotation allows a null theme.
     */
    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, otherwise matching the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates bottom_sheet_corp_cards_limits_info_dialog and returns it as this type. root
        // supplies layout parameters and, when attachToRoot is true, becomes the parent the sheet
        // is added to.
        return ViewDataBinding.<ScrollDetailsBinding>inflateInternal(inflater, R.layout.bottom_sheet_corp_cards_limits_info_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the root view
        // itself.
        return inflate(inflater, null, false);
    }

    public static ScrollDetailsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ScrollDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns the generic binding for the layout, which is cast to this type.
        return (ScrollDetailsBinding) bind(component, view, R.layout.bottom_sheet_corp_cards_limits_info_dialog);
    }

}

/*
 * Holds the views of the deposit details screen as public final fields. These include a pager with
 * previous and next buttons, a progress bar, a switch row and a save button. The class also
 * declares setters for the screen's view model and theme, which a concrete binding must supply.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.ui.deposit_details.DepositDetailsViewModel;

public abstract class DepositDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final TextViewError errorText;
    @NonNull
    public final AppCompatImageButton previousButton;
    @NonNull
    public final AppCompatImageButton nextButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CircularProgressBar progressBar;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final SwitchMultiButton switchButtons;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ViewPager pager;
    /**
     * No code in this class assigns these two fields; they stay null unless an implementation
     * stores the setter arguments in them.
     */
    protected DepositDetailsViewModel mDepositDetailsViewModel;
    protected ThemeManager mTm;

    /**
     * Views are assigned to fields by position. rootLayout and contentLayout share a type, as do
     * previousButton and nextButton, and titleText and statusText, so a swapped argument compiles
     * and silently binds the wrong view.
     */
    protected DepositDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, LinearLayout actionsLayout, TextViewError errorText,
        AppCompatImageButton previousButton, AppCompatImageButton nextButton, TextView titleText,
        CircularProgressBar progressBar, MaterialButton saveButton, TextView statusText,
        SwitchMultiButton switchButtons, ConstraintLayout contentLayout, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionsLayout = actionsLayout;
        this.errorText = errorText;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.statusText = statusText;
        this.switchButtons = switchButtons;
        this.contentLayout = contentLayout;
        this.pager = pager;
    }

    /**
     * Both setters take nullable arguments, and neither has a body here, so calling them depends
     * entirely on the concrete binding.
     */
    public abstract void setDepositDetailsViewModel(
        @Nullable DepositDetailsViewModel depositDetailsViewModel);

    public abstract void setTm(@Nullable ThemeManager tm);
}

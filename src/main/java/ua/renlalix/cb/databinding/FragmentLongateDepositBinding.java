/*
 * Abstract binding for the deposit extension screen. It exposes its views as final fields,
 * including two radio buttons and the RadioGroup, and keeps a LongateDepositViewModel and a
 * ThemeManager variable whose setters a subclass implements. It declares no inflate helpers.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.deposit_longate.LongateDepositViewModel;

public abstract class FragmentLongateDepositBinding extends ViewDataBinding {

    public final MaterialButton confirmButton;

    /**
     * optionYes and optionNo are the two AppCompatRadioButton fields and are passed next to
     * optionGroup in the constructor.
     */
    public final AppCompatRadioButton optionYes;

    /**
     * The RadioGroup lets a caller read or set the checked option through one view.
     */
    public final RadioGroup optionGroup;

    public final AppCompatRadioButton optionNo;

    public final RelativeLayout periodLayout;

    public final ConstraintLayout rootLayout;

    public final ShadowLayout summaryLayout;

    public final HintContentView hintView;

    /**
     * A CardView, unlike the ShadowLayout used for summaryLayout.
     */
    public final CardView cardView;

    public final LinearLayout detailsLayout;

    public final RelativeLayout headerLayout;

    public final TitleView titleView;

    public final TextView amountText;

    public final TextView rateText;

    public final TextView dateText;

    /**
     * View model variable; null until setViewModel runs.
     */
    protected LongateDepositViewModel mViewModel;

    /**
     * Theme variable; null until setTm runs.
     */
    protected ThemeManager tm;


    protected FragmentLongateDepositBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton confirmButton, AppCompatRadioButton optionYes, RadioGroup optionGroup, AppCompatRadioButton optionNo, RelativeLayout periodLayout, ConstraintLayout rootLayout, ShadowLayout summaryLayout, HintContentView hintView, CardView cardView, LinearLayout detailsLayout, RelativeLayout headerLayout, TitleView titleView, TextView amountText, TextView rateText, TextView dateText) {
        // The local field count goes to ViewDataBinding; every view argument is stored under the
        // field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.optionYes = optionYes;
        this.optionGroup = optionGroup;
        this.optionNo = optionNo;
        this.periodLayout = periodLayout;
        this.rootLayout = rootLayout;
        this.summaryLayout = summaryLayout;
        this.hintView = hintView;
        this.cardView = cardView;
        this.detailsLayout = detailsLayout;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.amountText = amountText;
        this.rateText = rateText;
        this.dateText = dateText;
    }

    /**
     * A subclass stores the model here for its bind step.
     */
    public abstract void setViewModel(LongateDepositViewModel viewModel);

    public abstract void setTm(ThemeManager tm);
}

/*
 * Gives the budget destination screen typed handles on the views of its layout, then role-named
 * fields that reach the same views. The constructor forwards the root and field count to
 * ViewDataBinding, stores each of twelve views once, then copies six of those references into the
 * role fields. Each role field and its source are therefore one view. The view model and theme
 * manager come in through two abstract setters.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.BudgetEditTextInputLayout;
import ua.renlalix.cb.presentation.views.HintContentView;

/**
 * Abstract, so only a subclass implementing both setters can be created.
 */
public abstract class PaymentBudgetDestinationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton firstButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondButton;
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView hintView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText amountEditText;
    /**
     * Also reachable as destinationText, and amountEditText as destinationPreview, so edits
     * through the amount names change the destination fields.
     */
    @NonNull
    public final com.google.android.material.textfield.BudgetEditTextInputLayout amountInputLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout firstShadowLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout secondShadowLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TitleView titleView;

    /**
     * The block of destination fields, shown once a budget code is chosen.
     */
    @NonNull
    public final LinearLayout budgetDestinationGroup;

    /**
     * The names the budget destination screen uses: the budget code field, the destination input
     * layout and its text, the fields container and the two buttons.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView budgetCode;

    @NonNull
    public final com.google.android.material.textfield.BudgetEditTextInputLayout destinationText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText destinationPreview;

    @NonNull
    public final LinearLayout fieldsContainer;

    @NonNull
    public final com.google.android.material.button.MaterialButton applyButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    // variables
    protected ua.renlalix.cb.ui.payment_budget_destination.PaymentBudgetDestinationViewModel viewModel;
    /**
     * Named theme while the setter taking a ThemeManager is setTm; protected for the implementing
     * subclass.
     */
    protected theme.ThemeManager theme;

    /**
     * Arguments bind by position. The two buttons and the two shadow layouts share types, so
     * swapping either pair compiles but binds the wrong view; for the buttons it also swaps
     * applyButton and cancelButton.
     */
    protected PaymentBudgetDestinationBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton firstButton
            , com.google.android.material.button.MaterialButton secondButton
            , ua.renlalix.cb.presentation.views.HintContentView hintView
            , androidx.appcompat.widget.AppCompatEditText amountEditText
            , com.google.android.material.textfield.BudgetEditTextInputLayout amountInputLayout
            , ua.renlalix.cb.presentation.views.ShadowLayout firstShadowLayout
            , LinearLayout contentLayout
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , ua.renlalix.cb.presentation.views.ShadowLayout secondShadowLayout
            , View divider
            , ua.renlalix.cb.presentation.views.TitleView titleView
            , LinearLayout budgetDestinationGroup
    ) {
        // Must come first; ViewDataBinding keeps the root view for getRoot().
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.hintView = hintView;
        this.amountEditText = amountEditText;
        this.amountInputLayout = amountInputLayout;
        this.firstShadowLayout = firstShadowLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.secondShadowLayout = secondShadowLayout;
        this.divider = divider;
        this.titleView = titleView;
        this.budgetDestinationGroup = budgetDestinationGroup;
        // Role fields only copy references already stored above, so a single-slot listener set
        // through either name replaces one set through the other.
        this.budgetCode = hintView;
        this.destinationText = amountInputLayout;
        this.destinationPreview = amountEditText;
        this.fieldsContainer = contentLayout;
        // applyButton is firstButton and cancelButton is secondButton.
        this.applyButton = firstButton;
        this.cancelButton = secondButton;
    }

    public abstract void setViewModel(@Nullable ua.renlalix.cb.ui.payment_budget_destination.PaymentBudgetDestinationViewModel ViewModel);

    /**
     * Theme manager setter, likewise nullable.
     */
    public abstract void setTm(@Nullable theme.ThemeManager Tm);

}

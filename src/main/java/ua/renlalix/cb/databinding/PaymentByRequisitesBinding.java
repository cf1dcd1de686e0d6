package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.FlowRadioGroup;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.ui.payment_new_by_requisites.NewPaymentByRequisitesDetailsViewModel;

/**
 * Base binding for paying by requisites: an amount input, a group of three radio options each with
 * an edit field, and hints.
 */
public abstract class PaymentByRequisitesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText amountInput;
    @NonNull
    public final CustomTextInputLayout amountLayout;
    @NonNull
    public final Barrier firstBarrier;
    @NonNull
    public final Barrier secondBarrier;
    @NonNull
    public final HintContentView firstHint;
    @NonNull
    public final HintContentView secondHint;
    @NonNull
    public final TextView labelText;
    /**
     * Each radio button is paired with the edit field of the same ordinal, first, second and
     * third.
     */
    @NonNull
    public final AppCompatRadioButton firstRadio;
    @NonNull
    public final TextInputEditText firstEdit;
    @NonNull
    public final HintContentView thirdHint;
    @NonNull
    public final CustomTextInputLayout firstLayout;
    @NonNull
    public final AppCompatRadioButton secondRadio;
    @NonNull
    public final TextInputEditText secondEdit;
    @NonNull
    public final AppCompatRadioButton thirdRadio;
    @NonNull
    public final TextInputEditText thirdEdit;
    @NonNull
    public final CustomTextInputLayout thirdLayout;
    @NonNull
    public final CustomTextInputLayout fourthLayout;
    @NonNull
    public final FlowRadioGroup radioGroup;

    protected NewPaymentByRequisitesDetailsViewModel mViewModel;
    protected ThemeManager mModel;

    /**
     * The eighteen view arguments include repeated types, so the order must match the generated
     * subclass exactly.
     */
    protected PaymentByRequisitesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText amountInput, CustomTextInputLayout amountLayout, Barrier firstBarrier,
            Barrier secondBarrier, HintContentView firstHint, HintContentView secondHint, TextView labelText,
            AppCompatRadioButton firstRadio, TextInputEditText firstEdit, HintContentView thirdHint,
            CustomTextInputLayout firstLayout, AppCompatRadioButton secondRadio, TextInputEditText secondEdit,
            AppCompatRadioButton thirdRadio, TextInputEditText thirdEdit, CustomTextInputLayout thirdLayout,
            CustomTextInputLayout fourthLayout, FlowRadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.firstBarrier = firstBarrier;
        this.secondBarrier = secondBarrier;
        this.firstHint = firstHint;
        this.secondHint = secondHint;
        this.labelText = labelText;
        this.firstRadio = firstRadio;
        this.firstEdit = firstEdit;
        this.thirdHint = thirdHint;
        this.firstLayout = firstLayout;
        this.secondRadio = secondRadio;
        this.secondEdit = secondEdit;
        this.thirdRadio = thirdRadio;
        this.thirdEdit = thirdEdit;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.radioGroup = radioGroup;
    }

    /**
     * Sets the details view model used by the layout expressions.
     */
    public abstract void setViewModel(@Nullable NewPaymentByRequisitesDetailsViewModel viewModel);

    /**
     * Sets the theme manager kept in mModel.
     */
    public abstract void setTm(@Nullable ThemeManager model);
}

/*
 * Abstract binding for the payment-by-requisites details layout. Its constructor receives nineteen
 * views and stores each under a positional name such as firstHint or secondEdit; eleven of them
 * are stored again under a screen-facing name, so those pairs of fields point at the same objects.
 * Two models, a NewPaymentByRequisitesDetailsViewModel and a ThemeManager, are set through the
 * abstract setters, and no inflate method is declared here.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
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

    /**
     * The names the requisites payment screen uses: the recipient name, EDRPOU and account hints,
     * the full-name field (firstEdit in firstLayout), the passport (secondEdit in fourthLayout) and
     * ID card (thirdLayout) fields, the recipient type group and the bank name line.
     */
    @NonNull
    public final HintContentView recipientNameInput;
    @NonNull
    public final HintContentView recipientEdrpouInput;
    @NonNull
    public final HintContentView recipientAccountInput;
    @NonNull
    public final TextInputEditText recipientNameText;
    @NonNull
    public final CustomTextInputLayout recipientDocumentInput;
    @NonNull
    public final TextInputEditText passportSeriesInput;
    @NonNull
    public final CustomTextInputLayout recipientPassportInput;
    @NonNull
    public final CustomTextInputLayout recipientIdPassportInput;
    @NonNull
    public final FlowRadioGroup paymentTypeGroup;
    @NonNull
    public final AppCompatEditText recipientTitleText;
    @NonNull
    public final CustomTextInputLayout recipientTitleContainer;
    /**
     * Checked when the recipient has no tax number.
     */
    @NonNull
    public final AppCompatCheckBox innCheckBox;

    /**
     * Both models are null until the concrete setters store them.
     */
    protected NewPaymentByRequisitesDetailsViewModel mViewModel;
    protected ThemeManager mModel;

    /**
     * Nineteen views follow the three base arguments; several share a type (four
     * CustomTextInputLayout, three HintContentView, three AppCompatRadioButton, three
     * TextInputEditText and two Barrier), so the subclass must keep this order or a view lands in
     * the wrong field without a compile error.
     */
    protected PaymentByRequisitesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText amountInput, CustomTextInputLayout amountLayout, Barrier firstBarrier,
            Barrier secondBarrier, HintContentView firstHint, HintContentView secondHint, TextView labelText,
            AppCompatRadioButton firstRadio, TextInputEditText firstEdit, HintContentView thirdHint,
            CustomTextInputLayout firstLayout, AppCompatRadioButton secondRadio, TextInputEditText secondEdit,
            AppCompatRadioButton thirdRadio, TextInputEditText thirdEdit, CustomTextInputLayout thirdLayout,
            CustomTextInputLayout fourthLayout, FlowRadioGroup radioGroup, AppCompatCheckBox innCheckBox) {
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
        // Aliases come from the same arguments as the positional fields, so each pair is identical
        // by reference; recipientNameInput, recipientEdrpouInput and recipientAccountInput take
        // thirdHint, secondHint and firstHint in that order, reversed from the hint numbering.
        this.recipientNameInput = thirdHint;
        this.recipientEdrpouInput = secondHint;
        this.recipientAccountInput = firstHint;
        // recipientNameText is firstEdit and recipientDocumentInput is firstLayout, so text
        // changed through either name shows in both.
        this.recipientNameText = firstEdit;
        this.recipientDocumentInput = firstLayout;
        // passportSeriesInput is secondEdit, recipientPassportInput is fourthLayout and
        // recipientIdPassportInput is thirdLayout; thirdEdit keeps only its positional name.
        this.passportSeriesInput = secondEdit;
        this.recipientPassportInput = fourthLayout;
        this.recipientIdPassportInput = thirdLayout;
        this.paymentTypeGroup = radioGroup;
        // recipientTitleText and recipientTitleContainer are the same objects as amountInput and
        // amountLayout, so code using either name edits one field.
        this.recipientTitleText = amountInput;
        this.recipientTitleContainer = amountLayout;
        this.innCheckBox = innCheckBox;
    }

    public abstract void setViewModel(@Nullable NewPaymentByRequisitesDetailsViewModel viewModel);

    public abstract void setTm(@Nullable ThemeManager tm);
}

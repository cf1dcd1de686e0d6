/*
 * Holds thirteen views of one layout and gives some of them extra names. The constructor stores
 * each view under its base name, then assigns ten more final fields that point at those same
 * objects. Two view models, NewPaymentDestinationViewModel and NewPaymentAmountViewModel, plus a
 * ThemeManager, feed the layout through abstract setters a subclass implements.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.ui.core.views.CustomCompatEditText;
import ua.renlalix.cb.ui.payment_new.NewPaymentAmountViewModel;
import ua.renlalix.cb.ui.payment_new.NewPaymentDestinationViewModel;

public abstract class NewPaymentBinding2 extends ViewDataBinding {
    public final TextInputEditText titleInput;
    public final HintContentView titleHint;
    public final AppCompatEditText firstEdit;
    public final CustomTextInputLayout firstLayout;
    public final RadioGroup typeRadioGroup;
    public final AppCompatEditText secondEdit;
    /**
     * amountInput and accountInput are CustomCompatEditText, not TextInputEditText like
     * titleInput, so code that handles them must use that type.
     */
    public final CustomCompatEditText amountInput;
    public final CustomTextInputLayout amountLayout;
    public final CustomCompatEditText accountInput;
    public final CustomTextInputLayout accountLayout;
    public final CustomTextInputLayout currencyLayout;
    public final AppCompatRadioButton firstRadio;
    public final AppCompatRadioButton secondRadio;
    /**
     * The names the account payment screen uses: the sum field (titleInput), its layout
     * sumTextInputLayout (currencyLayout) and the destination layout destinationTextInputLayout
     * (firstLayout).
     */
    public final TextInputEditText sumEdit;
    public final CustomTextInputLayout sumLayout;
    public final CustomTextInputLayout destinationLayout;
    /**
     * The names the requisites payment screen uses: the sum field and its layout, the struct
     * category (amountInput) and struct type (accountInput) fields with their info icons, the
     * struct code picker (titleHint) and the purpose field (firstEdit) in its counter layout
     * (firstLayout).
     */
    public final TextInputEditText amountEditText;
    public final CustomTextInputLayout amountFieldLayout;
    public final CustomCompatEditText amountInfoInput;
    public final CustomCompatEditText structInfoInput;
    public final HintContentView structCodeLabel;
    public final AppCompatEditText structEditText;
    public final CustomTextInputLayout structCounterLayout;
    protected NewPaymentDestinationViewModel destinationViewModel;
    protected NewPaymentAmountViewModel amountViewModel;
    protected ThemeManager tm;
    /**
     * Only the thirteen base views are parameters. The alias fields cannot be passed separately,
     * so each one always holds the same object as its source view.
     */
    protected NewPaymentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText titleInput, HintContentView titleHint, AppCompatEditText firstEdit,
            CustomTextInputLayout firstLayout, RadioGroup typeRadioGroup,
            AppCompatEditText secondEdit, CustomCompatEditText amountInput,
            CustomTextInputLayout amountLayout, CustomCompatEditText accountInput,
            CustomTextInputLayout accountLayout, CustomTextInputLayout currencyLayout,
            AppCompatRadioButton firstRadio, AppCompatRadioButton secondRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleInput = titleInput;
        this.titleHint = titleHint;
        this.firstEdit = firstEdit;
        this.firstLayout = firstLayout;
        this.typeRadioGroup = typeRadioGroup;
        this.secondEdit = secondEdit;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.accountInput = accountInput;
        this.accountLayout = accountLayout;
        this.currencyLayout = currencyLayout;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        // Each assignment from here on copies only a reference. Text, errors or visibility set
        // through an alias act on the one underlying view that also has its base name.
        this.sumEdit = titleInput;
        this.sumLayout = currencyLayout;
        this.destinationLayout = firstLayout;
        this.amountEditText = titleInput;
        this.amountFieldLayout = currencyLayout;
        this.amountInfoInput = amountInput;
        this.structInfoInput = accountInput;
        this.structCodeLabel = titleHint;
        this.structEditText = firstEdit;
        // firstLayout ends up under three names (firstLayout, destinationLayout,
        // structCounterLayout), so changing it for one screen changes what the other names see
        // too.
        this.structCounterLayout = firstLayout;
    }

    /**
     * Separate abstract setters with separate protected fields (destinationViewModel,
     * amountViewModel); a screen can set one without the other.
     */
    public abstract void setDestinationViewModel(NewPaymentDestinationViewModel viewModel);

    public abstract void setAmountViewModel(NewPaymentAmountViewModel viewModel);

    public abstract void setTm(ThemeManager tm);
}

/*
 * Holds the views of the payment-by-account screen, including the bindings of two included
 * layouts, and four variables: an account view model, a theme, an amount view model and a buttons
 * view model, each set through an abstract setter. Getters return three of the models as they
 * stand in the fields. The constructor stores every view and then publishes three of them again
 * under the names the payment screen uses. Static inflate and bind resolve
 * fragment_new_payment_by_account through DataBindingUtil.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.payment_new.NewPaymentAmountViewModel;
import ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel;
import ua.renlalix.cb.ui.payment_new_by_account.JalreRexViewModel;
import ua.renlalix.cb.R;

/**
 * Base binding for layout fragment_new_payment_by_account; JalreRexBinding binds it.
 */
public abstract class NewPaymentBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout, not a view, so the buttons are reached through
     * its own fields.
     */
    @NonNull
    public final NewPaymentButtonsBinding includedButtons;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ShadowLayout shadowFirst;
    @NonNull
    public final HintContentView hintView;
    @NonNull
    public final ShadowLayout shadowSecond;
    @NonNull
    public final ShadowLayout shadowThird;
    @NonNull
    public final TextInputEditText documentNumberInput;
    @NonNull
    public final CustomTextInputLayout documentNumberInputLayout;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final TextViewError errorView;
    @NonNull
    public final RelativeLayout initProgressView;
    @NonNull
    public final LinearLayout buttonsLayout;
    /**
     * Binding of the included amount layout, whose inner views are reached through its fields.
     */
    @NonNull
    public final NewPaymentBinding2 includedAmount;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ShadowLayout shadowFourth;
    @NonNull
    public final HintContentView hintSecond;
    @NonNull
    public final android.view.View space;
    @NonNull
    public final ShadowLayout shadowFifth;
    @NonNull
    public final TitleView titleView;

    /**
     * The names the payment screen uses for the document number input layout, the loading view
     * shown while accounts load (top) and the error view shown when they fail (bottom).
     */
    @NonNull
    public final CustomTextInputLayout amountInputLayout;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Null until a value is stored; read back through getAccountModel.
     */
    @Nullable
    protected JalreRexViewModel accountModel;
    @Nullable
    protected ThemeManager tm;
    @Nullable
    protected NewPaymentAmountViewModel amountModel;
    @Nullable
    protected NewPaymentButtonsViewModel buttonsModel;

    /**
     * Views are passed by position. Several parameters share a type, such as the five
     * ShadowLayouts, so swapping two of them compiles and silently binds the wrong view.
     */
    protected NewPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, NewPaymentButtonsBinding includedButtons, LinearLayout containerLayout, ShadowLayout shadowFirst, HintContentView hintView, ShadowLayout shadowSecond, ShadowLayout shadowThird, TextInputEditText documentNumberInput, CustomTextInputLayout documentNumberInputLayout, LinearLayout errorLayout, TextViewError errorView, RelativeLayout initProgressView, LinearLayout buttonsLayout, NewPaymentBinding2 includedAmount, RelativeLayout progressLayout, MaterialButton confirmButton, ScrollView scrollView, ShadowLayout shadowFourth, HintContentView hintSecond, android.view.View space, ShadowLayout shadowFifth, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedButtons = includedButtons;
        this.containerLayout = containerLayout;
        this.shadowFirst = shadowFirst;
        this.hintView = hintView;
        this.shadowSecond = shadowSecond;
        this.shadowThird = shadowThird;
        this.documentNumberInput = documentNumberInput;
        this.documentNumberInputLayout = documentNumberInputLayout;
        this.errorLayout = errorLayout;
        this.errorView = errorView;
        this.initProgressView = initProgressView;
        this.buttonsLayout = buttonsLayout;
        this.includedAmount = includedAmount;
        this.progressLayout = progressLayout;
        this.confirmButton = confirmButton;
        this.scrollView = scrollView;
        this.shadowFourth = shadowFourth;
        this.hintSecond = hintSecond;
        this.space = space;
        this.shadowFifth = shadowFifth;
        this.titleView = titleView;
        // The three aliases are the same objects as documentNumberInputLayout, initProgressView
        // and errorLayout, so showing topLayout shows initProgressView.
        this.amountInputLayout = documentNumberInputLayout;
        this.topLayout = initProgressView;
        this.bottomLayout = errorLayout;
    }

    public abstract void setAccountModel(@Nullable JalreRexViewModel accountModel);

    public abstract void setTm(@Nullable ThemeManager tm);

    public abstract void setAmountModel(@Nullable NewPaymentAmountViewModel amountModel);

    public abstract void setButtonsModel(@Nullable NewPaymentButtonsViewModel buttonsModel);

    @Nullable
    public JalreRexViewModel getAccountModel() {
        // Returns the field as it is, which stays null until a value is stored there.
        return accountModel;
    }

    @Nullable
    public NewPaymentAmountViewModel getAmountModel() {
        return amountModel;
    }

    @Nullable
    public NewPaymentButtonsViewModel getButtonsModel() {
        return buttonsModel;
    }

    @NonNull
    public static NewPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id decides what is inflated, and the binding DataBindingUtil creates for it
        // is returned as this type.
        return ViewDataBinding.<NewPaymentBinding>inflateInternal(inflater, R.layout.fragment_new_payment_by_account, root, attachToRoot, component);
    }

    @NonNull
    public static NewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller adds the root to a
        // container.
        return inflate(inflater, null, false);
    }

    public static NewPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout; the cast fails if the view binds to an
        // unrelated type.
        return (NewPaymentBinding) bind(component, view, R.layout.fragment_new_payment_by_account);
    }

}

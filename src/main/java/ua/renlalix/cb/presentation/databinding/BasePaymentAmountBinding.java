/*
 * Base data binding for the credit repayment layout: a title, a payer account field with its own
 * progress bar, an amount input inside a text input layout, a shadowed submit button with a second
 * progress bar, and a footer line. The constructor keeps every inflated view under a neutral name
 * and again under the repayment screen's name, and both names refer to the same object. Subclasses
 * implement setTm and setPresenter, which fill the protected viewModel and presenter fields.
 * setResources forwards to setPresenter. The inflate helpers build the binding from
 * LayoutIds.fragment_credit_repay.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;

import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import app.labels.ButtonHandler;

public abstract class BasePaymentAmountBinding extends ViewDataBinding {

    /**
     * Distinct from loadingBar: this bar is the one later aliased as accountsProgress, while
     * loadingBar becomes repayProgress.
     */
    public final CircularProgressBar progressBar;
    public final AppCompatEditText inputField;
    public final CustomTextInputLayout inputLayout;
    public final ShadowLayout shadowPanel;
    public final ConstraintLayout contentLayout;
    public final CircularProgressBar loadingBar;
    public final MaterialButton submitButton;
    public final ShadowLayout shadowButtonPanel;
    public final HintContentView hintContent;
    public final TitleView titleView;
    public final TextView footerText;

    /**
     * The names the credit repayment screen uses: the total debt line, the payer account field and
     * its progress bar, the amount input and its layout, and the repay button (hidden while its
     * progress bar shows).
     */
    public final TextView totalDebtView;

    public final HintContentView payerAccount;

    public final CircularProgressBar accountsProgress;

    public final AppCompatEditText amountInput;

    public final CustomTextInputLayout amountLayout;

    public final MaterialButton repayButton;

    public final MaterialButton repayButtonText;

    public final CircularProgressBar repayProgress;

    /**
     * Button handler for the layout's click bindings, set through setPresenter or its alias
     * setResources.
     */
    protected ButtonHandler presenter;
    protected ThemeManager viewModel;

    protected BasePaymentAmountBinding(Object bindingComponent,
                                       View root,
                                       int localFieldCount,
                                       CircularProgressBar progressBar,
                                       AppCompatEditText inputField,
                                       CustomTextInputLayout inputLayout,
                                       ShadowLayout shadowPanel,
                                       ConstraintLayout contentLayout,
                                       CircularProgressBar loadingBar,
                                       MaterialButton submitButton,
                                       ShadowLayout shadowButtonPanel,
                                       HintContentView hintContent,
                                       TitleView titleView,
                                       TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.shadowPanel = shadowPanel;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.submitButton = submitButton;
        this.shadowButtonPanel = shadowButtonPanel;
        this.hintContent = hintContent;
        this.titleView = titleView;
        this.footerText = footerText;
        // Alias wiring: totalDebtView is footerText, payerAccount is hintContent, accountsProgress
        // is progressBar, amountInput is inputField, amountLayout is inputLayout and repayProgress
        // is loadingBar. Both repayButton and repayButtonText point to the same submitButton.
        this.totalDebtView = footerText;
        this.payerAccount = hintContent;
        this.accountsProgress = progressBar;
        this.amountInput = inputField;
        this.amountLayout = inputLayout;
        this.repayButton = submitButton;
        this.repayButtonText = submitButton;
        this.repayProgress = loadingBar;
    }

    public abstract void setTm(ThemeManager tm);

    public abstract void setPresenter(ButtonHandler presenter);

    /**
     * The name the credit repayment screen uses for setPresenter.
     */
    public void setResources(ButtonHandler resources) {
        setPresenter(resources);
    }

    /**
     * Inflates with DataBindingUtil.getDefaultComponent(), so it matches the four-argument
     * overload called with that default.
     */
    public static BasePaymentAmountBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BasePaymentAmountBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent,
            Object component) {
        // Casts the inflated binding to this base type; if the binding generated for the layout is
        // not a BasePaymentAmountBinding, a ClassCastException is thrown.
        return (BasePaymentAmountBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.fragment_credit_repay, parent, attachToParent, component);
    }
}

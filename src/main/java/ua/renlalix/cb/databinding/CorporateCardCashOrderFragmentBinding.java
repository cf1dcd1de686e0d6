/*
 * Declares typed references to the corporate card cash order screen's views for the data binding
 * library and exposes fifteen of them under a second set of names. The constructor stores the
 * twenty-two layout views first, then points each second-name field at one of those same objects,
 * so a change made through either name is seen through both. The bound theme and cash order view
 * model are set through abstract setters implemented by a subclass, with setViewModel as a
 * forwarding name. No inflate methods are declared here.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import com.google.android.material.textfield.CustomTextInputLayout;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.TextViewError;

public abstract class CorporateCardCashOrderFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout amountShadow;
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView amountHint;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView currencyHint;
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout currencyShadow;
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView feeHint;
    @NonNull
    public final android.widget.LinearLayout feeLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewError errorView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText amountInput;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout infoShadow;
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout notesShadow;
    @NonNull
    public final android.widget.RelativeLayout bottomBar;
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout cardShadow;
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView cardHint;
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView cardNumberHint;
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.view.View dividerView;
    /**
     * The wrapper around amountInput, typed as the custom input layout class imported at the top
     * rather than the stock one.
     */
    @NonNull
    public final com.google.android.material.textfield.CustomTextInputLayout amountLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TitleView titleView;

    /**
     * The names the cash order screen uses, in layout order: the amount, details, city, recipient
     * and limit blocks, the date, region, city, branch and recipient fields, the error block with
     * its text and reload button, the progress view and the toolbar.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout amountContainer;

    /**
     * Same object as currencyShadow.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout detailsContainer;

    /**
     * Same object as amountShadow.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout cityContainer;

    /**
     * Same object as cardShadow.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout recipientContainer;

    /**
     * Same object as infoShadow.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout limitContainer;

    /**
     * Same object as feeHint.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView dateInput;

    /**
     * Same object as cardNumberHint.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView regionInput;

    /**
     * Same object as currencyHint.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView cityInput;

    /**
     * Same object as amountHint.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView branchInput;

    /**
     * Same object as cardHint.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView recipientInput;

    /**
     * Same object as feeLayout.
     */
    @NonNull
    public final android.widget.LinearLayout errorLayout;

    /**
     * Same object as errorView.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewError errorText;

    /**
     * Same object as submitButton; because it is one button, a click listener set through either
     * name replaces one set through the other.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton reloadButton;

    /**
     * Same object as bottomBar; its type is RelativeLayout, so only layout and view methods apply
     * to it.
     */
    @NonNull
    public final android.widget.RelativeLayout progressBar;

    /**
     * Same object as titleView.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.TitleView toolbar;

    /**
     * Receives the twenty-two views in binding order; every one is stored under its own name
     * before any second-name field is filled in.
     */
    protected CorporateCardCashOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ua.renlalix.cb.presentation.views.ShadowLayout amountShadow
        , ua.renlalix.cb.presentation.views.HintContentView amountHint
        , com.google.android.material.button.MaterialButton submitButton
        , ua.renlalix.cb.presentation.views.HintContentView currencyHint
        , ua.renlalix.cb.presentation.views.ShadowLayout currencyShadow
        , ua.renlalix.cb.presentation.views.HintContentView feeHint
        , android.widget.LinearLayout feeLayout
        , ua.renlalix.cb.presentation.views.TextViewError errorView
        , com.google.android.material.textfield.TextInputEditText amountInput
        , android.widget.LinearLayout infoLayout
        , ua.renlalix.cb.presentation.views.ShadowLayout infoShadow
        , ua.renlalix.cb.presentation.views.ShadowLayout notesShadow
        , android.widget.RelativeLayout bottomBar
        , ua.renlalix.cb.presentation.views.ShadowLayout cardShadow
        , ua.renlalix.cb.presentation.views.HintContentView cardHint
        , ua.renlalix.cb.presentation.views.HintContentView cardNumberHint
        , com.google.android.material.button.MaterialButton confirmButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ScrollView scrollView
        , android.view.View dividerView
        , com.google.android.material.textfield.CustomTextInputLayout amountLayout
        , ua.renlalix.cb.presentation.views.TitleView titleView
    ) {
        // Java requires this call first; ViewDataBinding receives the binding component, the root
        // view and the number of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountShadow = amountShadow;
        this.amountHint = amountHint;
        this.submitButton = submitButton;
        this.currencyHint = currencyHint;
        this.currencyShadow = currencyShadow;
        this.feeHint = feeHint;
        this.feeLayout = feeLayout;
        this.errorView = errorView;
        this.amountInput = amountInput;
        this.infoLayout = infoLayout;
        this.infoShadow = infoShadow;
        this.notesShadow = notesShadow;
        this.bottomBar = bottomBar;
        this.cardShadow = cardShadow;
        this.cardHint = cardHint;
        this.cardNumberHint = cardNumberHint;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
        this.amountLayout = amountLayout;
        this.titleView = titleView;
        // From here each second-name field copies an argument already stored above rather than a
        // new view: amountContainer takes notesShadow, and the rest pair as noted on their fields.
        // Since all fields are final, each pair stays one object for the binding's lifetime.
        this.amountContainer = notesShadow;
        this.detailsContainer = currencyShadow;
        this.cityContainer = amountShadow;
        this.recipientContainer = cardShadow;
        this.limitContainer = infoShadow;
        this.dateInput = feeHint;
        this.regionInput = cardNumberHint;
        this.cityInput = currencyHint;
        this.branchInput = amountHint;
        this.recipientInput = cardHint;
        this.errorLayout = feeLayout;
        this.errorText = errorView;
        this.reloadButton = submitButton;
        this.progressBar = bottomBar;
        this.toolbar = titleView;
    }

    /**
     * Protected slots for the bound theme and view model; this class never reads them.
     */
    @Nullable
    protected ThemeManager mTm;
    @Nullable
    protected ua.renlalix.cb.ui.corp_cards.cash_order.CorporateCardCashOrderViewModel mCashOrder;

    /**
     * Implemented by a subclass; setViewModel reaches it too, so both names bind the same view
     * model.
     */
    public abstract void setCashOrder(@Nullable ua.renlalix.cb.ui.corp_cards.cash_order.CorporateCardCashOrderViewModel CashOrder);
    public abstract void setTm(@Nullable ThemeManager Tm);

    /**
     * The name the cash order screen uses for setCashOrder.
     */
    public void setViewModel(@Nullable ua.renlalix.cb.ui.corp_cards.cash_order.CorporateCardCashOrderViewModel viewModel) {
        setCashOrder(viewModel);
    }

}

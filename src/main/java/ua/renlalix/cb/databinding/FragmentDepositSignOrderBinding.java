/*
 * Declares typed references to the deposit order signing screen's views for the data binding
 * library and inflates its layout. The constructor stores eleven layout views and then points
 * eight second-name fields at those same objects, so, for example, pdfView and documentView are
 * one PDFView. Only a theme is bound, through an abstract setter that a subclass implements.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TextViewError;

public abstract class FragmentDepositSignOrderBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.CustomCheckBox signCheckBox;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final com.github.barteksc.pdfviewer.PDFView documentView;
    @NonNull
    public final android.widget.RelativeLayout progressLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton signButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TitleView titleView;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewError errorView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;

    /**
     * The names the deposit order signing screen uses, after the layout's ids: the document, the
     * bottom actions panel with its consent check box and status text, the error block and its
     * text, and the progress view.
     */
    @NonNull
    public final com.github.barteksc.pdfviewer.PDFView pdfView;

    /**
     * Same object as rootLayout, so hiding the actions panel through this name hides the whole
     * root layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionsPanel;

    /**
     * Same object as signCheckBox.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.CustomCheckBox readAndAgreeCheckbox;

    /**
     * Same object as statusText.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView canSignText;

    /**
     * Same object as contentLayout, the LinearLayout passed in fourth.
     */
    @NonNull
    public final android.widget.LinearLayout errorLayout;

    /**
     * Same object as errorView.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewError errorText;

    /**
     * Same object as progressLayout; its type is RelativeLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout progressBar;

    /** The screen's only other button, the retry of a failed load. */
    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;

    /**
     * Stores each view under its own name first, then fills the second-name fields from the same
     * arguments; retryButton takes cancelButton, so both names reach one button, and a listener
     * set through one replaces the other's.
     */
    protected FragmentDepositSignOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , ua.renlalix.cb.presentation.views.CustomCheckBox signCheckBox
        , android.view.View dividerView
        , android.widget.LinearLayout contentLayout
        , com.github.barteksc.pdfviewer.PDFView documentView
        , android.widget.RelativeLayout progressLayout
        , com.google.android.material.button.MaterialButton signButton
        , com.google.android.material.button.MaterialButton cancelButton
        , ua.renlalix.cb.presentation.views.TitleView titleView
        , ua.renlalix.cb.presentation.views.TextViewError errorView
        , androidx.appcompat.widget.AppCompatTextView statusText
    ) {
        // Java requires this call first; it passes the binding component, root view and observed
        // field count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.signCheckBox = signCheckBox;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.documentView = documentView;
        this.progressLayout = progressLayout;
        this.signButton = signButton;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
        this.errorView = errorView;
        this.statusText = statusText;
        this.pdfView = documentView;
        this.actionsPanel = rootLayout;
        this.readAndAgreeCheckbox = signCheckBox;
        this.canSignText = statusText;
        this.errorLayout = contentLayout;
        this.errorText = errorView;
        this.progressBar = progressLayout;
        this.retryButton = cancelButton;
    }

    /**
     * Protected slot for the bound theme; nothing in this class reads it.
     */
    @Nullable
    protected ThemeManager mTm;

    public abstract void setTm(@Nullable ThemeManager Tm);

    @NonNull
    public static FragmentDepositSignOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDepositSignOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_deposit_sign_order through ViewDataBinding.inflateInternal; root and
        // attachToRoot follow LayoutInflater's rules.
        return ViewDataBinding.<FragmentDepositSignOrderBinding>inflateInternal(inflater, R.layout.fragment_deposit_sign_order, root, attachToRoot, component);
    }

}

/*
 * Declares typed references to the company statements screen for the data binding library: twenty
 * fields, one of them a nested CompanyBinding for an included accounts block. It carries three
 * bound values, the theme, the company view model and the statements-accounts view model, whose
 * setters are abstract and left to a concrete subclass. Only the company value has a getter, which
 * reads the protected field directly. It declares no inflate methods of its own.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public abstract class CompanyStatementsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView balanceText;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final com.google.android.material.chip.ChipGroup chipGroup;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * A binding object for an included layout rather than a plain view, so that layout's own views
     * and variables are reached through it.
     */
    @NonNull
    public final ua.renlalix.cb.databinding.CompanyBinding accountsView;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewEmpty emptyView;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewError errorView;
    @NonNull
    public final android.widget.HorizontalScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout actionsLayout;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final ua.renlalix.cb.presentation.views.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchToggle;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TitleView titleView;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;

    /**
     * Receives every view already found by the caller; each argument is stored unchanged in the
     * field of the same name, and no view is looked up here.
     */
    protected CompanyStatementsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView balanceText
        , android.widget.LinearLayout contentLayout
        , com.google.android.material.chip.ChipGroup chipGroup
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.RelativeLayout rootLayout
        , ua.renlalix.cb.databinding.CompanyBinding accountsView
        , ua.renlalix.cb.presentation.views.TextViewEmpty emptyView
        , android.widget.LinearLayout footerLayout
        , ua.renlalix.cb.presentation.views.TextViewError errorView
        , android.widget.HorizontalScrollView scrollView
        , android.widget.LinearLayout actionsLayout
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.button.MaterialButton submitButton
        , ua.renlalix.cb.presentation.views.SwipeRefreshLayout refreshLayout
        , androidx.appcompat.widget.SwitchCompat switchToggle
        , ua.renlalix.cb.presentation.views.TitleView titleView
        , android.widget.TextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout contentContainer
    ) {
        // Java requires the superclass constructor first; it receives the binding component, the
        // root view and the number of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balanceText;
        this.contentLayout = contentLayout;
        this.chipGroup = chipGroup;
        this.coordinatorLayout = coordinatorLayout;
        this.rootLayout = rootLayout;
        this.accountsView = accountsView;
        this.emptyView = emptyView;
        this.footerLayout = footerLayout;
        this.errorView = errorView;
        this.scrollView = scrollView;
        this.actionsLayout = actionsLayout;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
        this.refreshLayout = refreshLayout;
        this.switchToggle = switchToggle;
        this.titleView = titleView;
        this.subtitleText = subtitleText;
        this.contentContainer = contentContainer;
    }

    /**
     * Protected slots for the bound values; they stay null until something assigns them, because
     * the setters here are abstract.
     */
    @Nullable
    protected ThemeManager mTm;
    @Nullable
    protected CompanyViewModel mCompany;
    @Nullable
    protected ua.renlalix.cb.ui.statements_accounts.StatementsAccountsViewModel mStatementsAccounts;

    /**
     * Implemented by a subclass; getCompany only sees the new value if that implementation writes
     * mCompany.
     */
    public abstract void setCompany(@Nullable CompanyViewModel company);
    /**
     * Returns whatever mCompany holds, null when nothing has assigned it; it does not trigger a
     * rebind or any lookup.
     */
    @Nullable
    public CompanyViewModel getCompany() {
        return mCompany;
    }
    public abstract void setStatementsAccounts(@Nullable ua.renlalix.cb.ui.statements_accounts.StatementsAccountsViewModel StatementsAccounts);
    public abstract void setTm(@Nullable ThemeManager Tm);

}

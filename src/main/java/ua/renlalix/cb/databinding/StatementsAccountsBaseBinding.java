/*
 * Declares the view fields and variable slots of the accounts screen and leaves the setter logic
 * to a subclass. The subclass constructor casts every view and passes it into the protected
 * constructor, which only stores it. In StatementsAccountsBinding the setters record the two view
 * models and the theme manager in the protected fields and trigger a rebind. getViewModel hands
 * back the company model stored there.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.ui.statements_accounts.StatementsAccountsViewModel;

/**
 * Base binding for layout fragment_accounts (the accounts list with its balance header and group
 * chips); StatementsAccountsBinding binds it.
 */
public abstract class StatementsAccountsBaseBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout contentLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * balanceHeader is the binding of an included layout, not a view; the subclass registers it as
     * contained so that its bindings run with this one.
     */
    @NonNull
    public final LayoutBalanceBinding balanceHeader;
    @NonNull
    public final ChipGroup groupChips;
    @NonNull
    public final LinearLayout showZeroAccountsButton;
    @NonNull
    public final AppCompatCheckBox showZeroAccountsCheck;
    @NonNull
    public final TitleView toolbar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView accountsList;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final LinearLayout errorContainer;
    @NonNull
    public final TextViewError errorView;
    @NonNull
    public final LinearLayout noAccessContainer;
    @NonNull
    public final TextView noAccessText;

    /**
     * All three variables are null until the matching setter is called.
     */
    @Nullable
    protected StatementsAccountsViewModel mAccountsViewModel;
    @Nullable
    protected CompanyViewModel mCompanyViewModel;
    @Nullable
    protected ThemeManager mTm;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its observed-field storage
     * from it; the subclass passes 0.
     */
    protected StatementsAccountsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout contentLayout, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
            LayoutBalanceBinding balanceHeader, ChipGroup groupChips, LinearLayout showZeroAccountsButton,
            AppCompatCheckBox showZeroAccountsCheck, TitleView toolbar, SwipeRefreshLayout swipeRefresh,
            RecyclerView accountsList, TextView emptyView, LinearLayout errorContainer, TextViewError errorView,
            LinearLayout noAccessContainer, TextView noAccessText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.balanceHeader = balanceHeader;
        this.groupChips = groupChips;
        this.showZeroAccountsButton = showZeroAccountsButton;
        this.showZeroAccountsCheck = showZeroAccountsCheck;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.accountsList = accountsList;
        this.emptyView = emptyView;
        this.errorContainer = errorContainer;
        this.errorView = errorView;
        this.noAccessContainer = noAccessContainer;
        this.noAccessText = noAccessText;
    }

    /** The company view model, whose balance the header shows and reloads. */
    @Nullable
    public CompanyViewModel getViewModel() {
        // Returns whatever setCompanyViewModel last stored, or null if it was never called or was
        // given null.
        return mCompanyViewModel;
    }

    /**
     * setVariable routes the accountsViewModel id here; the implementation stores the model, sets
     * a dirty bit and requests a rebind.
     */
    public abstract void setAccountsViewModel(@Nullable StatementsAccountsViewModel accountsViewModel);

    public abstract void setCompanyViewModel(@Nullable CompanyViewModel companyViewModel);

    /**
     * The theme manager supplies the text and refresh colours that the subclass applies in
     * executeBindings.
     */
    public abstract void setTm(@Nullable ThemeManager tm);

}

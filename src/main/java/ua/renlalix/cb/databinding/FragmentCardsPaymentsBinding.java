/*
 * Abstract binding for the cards payments layout, a screen with four tabs, a search view, a list
 * and empty and error states. It exposes every view as a final field and keeps two variables, a
 * CardsPaymentsViewModel and a ThemeManager, whose setters a subclass implements. Static helpers
 * inflate R.layout.fragment_cards_payments and cast the result to this type, so callers get typed
 * view access without id lookups.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.search.AppSearchView;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton;
import ua.renlalix.cb.ui.corp_cards.cards_payments.CardsPaymentsViewModel;

public abstract class FragmentCardsPaymentsBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextViewError errorView;

    /**
     * Typed as the app's ExtendedFloatingActionCreateButton, not the plain Material button used
     * for actionButton.
     */
    public final ExtendedFloatingActionCreateButton createButton;

    public final View divider;

    public final RecyclerView recyclerView;

    public final MaterialButton actionButton;

    /**
     * The content and empty layouts are separate ConstraintLayouts that a caller can show or hide
     * on their own.
     */
    public final ConstraintLayout contentLayout;

    public final AppSearchView searchView;

    public final ConstraintLayout emptyLayout;

    public final AppCompatTextView balanceText;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * The four TabItem fields are listed apart from tabLayout in constructor order; each is kept
     * as its own reference.
     */
    public final TabItem firstTab;

    public final TabItem secondTab;

    public final TabItem thirdTab;

    /**
     * Typed as the app's AppTabLayout.
     */
    public final AppTabLayout tabLayout;

    public final TabItem fourthTab;

    public final TitleView titleView;

    public final AppCompatTextView countText;

    public final TextViewEmpty emptyView;

    /**
     * View model variable for the subclass; null until setViewModel runs.
     */
    protected CardsPaymentsViewModel mViewModel;

    /**
     * Theme variable for the subclass; null until setTm runs.
     */
    protected ThemeManager tm;


    protected FragmentCardsPaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextViewError errorView, ExtendedFloatingActionCreateButton createButton, View divider, RecyclerView recyclerView, MaterialButton actionButton, ConstraintLayout contentLayout, AppSearchView searchView, ConstraintLayout emptyLayout, AppCompatTextView balanceText, SwipeRefreshLayout refreshLayout, TabItem firstTab, TabItem secondTab, TabItem thirdTab, AppTabLayout tabLayout, TabItem fourthTab, TitleView titleView, AppCompatTextView countText, TextViewEmpty emptyView) {
        // The local field count is passed to ViewDataBinding unchanged; every view argument is
        // stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.errorView = errorView;
        this.createButton = createButton;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.searchView = searchView;
        this.emptyLayout = emptyLayout;
        this.balanceText = balanceText;
        this.refreshLayout = refreshLayout;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.tabLayout = tabLayout;
        this.fourthTab = fourthTab;
        this.titleView = titleView;
        this.countText = countText;
        this.emptyView = emptyView;
    }

    /**
     * A subclass implements this to store the model and schedule a rebind.
     */
    public abstract void setViewModel(CardsPaymentsViewModel viewModel);

    public abstract void setTm(ThemeManager tm);

    public static FragmentCardsPaymentsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component for the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCardsPaymentsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the inflated layout does not produce this binding
        // type.
        return (FragmentCardsPaymentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cards_payments, root, attachToRoot, component);
    }
}

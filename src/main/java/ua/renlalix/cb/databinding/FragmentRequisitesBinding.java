/*
 * Abstract binding for the requisites accounts screen, with a toolbar include, a chip filter row,
 * an accounts list and empty and error states. It exposes these as final fields and keeps a
 * RequisitesAccountsViewModel and a ThemeManager variable whose setters a subclass implements.
 * Static helpers inflate R.layout.fragment_requisites and cast the result to this type.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.databinding.LinearLayoutBinding;
import ua.renlalix.cb.presentation.views.ServiceTitleView;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.ui.requisites.RequisitesAccountsViewModel;

public abstract class FragmentRequisitesBinding extends ViewDataBinding {

    /**
     * The binding of an included toolbar layout, not a view; its own views are reached through
     * this object.
     */
    public final LinearLayoutBinding toolbarInclude;

    /**
     * The chips live in a ChipGroup, with filterScroll and filterLayout exposed as separate
     * fields.
     */
    public final ChipGroup chipGroup;

    public final TextViewEmpty emptyView;

    public final LinearLayout accountsLayout;

    public final TextViewError errorView;

    public final HorizontalScrollView filterScroll;

    public final LinearLayout filterLayout;

    public final RelativeLayout contentLayout;

    /**
     * The list of accounts; its adapter is not set in this class.
     */
    public final RecyclerView accountsList;

    public final ConstraintLayout rootLayout;

    public final MaterialButton actionButton;

    public final SwipeRefreshLayout refreshLayout;

    public final ServiceTitleView titleView;

    /**
     * View model variable; null until setViewModel runs.
     */
    protected RequisitesAccountsViewModel mViewModel;

    /**
     * Theme variable; null until setTm runs.
     */
    protected ThemeManager tm;


    protected FragmentRequisitesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutBinding toolbarInclude, ChipGroup chipGroup, TextViewEmpty emptyView, LinearLayout accountsLayout, TextViewError errorView, HorizontalScrollView filterScroll, LinearLayout filterLayout, RelativeLayout contentLayout, RecyclerView accountsList, ConstraintLayout rootLayout, MaterialButton actionButton, SwipeRefreshLayout refreshLayout, ServiceTitleView titleView) {
        // The local field count goes to ViewDataBinding; the include binding and the views are
        // stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.chipGroup = chipGroup;
        this.emptyView = emptyView;
        this.accountsLayout = accountsLayout;
        this.errorView = errorView;
        this.filterScroll = filterScroll;
        this.filterLayout = filterLayout;
        this.contentLayout = contentLayout;
        this.accountsList = accountsList;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

    /**
     * A subclass stores the model here and triggers its bind step.
     */
    public abstract void setViewModel(RequisitesAccountsViewModel viewModel);

    public abstract void setTm(ThemeManager tm);

    public static FragmentRequisitesBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component for the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRequisitesBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the inflated layout does not yield this binding
        // type.
        return (FragmentRequisitesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_requisites, root, attachToRoot, component);
    }
}

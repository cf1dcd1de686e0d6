/*
 * Gives screen code typed handles on each view of R.layout.fragment_fea_orders, including a nested
 * FeaRequestsBinding. It also has slots vm and tm for a FeaRequestsViewModel and a ThemeManager.
 * The static inflate methods run that layout through ViewDataBinding.inflateInternal and return
 * its binding. The protected constructor forwards root and field count to ViewDataBinding and
 * stores each view once. vm and tm are filled through the abstract setVm and setTm.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

/**
 * Abstract; instances come from inflate or from a subclass constructor, never from new on this
 * type.
 */
public abstract class FeaOrdersBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ua.renlalix.cb.presentation.databinding.LinearLayoutBinding toolbarLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.selectaction.SelectActionView actionSelector;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewEmpty emptyView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewError errorView;
    @NonNull
    public final ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton createButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    /**
     * A nested binding, not a View; its views are reached through that object's fields, not
     * through this one.
     */
    @NonNull
    public final ua.renlalix.cb.databinding.FeaRequestsBinding feaRequests;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ordersList;
    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;
    @NonNull
    public final ua.renlalix.cb.presentation.views.SwipeRefreshLayout ordersRefresh;
    @NonNull
    public final ua.renlalix.cb.presentation.core.tab.AppTabLayout tabLayout;
    @NonNull
    public final View divider;
    // variables
    protected ua.renlalix.cb.ui.fea_requests.FeaRequestsViewModel vm;
    /**
     * Named vm and tm to match setVm and setTm; protected for the implementing subclass.
     */
    protected theme.ThemeManager tm;

    /**
     * Each argument has a different declared type, but divider is typed as plain View, so any view
     * passed in that position compiles.
     */
    protected FeaOrdersBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , ua.renlalix.cb.presentation.databinding.LinearLayoutBinding toolbarLayout
            , ua.renlalix.cb.presentation.views.selectaction.SelectActionView actionSelector
            , androidx.constraintlayout.widget.Barrier barrier
            , ua.renlalix.cb.presentation.views.TextViewEmpty emptyView
            , LinearLayout contentLayout
            , ua.renlalix.cb.presentation.views.TextViewError errorView
            , ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton createButton
            , androidx.constraintlayout.widget.ConstraintLayout headerLayout
            , ua.renlalix.cb.databinding.FeaRequestsBinding feaRequests
            , RelativeLayout footerLayout
            , androidx.recyclerview.widget.RecyclerView ordersList
            , com.google.android.material.button.MaterialButton retryButton
            , ua.renlalix.cb.presentation.views.SwipeRefreshLayout ordersRefresh
            , ua.renlalix.cb.presentation.core.tab.AppTabLayout tabLayout
            , View divider
    ) {
        // Must be first; ViewDataBinding keeps the root for getRoot() and takes the component and
        // field count as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.actionSelector = actionSelector;
        this.barrier = barrier;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.createButton = createButton;
        this.headerLayout = headerLayout;
        this.feaRequests = feaRequests;
        this.footerLayout = footerLayout;
        this.ordersList = ordersList;
        this.retryButton = retryButton;
        this.ordersRefresh = ordersRefresh;
        this.tabLayout = tabLayout;
        this.divider = divider;
    }

    public abstract void setVm(@Nullable ua.renlalix.cb.ui.fea_requests.FeaRequestsViewModel Vm);

    public abstract void setTm(@Nullable theme.ThemeManager Tm);

    /**
     * Convenience form: uses DataBindingUtil's default component, which is null unless the app has
     * set one.
     */
    @NonNull
    public static FeaOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a component here is deprecated; the three-argument form supplies the default
     * instead.
     */
    @NonNull
    @Deprecated
    public static FeaOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding. With attachToRoot true the inflated view is
        // added to root. A non-null root also supplies layout params, and with root null nothing
        // is attached.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fea_orders, root, attachToRoot, component);
    }

}

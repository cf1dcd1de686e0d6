/*
 * Declares typed references to a type choice screen's views for the data binding library and
 * inflates fragment_electronic_reporting_select_type. The constructor stores ten views and then
 * points five second-name fields at the same objects: recyclerView is listView, swipeRefresh is
 * refreshLayout, progress is progressLayout, errorText is errorView and connectionErrorLayout is
 * headerView. Only a theme is bound, through an abstract setter that a subclass implements.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public abstract class ValviVelSelectTypeFragmentBinding extends ViewDataBinding {

    /**
     * A binding for an included layout rather than a view; connectionErrorLayout is the same
     * binding object.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.databinding.LinearLayoutBinding headerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewEmpty emptyView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewError errorView;
    @NonNull
    public final android.widget.RelativeLayout progressLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;
    @NonNull
    public final ua.renlalix.cb.presentation.views.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TitleView titleView;

    /**
     * The names the report type screen uses: the list with its refresh layout, the progress view,
     * the error text, and the included connection error block.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final ua.renlalix.cb.presentation.views.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final android.widget.RelativeLayout progress;

    @NonNull
    public final TextViewError errorText;

    @NonNull
    public final ua.renlalix.cb.presentation.databinding.LinearLayoutBinding connectionErrorLayout;

    /**
     * Receives the ten views in binding order; each is stored under its own name before the
     * second-name fields copy them.
     */
    protected ValviVelSelectTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ua.renlalix.cb.presentation.databinding.LinearLayoutBinding headerView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , ua.renlalix.cb.presentation.views.TextViewEmpty emptyView
        , android.widget.LinearLayout contentLayout
        , ua.renlalix.cb.presentation.views.TextViewError errorView
        , android.widget.RelativeLayout progressLayout
        , androidx.recyclerview.widget.RecyclerView listView
        , com.google.android.material.button.MaterialButton retryButton
        , ua.renlalix.cb.presentation.views.SwipeRefreshLayout refreshLayout
        , ua.renlalix.cb.presentation.views.TitleView titleView
    ) {
        // Java requires this call first; ViewDataBinding receives the binding component, root view
        // and observed field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.progressLayout = progressLayout;
        this.listView = listView;
        this.retryButton = retryButton;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        // These copy arguments already stored above, so no extra lookup happens, and because all
        // fields are final each pair stays one object for the binding's lifetime.
        this.recyclerView = listView;
        this.swipeRefresh = refreshLayout;
        this.progress = progressLayout;
        this.errorText = errorView;
        this.connectionErrorLayout = headerView;
    }

    /**
     * Protected slot for the theme; nothing in this class reads it.
     */
    @Nullable
    protected ThemeManager mTm;

    public abstract void setTm(@Nullable ThemeManager Tm);

    @NonNull
    public static ValviVelSelectTypeFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component; the deprecated four-argument form does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ValviVelSelectTypeFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater's rules: with attachToRoot true the inflated
        // root is added to root.
        return ViewDataBinding.<ValviVelSelectTypeFragmentBinding>inflateInternal(inflater, R.layout.fragment_electronic_reporting_select_type, root, attachToRoot, component);
    }

}

/*
 * Declares the typed view fields of the templates screen and its two variable slots, and supplies
 * static factories that inflate or bind the layout. Every inflate overload ends in inflateInternal
 * with R.layout.fragment_templates, and every bind overload ends in ViewDataBinding.bind with the
 * same id. The library therefore builds the concrete binding registered for that layout and
 * returns it cast to this type. Overloads without a component use DataBindingUtil's default one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.core.search.AppSearchView;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;
import ua.renlalix.cb.presentation.databinding.LinearLayoutBinding;
import ua.renlalix.cb.presentation.views.ServiceTitleView;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton;
import ua.renlalix.cb.presentation.views.selectaction.SelectActionView;
import ua.renlalix.cb.ui.templates.TemplatesViewModel;
import ua.renlalix.cb.R;

/**
 * Base binding for layout fragment_templates; TemplatesFragmentBinding binds it.
 */
public abstract class TemplatesBinding extends ViewDataBinding {
    /**
     * toolbarInclude is a binding for an included layout, not a view.
     */
    @NonNull
    public final LinearLayoutBinding toolbarInclude;
    @NonNull
    public final SelectActionView actionView;
    @NonNull
    public final TextViewEmpty emptyText;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final TextViewError errorView;
    @NonNull
    public final ExtendedFloatingActionCreateButton createFab;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton addButton;
    @NonNull
    public final AppSearchView searchView;
    /**
     * This is the app's own SwipeRefreshLayout, named in full because the androidx class of the
     * same simple name is imported.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TabItem tabAll;
    @NonNull
    public final TabItem tabFavorites;
    @NonNull
    public final AppTabLayout tabLayout;
    @NonNull
    public final TabItem tabMine;
    @NonNull
    public final ConstraintLayout bottomLayoutFirst;
    @NonNull
    public final ConstraintLayout titleContainer;
    @NonNull
    public final ServiceTitleView headerTitle;

    /**
     * Both variables stay null until the concrete setters assign them.
     */
    @Nullable
    protected TemplatesViewModel templatesModel;
    @Nullable
    protected ThemeManager tm;

    /**
     * Only stores the references it is given; callers pass the views already cast.
     */
    protected TemplatesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutBinding toolbarInclude, SelectActionView actionView, TextViewEmpty emptyText, LinearLayout errorLayout, TextViewError errorView, ExtendedFloatingActionCreateButton createFab, View divider, RelativeLayout contentLayout, RecyclerView recyclerView, MaterialButton addButton, AppSearchView searchView, ua.renlalix.cb.presentation.views.SwipeRefreshLayout refreshLayout, TabItem tabAll, TabItem tabFavorites, AppTabLayout tabLayout, TabItem tabMine, ConstraintLayout bottomLayoutFirst, ConstraintLayout titleContainer, ServiceTitleView headerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.actionView = actionView;
        this.emptyText = emptyText;
        this.errorLayout = errorLayout;
        this.errorView = errorView;
        this.createFab = createFab;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
        this.searchView = searchView;
        this.refreshLayout = refreshLayout;
        this.tabAll = tabAll;
        this.tabFavorites = tabFavorites;
        this.tabLayout = tabLayout;
        this.tabMine = tabMine;
        this.bottomLayoutFirst = bottomLayoutFirst;
        this.titleContainer = titleContainer;
        this.headerTitle = headerTitle;
    }

    /**
     * Abstract: storing the model and triggering a rebind are left to the concrete binding.
     */
    public abstract void setTemplatesModel(@Nullable TemplatesViewModel templatesModel);

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static TemplatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TemplatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id decides which generated binding is built; it comes back typed as
        // TemplatesBinding.
        return ViewDataBinding.<TemplatesBinding>inflateInternal(inflater, R.layout.fragment_templates, root, attachToRoot, component);
    }

    @NonNull
    public static TemplatesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller adds the returned root view itself.
        return inflate(inflater, null, false);
    }

    /**
     * Delegates with the default component, as the inflate overloads do.
     */
    public static TemplatesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TemplatesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_templates layout for this cast to hold.
        return (TemplatesBinding) bind(component, view, R.layout.fragment_templates);
    }

}

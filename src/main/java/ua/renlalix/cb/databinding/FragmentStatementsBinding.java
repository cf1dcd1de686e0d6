/*
 * Holds the views of the statements layout as public final fields and declares two binding
 * variables, a view model and a theme manager, which a concrete subclass must accept. The
 * constructor receives every view already found, passes the observed-field count to
 * ViewDataBinding and stores two aliases: appBar is the same object as mainAppbar, and
 * statementsList is the same object as recyclerView. The static inflate and bind overloads all
 * lead into ViewDataBinding with the fragment_statements layout id, using DataBindingUtil's
 * default component when none is given.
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
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.core.search.AppSearchView;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.statements.StatementsViewModel;
import ua.renlalix.cb.R;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base binding for layout fragment_statements; StatementsFragmentBinding binds it.
 */
public abstract class FragmentStatementsBinding extends ViewDataBinding {
    @NonNull
    public final TextView textPrimary;
    @NonNull
    public final TextView textSecondary;
    @NonNull
    public final TextView textTertiary;
    @NonNull
    public final TextViewEmpty emptyView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextViewError errorView;
    @NonNull
    public final AppBarLayout mainAppbar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final RelativeLayout toolbarContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final AppSearchView searchView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final CoordinatorLayout statementsFragment;
    @NonNull
    public final ua.renlalix.cb.presentation.views.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TitleView titleView;

    /**
     * The requisites button of the statements header and its icon.
     */
    @NonNull
    public final LinearLayout requisitesButton;

    @NonNull
    public final AppCompatImageView requisitesIcon;

    /**
     * The names the statements screen uses for the app bar and the list.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Never a separate view: the constructor copies the recyclerView argument into it.
     */
    @NonNull
    public final RecyclerView statementsList;

    /**
     * Starts null and is set only by the subclass's setViewModel; getViewModel returns it as
     * stored.
     */
    @Nullable
    protected StatementsViewModel viewModel;
    /**
     * This class has no getter for it, so only subclasses read it.
     */
    @Nullable
    protected ThemeManager tm;

    /**
     * Arguments are matched purely by position, and several share a type (three TextViews, two
     * LinearLayouts), so a caller that swaps two of them gets no compile error and binds the wrong
     * views.
     */
    protected FragmentStatementsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textPrimary, TextView textSecondary, TextView textTertiary, TextViewEmpty emptyView, LinearLayout container, TextViewError errorView, AppBarLayout mainAppbar, CollapsingToolbarLayout collapsingToolbar, RelativeLayout toolbarContainer, RecyclerView recyclerView, MaterialButton actionButton, AppSearchView searchView, ConstraintLayout rootLayout, AppCompatImageButton backButton, CoordinatorLayout statementsFragment, ua.renlalix.cb.presentation.views.SwipeRefreshLayout refreshLayout, TitleView titleView,
            LinearLayout requisitesButton, AppCompatImageView requisitesIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.emptyView = emptyView;
        this.container = container;
        this.errorView = errorView;
        this.mainAppbar = mainAppbar;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbarContainer = toolbarContainer;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.searchView = searchView;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.statementsFragment = statementsFragment;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.requisitesButton = requisitesButton;
        this.requisitesIcon = requisitesIcon;
        // Aliases are assigned from the constructor arguments, so appBar == mainAppbar and
        // statementsList == recyclerView always hold.
        this.appBar = mainAppbar;
        this.statementsList = recyclerView;
    }

    public abstract void setViewModel(@Nullable StatementsViewModel viewModel);

    public abstract void setTm(@Nullable ThemeManager theme);

    @Nullable
    public StatementsViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates fragment_statements into root, attaching it only when
        // attachToRoot is true, and returns the binding created for the inflated view.
        return ViewDataBinding.<FragmentStatementsBinding>inflateInternal(inflater, R.layout.fragment_statements, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout root's own layout parameters are not applied, and the view
        // is left unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentStatementsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStatementsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes that view came from
        // fragment_statements.
        return (FragmentStatementsBinding) bind(component, view, R.layout.fragment_statements);
    }

}

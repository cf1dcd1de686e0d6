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

/**
 * Base binding for layout fragment_statements; StatementsFragmentBinding binds it.
 */
public abstract class FragmentStatementsBinding extends ViewDataBinding {
    @NonNull
    public final TextView textSecondary;
    @NonNull
    public final TextView textPrimary;
    @NonNull
    public final TextView textTertiary;
    @NonNull
    public final TextViewEmpty emptyView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextViewError errorView;
    @NonNull
    public final AppBarLayout view19;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final RelativeLayout view17;
    @NonNull
    public final RecyclerView searchView;
    @NonNull
    public final MaterialButton backButton;
    @NonNull
    public final AppSearchView toolbarContainer;
    @NonNull
    public final ConstraintLayout view4;
    @NonNull
    public final AppCompatImageButton actionButton;
    @NonNull
    public final CoordinatorLayout view18;
    @NonNull
    public final ua.renlalix.cb.presentation.views.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TitleView titleView;

    @Nullable
    protected StatementsViewModel viewModel;
    @Nullable
    protected ThemeManager tm;

    protected FragmentStatementsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textSecondary, TextView textPrimary, TextView textTertiary, TextViewEmpty emptyView, LinearLayout rootLayout, TextViewError errorView, AppBarLayout view19, CollapsingToolbarLayout collapsingToolbar, RelativeLayout view17, RecyclerView searchView, MaterialButton backButton, AppSearchView toolbarContainer, ConstraintLayout view4, AppCompatImageButton actionButton, CoordinatorLayout view18, ua.renlalix.cb.presentation.views.SwipeRefreshLayout refreshLayout, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textSecondary = textSecondary;
        this.textPrimary = textPrimary;
        this.textTertiary = textTertiary;
        this.emptyView = emptyView;
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.view19 = view19;
        this.collapsingToolbar = collapsingToolbar;
        this.view17 = view17;
        this.searchView = searchView;
        this.backButton = backButton;
        this.toolbarContainer = toolbarContainer;
        this.view4 = view4;
        this.actionButton = actionButton;
        this.view18 = view18;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable StatementsViewModel viewModel);

    public abstract void setTm(@Nullable ThemeManager theme);

    @NonNull
    public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentStatementsBinding>inflateInternal(inflater, R.layout.fragment_statements, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStatementsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStatementsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentStatementsBinding) bind(component, view, R.layout.fragment_statements);
    }

}

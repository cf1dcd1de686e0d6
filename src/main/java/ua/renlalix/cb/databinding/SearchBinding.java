/*
 * Holds typed references to the views of a search screen, a ViewStubProxy for a stubbed part, and
 * two variables, a SearchViewModel and a ThemeManager. A generated subclass applies those
 * variables through the abstract setters. Six fields are second names for views already held under
 * another field. They are filled from the same constructor arguments, so code using either name
 * reaches one view object. No inflate factory is declared here.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.ui.search_fragment.SearchViewModel;

public abstract class SearchBinding extends ViewDataBinding {

    // views
    public final MaterialButton filterButton;
    public final AppCompatImageButton clearButton;
    public final AppCompatImageButton searchButton;
    public final LinearLayout headerLayout;
    public final TextViewError errorText;
    public final LinearLayout emptyLayout;
    public final View dividerView;
    public final RelativeLayout progressLayout;
    public final RecyclerView resultsList;
    public final MaterialButton retryButton;
    public final SearchView searchView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * A ViewStubProxy wraps a ViewStub, and the stubbed view exists only after the stub is
     * inflated. The same proxy is also exposed as topViewStub.
     */
    public final ViewStubProxy searchEmptyBinding;
    public final TextViewEmpty emptyText;
    public final TextViewEmpty emptySearchText;
    public final TextView counterText;

    /**
     * The names the search screens use for the list, the header buttons, the top stub and the
     * notice box.
     */
    public final RecyclerView recyclerView;

    public final AppCompatImageButton backButton;

    public final AppCompatImageButton periodButton;

    public final ViewStubProxy topViewStub;

    public final LinearLayout emptyState;

    public final TextView noticeText;
    // variables
    protected ThemeManager itemState;
    protected SearchViewModel viewModel;

    /**
     * Takes sixteen views after the base arguments. The six aliases have no parameters of their
     * own and are assigned last, from those same arguments.
     */
    protected SearchBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton filterButton, AppCompatImageButton clearButton, AppCompatImageButton searchButton, LinearLayout headerLayout, TextViewError errorText, LinearLayout emptyLayout, View dividerView, RelativeLayout progressLayout, RecyclerView resultsList, MaterialButton retryButton, SearchView searchView, SwipeRefreshLayout swipeRefresh, ViewStubProxy searchEmptyBinding, TextViewEmpty emptyText, TextViewEmpty emptySearchText, TextView counterText) {
        super(bindingComponent, root, localFieldCount);

        this.filterButton = filterButton;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.headerLayout = headerLayout;
        this.errorText = errorText;
        this.emptyLayout = emptyLayout;
        this.dividerView = dividerView;
        this.progressLayout = progressLayout;
        this.resultsList = resultsList;
        this.retryButton = retryButton;
        this.searchView = searchView;
        this.swipeRefresh = swipeRefresh;
        this.searchEmptyBinding = searchEmptyBinding;
        this.emptyText = emptyText;
        this.emptySearchText = emptySearchText;
        this.counterText = counterText;
        // The pairs are recyclerView with resultsList, backButton with searchButton, periodButton
        // with clearButton, topViewStub with searchEmptyBinding, emptyState with emptyLayout, and
        // noticeText with counterText. A click listener set through backButton therefore lands on
        // the same button as one set through searchButton.
        this.recyclerView = resultsList;
        this.backButton = searchButton;
        this.periodButton = clearButton;
        this.topViewStub = searchEmptyBinding;
        this.emptyState = emptyLayout;
        this.noticeText = counterText;
    }

    /**
     * Abstract; the subclass decides how the view model reaches the views.
     */
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    /**
     * Abstract; the subclass decides how the theme is applied.
     */
    public abstract void setTm(@Nullable ThemeManager tm);
}

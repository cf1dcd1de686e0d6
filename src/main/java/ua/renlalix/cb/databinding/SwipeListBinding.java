/*
 * Base binding for a refreshable list layout: a recycler inside a swipe-refresh layout and list
 * container, error and empty views, header and footer relative layouts, and two buttons. The
 * constructor forwards root and observed-field count to ViewDataBinding and stores each view once
 * in a final field. The theme manager variable is set through an abstract setter that a subclass
 * implements.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public abstract class SwipeListBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final LinearLayout listContainer;
    public final TextViewError errorView;
    public final RelativeLayout headerLayout;
    public final RecyclerView itemsRecycler;
    public final MaterialButton secondaryButton;
    public final SwipeRefreshLayout refreshLayout;
    public final TextViewEmpty emptyView;
    public final RelativeLayout footerLayout;
    protected ThemeManager tm;
    /**
     * A subclass must pass views in exactly this parameter order. Swapping two views of the same
     * type, such as the two buttons or the two relative layouts, compiles but binds them to the
     * wrong fields.
     */
    protected SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton primaryButton, LinearLayout listContainer, TextViewError errorView, RelativeLayout headerLayout, RecyclerView itemsRecycler, MaterialButton secondaryButton, SwipeRefreshLayout refreshLayout, TextViewEmpty emptyView, RelativeLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.listContainer = listContainer;
        this.errorView = errorView;
        this.headerLayout = headerLayout;
        this.itemsRecycler = itemsRecycler;
        this.secondaryButton = secondaryButton;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.footerLayout = footerLayout;
    }

    public abstract void setTm(ThemeManager tm);

}

/*
 * Holds typed references to the views of the fragment_electronic_reporting layout and inflates it.
 * The layout has a list with swipe refresh, tabs, a service title, a select-action view, a create
 * button, and empty, error, progress and retry views, plus a nested LinearLayoutBinding. A
 * generated subclass receives a ThemeManager through the abstract setTm. Callers obtain an
 * instance from inflate.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ua.renlalix.cb.R;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;
import ua.renlalix.cb.presentation.databinding.LinearLayoutBinding;
import ua.renlalix.cb.presentation.views.ServiceTitleView;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton;
import ua.renlalix.cb.presentation.views.selectaction.SelectActionView;

public abstract class ValviVelBinding extends ViewDataBinding {

    // views
    public final LinearLayoutBinding toolbarInclude;
    public final SelectActionView selectActionView;
    /**
     * A ConstraintLayout Barrier positions other views and draws nothing itself.
     */
    public final Barrier barrier;
    public final ConstraintLayout rootLayout;
    public final TextViewEmpty emptyText;
    public final LinearLayout contentLayout;
    public final TextViewError errorText;
    public final ExtendedFloatingActionCreateButton createFab;
    public final ConstraintLayout listLayout;
    public final RelativeLayout progressLayout;
    public final AppCompatTextView counterText;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerView;
    public final MaterialButton retryButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppTabLayout tabLayout;
    public final ServiceTitleView serviceTitle;
    // variables
    protected ThemeManager itemState;

    /**
     * toolbarInclude is a whole binding rather than a view, so its own views are reached through
     * it. The other sixteen arguments are views stored as given. They are positional, so the
     * subclass must keep this order.
     */
    protected ValviVelBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutBinding toolbarInclude, SelectActionView selectActionView, Barrier barrier, ConstraintLayout rootLayout, TextViewEmpty emptyText, LinearLayout contentLayout, TextViewError errorText, ExtendedFloatingActionCreateButton createFab, ConstraintLayout listLayout, RelativeLayout progressLayout, AppCompatTextView counterText, LinearLayout footerLayout, RecyclerView recyclerView, MaterialButton retryButton, SwipeRefreshLayout swipeRefresh, AppTabLayout tabLayout, ServiceTitleView serviceTitle) {
        super(bindingComponent, root, localFieldCount);

        this.toolbarInclude = toolbarInclude;
        this.selectActionView = selectActionView;
        this.barrier = barrier;
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.errorText = errorText;
        this.createFab = createFab;
        this.listLayout = listLayout;
        this.progressLayout = progressLayout;
        this.counterText = counterText;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.swipeRefresh = swipeRefresh;
        this.tabLayout = tabLayout;
        this.serviceTitle = serviceTitle;
    }

    /**
     * Delegates with the default component from DataBindingUtil, which is null when none was
     * registered.
     */
    public static ValviVelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ValviVelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout into root and attaches it only when attachToRoot is
        // true. The cast expects the layout to be bound to this class or a subclass of it.
        return ((ValviVelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_electronic_reporting, root, attachToRoot, component));
    }

    /**
     * Abstract; how the ThemeManager reaches the views, including the nested binding, is left to
     * the generated subclass.
     */
    public abstract void setTm(@Nullable ThemeManager tm);
}

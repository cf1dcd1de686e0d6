/*
 * Abstract data binding for the deposit statements screen. It exposes the statements list, the
 * pull-to-refresh container, the empty and error views, a retry button, a divider and two date
 * text views. It also holds a DepositStatementsViewModel variable and a ThemeManager variable. It
 * declares no inflate method of its own, and a concrete subclass implements both setters.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.ui.deposit_details.statements.DepositStatementsViewModel;

public abstract class DepositStatementsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextViewError errorView;
    @NonNull
    public final LinearLayout container;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton retryButton;
    /**
     * The app's own SwipeRefreshLayout class from the presentation views package, not the AndroidX
     * widget.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextViewEmpty emptyView;
    /**
     * The start and end date texts are two separate views, so each must be updated on its own.
     */
    @NonNull
    public final TextView startDateText;
    @NonNull
    public final TextView endDateText;
    @Bindable
    protected DepositStatementsViewModel mViewModel;
    @Bindable
    protected ThemeManager mTm;

    /**
     * _localFieldCount is handed straight to ViewDataBinding, and the view references are stored
     * unchanged.
     */
    protected DepositStatementsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               TextViewError errorView, LinearLayout container, View divider,
                                               RecyclerView recyclerView, MaterialButton retryButton,
                                               SwipeRefreshLayout swipeRefresh, TextViewEmpty emptyView,
                                               TextView startDateText, TextView endDateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.container = container;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.swipeRefresh = swipeRefresh;
        this.emptyView = emptyView;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
    }

    /**
     * Both setters accept null according to their annotations.
     */
    public abstract void setViewModel(@Nullable DepositStatementsViewModel viewModel);

    public abstract void setTm(@Nullable ThemeManager tm);
}

/*
 * Abstract data binding for the fragment_corp_operations layout. The constructor sets final
 * fields, once, for the list, the pull-to-refresh container, the empty and error text views, the
 * retry button and the outer linear layout. Two bindable variables, an OperationsViewModel and a
 * ThemeManager, are stored by setters that a concrete subclass implements. Instances come from
 * inflate, which loads fragment_corp_operations and returns the generated subclass cast to this
 * type.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.ui.corp_cards.operations.OperationsViewModel;

public abstract class CorpOperationsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextViewError errorView;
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
     * Nullable until the subclass's setViewModel stores a model; this class exposes no getter for
     * it.
     */
    @Bindable
    protected OperationsViewModel mViewModel;
    @Bindable
    protected ThemeManager mTm;

    /**
     * Views are passed in already looked up from the inflated layout, so the fields never need a
     * findViewById call.
     */
    protected CorpOperationsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LinearLayout container, TextViewError errorView, RecyclerView recyclerView,
                                            MaterialButton retryButton, SwipeRefreshLayout swipeRefresh, TextViewEmpty emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.swipeRefresh = swipeRefresh;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(@Nullable OperationsViewModel viewModel);

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static CorpOperationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CorpOperationsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_corp_operations, attaching it to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_corp_operations, root, attachToRoot, component);
    }
}

/*
 * Abstract binding for the deposit-creation fragment layout. It keeps one final reference per
 * view, including the nested LinearLayoutBinding of the included toolbar, a refresh layout, a
 * list, a multi-option switch, a retry button and separate error and empty text views. Two model
 * fields, a DepositCreateViewModel and a ThemeManager, are filled by concrete implementations of
 * setViewModel and setTm. The three-argument inflate adds DataBindingUtil's default component and
 * calls the four-argument form, which inflates R.layout.fragment_deposit_create through
 * ViewDataBinding.inflateInternal.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.databinding.LinearLayoutBinding;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.deposit_create.DepositCreateViewModel;

public abstract class FragmentDepositCreateBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutBinding includedToolbar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextViewError errorText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton retryButton;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final SwitchMultiButton switchButton;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextViewEmpty emptyText;

    /**
     * Both model fields start null and are written by the concrete implementations of the setters
     * declared below.
     */
    protected DepositCreateViewModel mViewModel;
    protected ThemeManager mModel;

    protected FragmentDepositCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LinearLayoutBinding includedToolbar, ConstraintLayout rootLayout, LinearLayout containerLayout, TextViewError errorText,
                                           ConstraintLayout contentLayout, RecyclerView recyclerView, MaterialButton retryButton,
                                           SwipeRefreshLayout refreshLayout, SwitchMultiButton switchButton,
                                           TitleView titleView, TextViewEmpty emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedToolbar = includedToolbar;
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.errorText = errorText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.refreshLayout = refreshLayout;
        this.switchButton = switchButton;
        this.titleView = titleView;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(@Nullable DepositCreateViewModel viewModel);

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static FragmentDepositCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies the app-wide default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDepositCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which XML is inflated; root and attachToRoot behave as in
        // LayoutInflater.inflate, and the returned object is the concrete binding generated for
        // this layout.
        return ViewDataBinding.<FragmentDepositCreateBinding>inflateInternal(inflater, R.layout.fragment_deposit_create,
            root, attachToRoot, component);
    }
}

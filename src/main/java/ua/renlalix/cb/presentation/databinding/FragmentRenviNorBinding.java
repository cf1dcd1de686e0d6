/*
 * Declares the binding for a fragment screen with a top and a bottom panel, an error text, a list,
 * primary and secondary buttons, a swipe-to-refresh container and a title view. Each view is a
 * final field set once by the constructor, alongside one theme variable. The static inflate
 * methods build an instance from a layout resource, and the short form passes the default binding
 * component to the long one. Callers reach the views through the fields and then pass a theme
 * through setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TextViewError;

public abstract class FragmentRenviNorBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout topPanel;
    @NonNull
    public final android.widget.LinearLayout bottomPanel;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewError errorText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    @NonNull
    public final ua.renlalix.cb.presentation.views.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TitleView titleView;
    /**
     * Theme last passed to setTm; it stays null until then.
     */
    protected ThemeManager mTm;

    protected FragmentRenviNorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout topPanel
        , android.widget.LinearLayout bottomPanel
        , ua.renlalix.cb.presentation.views.TextViewError errorText
        , androidx.recyclerview.widget.RecyclerView list
        , com.google.android.material.button.MaterialButton primaryButton
        , com.google.android.material.button.MaterialButton secondaryButton
        , ua.renlalix.cb.presentation.views.SwipeRefreshLayout refreshLayout
        , ua.renlalix.cb.presentation.views.TitleView titleView
    ) {
        // The view references must already be resolved by the caller; this constructor only stores
        // them.
        super(_bindingComponent, _root, _localFieldCount);
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.errorText = errorText;
        this.list = list;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }
    /**
     * Null is accepted; the implementing subclass decides how the theme is applied.
     */
    public abstract void setTm(@Nullable ThemeManager Tm);

    @NonNull
    public static FragmentRenviNorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRenviNorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout inflated here is fragment_credit_orders; the cast succeeds only if that
        // layout produces this binding type, and with attachToRoot true the view is added to root.
        return (FragmentRenviNorBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_credit_orders, root, attachToRoot, bindingComponent);
    }

}

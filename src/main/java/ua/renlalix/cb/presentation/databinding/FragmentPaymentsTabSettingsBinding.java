/*
 * Abstract data-binding base for the payments-tab settings screen. It exposes a container
 * LinearLayout, a content RelativeLayout, a RecyclerView, a MaterialButton, a SwipeRefreshLayout
 * and a TitleView as public final references, plus a protected ThemeManager slot. Instances come
 * from the static inflate methods, which inflate LayoutIds.fragment_payments_tab_settings through
 * ViewDataBinding.inflateInternal. ProgressPaymentsTabSettingsBinding is a concrete subclass that
 * implements setTm and fills these references from its mapped views.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class FragmentPaymentsTabSettingsBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    /**
     * In ProgressPaymentsTabSettingsBinding this reference receives the view with id progressView.
     */
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;
    public final MaterialButton button;
    public final SwipeRefreshLayout swipeRefresh;
    public final TitleView titleView;
    protected ThemeManager model;

    protected FragmentPaymentsTabSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout
        , RelativeLayout contentLayout
        , RecyclerView recyclerView
        , MaterialButton button
        , SwipeRefreshLayout swipeRefresh
        , TitleView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.button = button;
        this.swipeRefresh = swipeRefresh;
        this.titleView = titleView;
    }
    public abstract void setTm(ThemeManager Tm);

    /**
     * Uses DataBindingUtil's default component, so only the inflater, the parent and the attach
     * flag are needed.
     */
    public static FragmentPaymentsTabSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component form; the parent and the attach flag reach inflateInternal unchanged.
     */
    @Deprecated
    public static FragmentPaymentsTabSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentPaymentsTabSettingsBinding>inflateInternal(inflater, LayoutIds.fragment_payments_tab_settings, root, attachToRoot, component);
    }
}

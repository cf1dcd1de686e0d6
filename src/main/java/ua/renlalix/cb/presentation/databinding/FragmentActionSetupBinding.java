/*
 * Abstract data-binding base for the action-setup screen, exposing its RelativeLayout,
 * RecyclerView, MaterialButton and TitleView as public final references, plus a protected
 * ThemeManager slot. Callers get an instance from the static inflate methods, which inflate
 * LayoutIds.fragment_action_setup through ViewDataBinding.inflateInternal and return the binding
 * rather than a bare View. ProgressActionSetupBinding is a concrete subclass that implements
 * setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class FragmentActionSetupBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final MaterialButton actionButton;
    public final TitleView titleView;
    protected ThemeManager model;

    protected FragmentActionSetupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , RecyclerView recyclerView
        , MaterialButton actionButton
        , TitleView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.titleView = titleView;
    }
    public abstract void setTm(ThemeManager Tm);

    /**
     * Supplies DataBindingUtil's default component, so a caller needs only the inflater, the
     * parent and the attach flag.
     */
    public static FragmentActionSetupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component form. With attachToRoot false, the parent only contributes layout
     * parameters and the caller adds the view itself.
     */
    @Deprecated
    public static FragmentActionSetupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentActionSetupBinding>inflateInternal(inflater, LayoutIds.fragment_action_setup, root, attachToRoot, component);
    }
}

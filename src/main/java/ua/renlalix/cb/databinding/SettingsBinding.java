/*
 * Declares the settings screen's views and variables for the subclass that binds them. The
 * constructor stores nine row bindings, two layouts and the title view, and three protected fields
 * hold the settings model, title model and theme that the abstract setters provide. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_settings, and the bind
 * overloads return the binding for a view that is already inflated. Both use DataBindingUtil's
 * default component unless a component is passed in.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.settings.SettingsViewModel;
import ua.renlalix.cb.ui.title.TitleViewModel;
import ua.renlalix.cb.R;

/**
 * Base binding for layout fragment_settings; SettingsBindingImpl binds it.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    /**
     * Each item field holds the binding object of one row rather than its view, so a row's own
     * views are reached through it; the ninth row uses IconTextBinding3 and the other eight use
     * IconTextBinding2.
     */
    @NonNull
    public final ua.renlalix.cb.databinding.IconTextBinding2 itemEighth;
    @NonNull
    public final ua.renlalix.cb.databinding.IconTextBinding2 itemFirst;
    @NonNull
    public final ua.renlalix.cb.databinding.IconTextBinding3 itemNinth;
    @NonNull
    public final ua.renlalix.cb.databinding.IconTextBinding2 itemSecond;
    @NonNull
    public final ua.renlalix.cb.databinding.IconTextBinding2 itemSixth;
    @NonNull
    public final ua.renlalix.cb.databinding.IconTextBinding2 itemThird;
    @NonNull
    public final ua.renlalix.cb.databinding.IconTextBinding2 itemFifth;
    @NonNull
    public final ua.renlalix.cb.databinding.IconTextBinding2 itemFourth;
    @NonNull
    public final ua.renlalix.cb.databinding.IconTextBinding2 itemSeventh;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final TitleView titleView;

    /**
     * These stay null until they are set; only this class and its subclasses can see them.
     */
    @Nullable
    protected SettingsViewModel settingsModel;
    @Nullable
    protected TitleViewModel titleModel;
    @Nullable
    protected ThemeManager tm;

    /**
     * A subclass must pass the views in this parameter order; swapping two IconTextBinding2
     * arguments still compiles but wires rows to the wrong fields.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ua.renlalix.cb.databinding.IconTextBinding2 itemEighth, ua.renlalix.cb.databinding.IconTextBinding2 itemFirst, ua.renlalix.cb.databinding.IconTextBinding3 itemNinth, ua.renlalix.cb.databinding.IconTextBinding2 itemSecond, ua.renlalix.cb.databinding.IconTextBinding2 itemSixth, ua.renlalix.cb.databinding.IconTextBinding2 itemThird, ua.renlalix.cb.databinding.IconTextBinding2 itemFifth, ua.renlalix.cb.databinding.IconTextBinding2 itemFourth, ua.renlalix.cb.databinding.IconTextBinding2 itemSeventh, RelativeLayout contentLayout, ConstraintLayout mainLayout, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemEighth = itemEighth;
        this.itemFirst = itemFirst;
        this.itemNinth = itemNinth;
        this.itemSecond = itemSecond;
        this.itemSixth = itemSixth;
        this.itemThird = itemThird;
        this.itemFifth = itemFifth;
        this.itemFourth = itemFourth;
        this.itemSeventh = itemSeventh;
        this.contentLayout = contentLayout;
        this.mainLayout = mainLayout;
        this.titleView = titleView;
    }

    public abstract void setSettingsModel(@Nullable SettingsViewModel settingsModel);

    public abstract void setTitleViewModel(@Nullable TitleViewModel titleViewModel);

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the one registered with DataBindingUtil, or null when none is
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false and a non-null root, the root only supplies layout parameters
        // and the returned view is not added to it.
        return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller must add the returned root view to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    public static SettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the library method returns a general ViewDataBinding; the
        // layout id tells it which binding to build for the view.
        return (SettingsBinding) bind(component, view, R.layout.fragment_settings);
    }

}

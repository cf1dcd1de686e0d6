/*
 * Holds the title, subtitle, trailing text, icon and root container of a list_item_agent row,
 * together with a theme slot. The inflate overloads all funnel into inflateInternal and the bind
 * overloads into ViewDataBinding.bind, both keyed by R.layout.list_item_agent. The object returned
 * is therefore whichever binding class is registered for that layout.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.renlalix.cb.R;

/**
 * Base binding for layout list_item_agent; IconTextBinding binds it.
 */
public abstract class TitleIconItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView trailingText;

    /**
     * Stays null until setTm is called on the concrete binding.
     */
    @Nullable
    protected theme.ThemeManager mTm;

    /**
     * The constructor only assigns references; it does not inflate anything or look anything up.
     */
    protected TitleIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.ImageView iconImage, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView trailingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.trailingText = trailingText;
    }

    /**
     * Abstract: the concrete binding decides how the theme is applied.
     */
    public abstract void setTm(@Nullable theme.ThemeManager tm);

    @NonNull
    public static TitleIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<TitleIconItemBinding>inflateInternal(inflater, R.layout.list_item_agent, root, attachToRoot, component);
    }

    @NonNull
    public static TitleIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves placement to the caller.
        return inflate(inflater, null, false);
    }

    public static TitleIconItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TitleIconItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from list_item_agent.
        return (TitleIconItemBinding) bind(component, view, R.layout.list_item_agent);
    }

}

/*
 * Base binding for a layout that pairs one AppCompatImageView with one TextView; subclasses pass
 * both views in and implement setTm to react to a new ThemeManager.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class IconTextBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView textView;
    @Bindable
    protected ThemeManager mTm;

    protected IconTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconView, TextView textView) {
        // The local field count tells the superclass how many observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }

    public abstract void setTm(@Nullable ThemeManager tm);
}

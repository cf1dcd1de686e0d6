/*
 * Declares the binding for a pair of text views, title and value, exposed as final fields, plus
 * one theme variable that the implementing subclass sets through setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class TwoTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView valueText;
    /**
     * Null until setTm is called; protected so the implementing subclass can read it.
     */
    protected ThemeManager mTm;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }
    public abstract void setTm(@Nullable ThemeManager Tm);

}

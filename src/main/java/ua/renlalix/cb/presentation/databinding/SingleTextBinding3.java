/*
 * Abstract base holding one TextView and a theme variable, leaving setTm and the binding work to a
 * subclass.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class SingleTextBinding3 extends ViewDataBinding {

    protected ThemeManager mItem;

    public final TextView textView;

    protected SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setTm(ThemeManager tm);
}

/*
 * Abstract binding for a layout with a single TextView. It keeps that view's reference and leaves
 * the theme to be stored and applied by a subclass through setTm.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class TextViewBinding extends ViewDataBinding {
    public final TextView textView;
    protected ThemeManager mTheme;

    protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setTm(ThemeManager theme);

}

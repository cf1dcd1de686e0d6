/*
 * Binds a ConstraintLayout root and one AppCompatTextView label, with a ThemeManager variable
 * whose setter each concrete subclass implements.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class ConstraintTextBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView labelText;
    protected ThemeManager tm;
    protected ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    /**
     * Abstract, so what passing a ThemeManager does, including null, depends on the subclass.
     */
    public abstract void setTm(ThemeManager tm);
}

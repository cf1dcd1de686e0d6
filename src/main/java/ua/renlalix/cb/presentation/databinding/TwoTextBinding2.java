/*
 * Abstract base keeping two TextViews and a theme variable; a subclass supplies setTm and the code
 * that applies it.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class TwoTextBinding2 extends ViewDataBinding {

    /**
     * Written by the subclass setter and read during its binding pass.
     */
    protected ThemeManager mItem;

    public final TextView firstTextView;

    public final TextView secondTextView;

    protected TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstTextView
        , TextView secondTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setTm(ThemeManager tm);
}

/*
 * Abstract base that holds a HintContentView and a theme variable whose setter and binding logic
 * come from a subclass.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.HintContentView;

public abstract class HintContentBinding extends ViewDataBinding {

    protected ThemeManager mItem;

    public final HintContentView hintContent;

    protected HintContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HintContentView hintContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintContent = hintContent;
    }

    public abstract void setTm(ThemeManager tm);
}

/*
 * Abstract data-binding base that keeps an AppCompatImageView and a TextView as public final
 * references, with a protected ThemeManager slot. The constructor only forwards the binding
 * component, root and local field count to ViewDataBinding before storing the two views, and
 * concrete subclasses implement setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class IconLabelBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final TextView labelText;
    protected ThemeManager model;

    protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconImage
        , TextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
    public abstract void setTm(ThemeManager Tm);
}

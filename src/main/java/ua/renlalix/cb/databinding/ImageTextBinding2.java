/*
 * Binds an ImageView icon and a TextView label inside a LinearLayout container, plus a
 * ThemeManager variable. No static inflate method is declared here, so instances cannot be
 * obtained through a factory of this class.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ImageView iconImage;
    public final LinearLayout containerLayout;
    public final TextView labelText;
    protected ThemeManager tm;
    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, LinearLayout containerLayout, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.labelText = labelText;
    }

    /**
     * Abstract; the subclass decides how the ThemeManager is applied.
     */
    public abstract void setTm(ThemeManager tm);
}

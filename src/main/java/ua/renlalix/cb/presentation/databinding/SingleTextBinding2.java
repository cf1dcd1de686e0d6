/*
 * Abstract binding exposing one TextView and a theme variable; a subclass stores the theme in
 * setTm and applies it to the text.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    public final TextView text;
    protected ThemeManager theme;

    protected SingleTextBinding2(Object bindingComponent, View root, int localFieldCount, TextView text
    ) {
            super(bindingComponent, root, localFieldCount);
                        this.text = text;
                }

    public abstract void setTm(@Nullable ThemeManager theme);

}

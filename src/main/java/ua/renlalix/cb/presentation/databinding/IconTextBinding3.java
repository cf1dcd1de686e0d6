/*
 * Abstract binding holding an icon and a label view plus a theme variable; a subclass stores the
 * theme through setTm and applies it to these two views.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class IconTextBinding3 extends ViewDataBinding {
    public final AppCompatImageView icon;
  public final TextView label;
    /**
     * Protected so the subclass can read it during binding.
     */
    protected ThemeManager theme;

    protected IconTextBinding3(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, TextView label
    ) {
            super(bindingComponent, root, localFieldCount);
                        this.icon = icon;
                    this.label = label;
                }

    public abstract void setTm(@Nullable ThemeManager theme);
}

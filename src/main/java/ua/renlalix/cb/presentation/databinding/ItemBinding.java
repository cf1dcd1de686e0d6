/*
 * Abstract binding with no view fields that carries a SmartIdResources data object and a theme; a
 * subclass stores both through the abstract setters and binds them to its layout.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.labels.SmartIdResources;
import theme.ThemeManager;

public abstract class ItemBinding extends ViewDataBinding {
    protected SmartIdResources data;
  protected ThemeManager theme;

    protected ItemBinding(Object bindingComponent, View root, int localFieldCount
    ) {
            // localFieldCount goes straight to the base class and sets how many observable slots
            // it keeps.
            super(bindingComponent, root, localFieldCount);
                }

    public abstract void setData(@Nullable SmartIdResources data);
  public abstract void setTm(@Nullable ThemeManager theme);
}

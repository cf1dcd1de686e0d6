/*
 * Abstract binding for an icon-and-label row with a divider. It holds the three views plus a
 * NavItem and a theme, and leaves both setters to a concrete subclass that binds them.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.menu.NavItem;
import theme.ThemeManager;

public abstract class IconTextBinding5 extends ViewDataBinding {

  public final AppCompatImageView icon;

  public final View divider;

  public final TextView label;

  protected NavItem itemViewModel;

  protected ThemeManager theme;

  protected IconTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, View divider, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
    this.label = label;
  }

  public abstract void setItemViewModel(NavItem itemViewModel);

  public abstract void setTm(ThemeManager theme);
}

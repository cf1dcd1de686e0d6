/*
 * Abstract data-binding base for a navigation row: it keeps final references to the row's
 * selection indicator, icon, container, badge, label and divider, handed in by a subclass
 * constructor. It also holds two bindable variables, the nav item and the theme, whose setters a
 * concrete binding must implement.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.NavItem;
import theme.ThemeManager;

public abstract class BaseNavItemBinding extends ViewDataBinding {
  @NonNull
  public final View selectionIndicator;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View badge;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  @Bindable
  protected NavItem navItem;

  @Bindable
  protected ThemeManager tm;

  protected BaseNavItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View selectionIndicator, AppCompatImageView icon, ConstraintLayout container, View badge,
      TextView label, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionIndicator = selectionIndicator;
    this.icon = icon;
    this.container = container;
    this.badge = badge;
    this.label = label;
    this.divider = divider;
  }

  public abstract void setNavItem(@Nullable NavItem navItem);

  public abstract void setTm(@Nullable ThemeManager tm);
}

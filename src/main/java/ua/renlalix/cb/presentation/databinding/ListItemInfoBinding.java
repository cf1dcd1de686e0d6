/*
 * Abstract holder for the info row: icon, container and label, plus a theme manager for subclasses
 * to color them. text and icon are second names for labelText and iconView and refer to the same
 * view objects.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class ListItemInfoBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView labelText;

  /**
   * The name the branch and info adapters use for the label.
   */
  @NonNull
  public final TextView text;

  /**
   * The name the info text adapter uses for the icon.
   */
  @NonNull
  public final AppCompatImageView icon;

  protected ThemeManager mTm;

  protected ListItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, ConstraintLayout container, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.labelText = labelText;
    // Both aliases are assigned from the same parameters, so each pair is one view and a change
    // through either name affects both.
    this.text = labelText;
    this.icon = iconView;
  }

  public abstract void setTm(@Nullable ThemeManager tm);
}

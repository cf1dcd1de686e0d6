/*
 * Holds an info row's barrier, icon, root, title, subtitle and value views, plus the theme manager
 * that concrete subclasses receive through setTm; the constructor only stores the views it is
 * given.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class InfoLayoutBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final AppCompatImageView iconView;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  protected ThemeManager theme;

  /**
   * Views arrive already found, in the order barrier, icon, root, title, subtitle, value; nothing
   * here inflates them or looks them up.
   */
  protected InfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatImageView iconView, ConstraintLayout rootLayout, TextView titleText,
      TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setTm(ThemeManager theme);
}

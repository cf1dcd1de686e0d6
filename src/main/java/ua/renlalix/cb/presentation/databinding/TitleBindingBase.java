/*
 * Abstract binding for a layout with one text view and one icon; it stores both views and a theme
 * slot and leaves setTm to a concrete subclass that applies the theme.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class TitleBindingBase extends ViewDataBinding {

  public final TextView textView;

  public final AppCompatImageView icon;

  protected ThemeManager theme;

  protected TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.icon = icon;
  }

  public abstract void setTm(ThemeManager theme);
}

/*
 * Holds the logo image, arrow image and label of an icon-and-text row. It declares setters for a
 * ThemeManager, a text string and a Drawable icon, which a concrete subclass implements.
 */
package ua.renlalix.cb.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class IconTextBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView label;

  protected ThemeManager tm;

  /**
   * Text and icon both default to null until assigned, and their setters accept null as the
   * annotations allow.
   */
  protected String text;

  protected Drawable icon;

  protected IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logo, AppCompatImageView arrow, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.arrow = arrow;
    this.label = label;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  public abstract void setText(@Nullable String text);

  public abstract void setIcon(@Nullable Drawable icon);
}

/*
 * Keeps typed references to one list row: an icon, title, subtitle and value texts, an arrow icon,
 * and container, content and footer layouts. A single abstract setter takes a ThemeManager. Every
 * field is final and assigned once in the constructor, and there is no inflate method.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final LinearLayout footer;

  protected ThemeManager tm;

  /**
   * Three parameters are AppCompatTextView, so titleText, subtitleText and valueText must arrive
   * in their listed positions to land in the right fields. The same holds for the two
   * AppCompatImageView and two LinearLayout parameters.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView titleText, LinearLayout container,
      AppCompatImageView arrowIcon, ConstraintLayout content, AppCompatTextView subtitleText,
      AppCompatTextView valueText, LinearLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.container = container;
    this.arrowIcon = arrowIcon;
    this.content = content;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footer = footer;
  }

  public abstract void setTm(@Nullable ThemeManager tm);
}

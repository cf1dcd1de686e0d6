/*
 * Abstract data-binding base for a toolbar with a back button, title, subtitle and action icon. It
 * stores those views as public final fields so callers can wire clicks and set text directly. It
 * declares the theme setter that a concrete binding implements.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class BaseToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected ThemeManager tm;

  /**
   * The first three arguments go straight to ViewDataBinding; _localFieldCount is the number of
   * observable fields the concrete layout tracks.
   */
  protected BaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, ConstraintLayout container, TextView title,
      AppCompatImageView actionIcon, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.container = container;
    this.title = title;
    this.actionIcon = actionIcon;
    this.subtitle = subtitle;
  }

  public abstract void setTm(@Nullable ThemeManager tm);
}

/*
 * Holds the views of a layout with a close button, two icons, a shadow container and two texts as
 * public final fields. It also holds a bindable ThemeManager whose setTm a subclass implements.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.ShadowLayout;

public abstract class ShadowActionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final ShadowLayout shadowContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected ThemeManager mModel;

  protected ShadowActionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton closeButton,
      AppCompatImageView iconLeft, AppCompatImageView iconRight, ShadowLayout shadowContainer,
      TextView titleText, TextView subtitleText) {
    // Each view field is final and set once from the constructor's arguments, so the binding never
    // swaps its views.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.shadowContainer = shadowContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setTm(@Nullable ThemeManager tm);
}

/*
 * Exposes the inner root layout, icon image, title and body text of an icon header, plus the
 * abstract theme setter; the subclass stores the ThemeManager in mViewModel and colors the header
 * from it.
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

public abstract class ShadowIconHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView bodyText;

  /**
   * Read only while bindings execute; null leaves the colors at 0.
   */
  protected ThemeManager mViewModel;

  protected ShadowIconHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, AppCompatImageView iconImage,
      TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.bodyText = bodyText;
  }

  public abstract void setTm(@Nullable ThemeManager tm);
}

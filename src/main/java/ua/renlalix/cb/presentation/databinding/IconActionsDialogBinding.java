/*
 * Holds typed handles to an icon dialog's icon container, icon image, title and three action
 * buttons, plus the abstract theme setter. The subclass keeps the ThemeManager in mViewModel and
 * colors these views from it on each binding pass.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;

public abstract class IconActionsDialogBinding extends ViewDataBinding {
  @NonNull
  public final View iconContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * Set by the subclass's setTm and read back when bindings execute; may be null.
   */
  protected ThemeManager mViewModel;

  protected IconActionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View iconContainer, TextView titleText, AppCompatImageView iconImage,
      MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconContainer = iconContainer;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  public abstract void setTm(@Nullable ThemeManager tm);
}

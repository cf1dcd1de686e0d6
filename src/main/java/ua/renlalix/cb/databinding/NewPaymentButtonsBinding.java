/*
 * Wraps the three MaterialButtons of a payment button row and declares setters for a ThemeManager
 * and a NewPaymentButtonsViewModel. It has no inflate factory of its own.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel;

public abstract class NewPaymentButtonsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  protected ThemeManager tm;

  protected NewPaymentButtonsViewModel viewModel;

  /**
   * The three buttons share a type, so argument order alone decides which one becomes firstButton,
   * secondButton and thirdButton.
   */
  protected NewPaymentButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  public abstract void setViewModel(@Nullable NewPaymentButtonsViewModel viewModel);
}

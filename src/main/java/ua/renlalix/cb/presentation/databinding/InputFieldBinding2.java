/*
 * Holds a text input and its surrounding input layout, with a bindable theme manager for
 * subclasses to apply through setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.CustomTextInputLayout;

public abstract class InputFieldBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final CustomTextInputLayout inputLayout;

  @Bindable
  protected theme.ThemeManager tm;

  /**
   * Stores both views as received. No check is made that input sits inside inputLayout.
   */
  protected InputFieldBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText input, CustomTextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.inputLayout = inputLayout;
  }

  public abstract void setTm(@Nullable theme.ThemeManager tm);

}

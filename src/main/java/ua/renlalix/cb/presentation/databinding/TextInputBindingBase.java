/*
 * Abstract holder for a text input: the edit field and the input layout around it, plus a theme
 * manager that subclasses read when they recolor them.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.CustomTextInputLayout;

import theme.ThemeManager;

public abstract class TextInputBindingBase extends ViewDataBinding {

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final CustomTextInputLayout inputLayout;

  /**
   * Set through the abstract setTm below.
   */
  protected ThemeManager mTm;

  protected TextInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inputField, CustomTextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }

  /**
   * Implementations store the manager and request a rebind.
   */
  public abstract void setTm(@Nullable ThemeManager tm);
}

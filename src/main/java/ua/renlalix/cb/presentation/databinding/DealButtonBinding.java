/*
 * Holds a single button together with two bindable values, a ButtonHandler item and a theme
 * manager, each with its own abstract setter for a subclass to implement.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.labels.ButtonHandler;

public abstract class DealButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @Bindable
  protected ButtonHandler item;

  @Bindable
  protected theme.ThemeManager tm;

  protected DealButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setItem(@Nullable ButtonHandler item);

  public abstract void setTm(@Nullable theme.ThemeManager tm);

}

/*
 * Exposes a layout's icon, label and value text views as public final fields, with a bindable
 * ThemeManager that a subclass applies through setTm.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class IconLabelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @Bindable
  protected ThemeManager mModel;

  protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, TextView labelText, AppCompatTextView valueText) {
    // The root view and local field count go to the superclass before the three view fields are
    // filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  public abstract void setTm(@Nullable ThemeManager tm);
}

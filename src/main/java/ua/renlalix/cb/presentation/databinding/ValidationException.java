/*
 * Abstract data-binding base for a layout with a container, a MaterialButton and a title;
 * FeaExtendSessionInfoDialogBinding extends it and supplies setTm. The static inflate methods
 * inflate LayoutIds.fea_extend_session_info_dialog and return the resulting binding as this type.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import theme.ThemeManager;

public abstract class ValidationException extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView title;

  @Bindable
  protected ThemeManager tm;

  protected ValidationException(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, MaterialButton button, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.button = button;
    this.title = title;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  @NonNull
  public static ValidationException inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, and the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidationException inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding through the data binding library;
    // with attachToRoot true the new view is added to root, as with LayoutInflater.
    return ViewDataBinding.<ValidationException>inflateInternal(inflater, LayoutIds.fea_extend_session_info_dialog, root, attachToRoot, component);
  }
}

/*
 * Declares one label TextView handle and the abstract theme setter; the ThemeManager a subclass
 * receives is kept in mViewModel.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class SingleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  protected ThemeManager mViewModel;

  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  public abstract void setTm(@Nullable ThemeManager tm);
}

/*
 * Declares the single caption TextView handle and the abstract theme setter; the subclass stores
 * the ThemeManager in mViewModel and recolors captionText from it.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class CaptionTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionText;

  protected ThemeManager mViewModel;

  protected CaptionTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionText = captionText;
  }

  public abstract void setTm(@Nullable ThemeManager tm);
}

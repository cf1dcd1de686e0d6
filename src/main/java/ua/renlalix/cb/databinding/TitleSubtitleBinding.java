/*
 * Holds a divider, a title text and a subtitle text as final fields. It declares setTm for a
 * ThemeManager and leaves the implementation to a subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected ThemeManager tm;

  /**
   * titleText and subtitleText share a type, so only their argument order separates them.
   */
  protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setTm(@Nullable ThemeManager tm);
}

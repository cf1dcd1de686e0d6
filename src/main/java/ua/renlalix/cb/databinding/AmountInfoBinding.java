/*
 * Exposes a layout's root ConstraintLayout and its title, subtitle, amount and date text views as
 * public final fields. It also holds a bindable ThemeManager, which a subclass applies through
 * setTm.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class AmountInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @Bindable
  protected ThemeManager mModel;

  protected AmountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ConstraintLayout rootLayout, TextView amountText,
      TextView dateText) {
    // The superclass gets the root view and local field count first. Each view field is final, so
    // it is set once here and never swapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.amountText = amountText;
    this.dateText = dateText;
  }

  /**
   * This is abstract here: the implementing subclass decides where the manager is stored and which
   * views it colours. A null manager is allowed.
   */
  public abstract void setTm(@Nullable ThemeManager tm);
}

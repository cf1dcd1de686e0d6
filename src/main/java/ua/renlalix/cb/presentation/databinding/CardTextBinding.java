/*
 * Holds the title, card, icon and amount views of a card layout, together with a bindable theme
 * manager that subclasses apply through setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @Bindable
  protected theme.ThemeManager tm;

  /**
   * The parameter order (title, card, icon, amount) differs from the field order, so subclasses
   * must pass views in this signature's order.
   */
  protected CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, CardView card, AppCompatImageView icon, TextView amount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.card = card;
    this.icon = icon;
    this.amount = amount;
  }

  public abstract void setTm(@Nullable theme.ThemeManager tm);

}

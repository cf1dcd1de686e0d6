/*
 * Holds the title, subtitle, value, label, hint and guideline of a text layout, two optional
 * amount and currency texts, and a bindable theme manager that subclasses apply through setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextGuidelineBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public final TextView amountText;

  public final TextView currencyText;

  @Bindable
  protected theme.ThemeManager tm;

  /**
   * The parameter order (title, subtitle, value, label, guideline, hint, amount, currency) differs
   * from the field order, and subclasses must follow this signature.
   */
  protected TextGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, TextView value, TextView label, Guideline guideline,
      TextView hint, TextView amountText, TextView currencyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
    this.label = label;
    this.guideline = guideline;
    this.hint = hint;
    this.amountText = amountText;
    this.currencyText = currencyText;
  }

  public abstract void setTm(@Nullable theme.ThemeManager tm);

}

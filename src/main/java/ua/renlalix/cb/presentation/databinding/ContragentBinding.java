/*
 * Abstract holder for a counterparty block of text rows: five labels marked @NonNull, two more
 * (name and country), and the theme manager that subclasses turn into text and background colors.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class ContragentBinding extends ViewDataBinding {

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  public final TextView nameText;

  public final TextView countryText;

  protected ThemeManager mTm;

  protected ContragentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText, TextView nameText, TextView countryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.nameText = nameText;
    this.countryText = countryText;
  }

  /**
   * Implementations store the manager and request a rebind that recolors the labels.
   */
  public abstract void setTm(@Nullable ThemeManager tm);
}

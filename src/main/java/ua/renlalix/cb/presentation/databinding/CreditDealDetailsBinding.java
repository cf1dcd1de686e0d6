/*
 * Holds typed references to the views of one layout, eleven text views and one constraint
 * guideline, so callers reach them as fields instead of looking them up by id. A concrete subclass
 * passes the views in once through the protected constructor and implements setTm to store a
 * ThemeManager in mTm and apply it.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class CreditDealDetailsBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView statusText;

  public final TextView valueText;

  /**
   * A Guideline is never drawn; it only provides a fixed line that sibling views in a
   * ConstraintLayout can be constrained to.
   */
  public final Guideline guideline;

  public final TextView labelText;

  public final TextView amountText;

  public final TextView noteText;

  public final TextView footerText;

  public final TextView numberText;

  public final TextView impexText;

  /**
   * Protected so the subclass implementing setTm can read the stored ThemeManager when it
   * refreshes the views.
   */
  protected ThemeManager mTm;

  protected CreditDealDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView dateText, TextView statusText,
      TextView valueText, Guideline guideline, TextView labelText, TextView amountText,
      TextView noteText, TextView footerText, TextView numberText, TextView impexText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.valueText = valueText;
    this.guideline = guideline;
    this.labelText = labelText;
    this.amountText = amountText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.numberText = numberText;
    this.impexText = impexText;
  }

  public abstract void setTm(ThemeManager tm);
}

/*
 * Exposes the views of a detail layout built with ConstraintLayout helpers: eighteen AppCompat
 * text views, one plain TextView, nine Groups and three Barriers. A subclass hands every view in
 * once through the protected constructor, and the ThemeManager slot is filled through the abstract
 * setTm. Callers show or hide a whole row by changing the visibility of its Group rather than of
 * each text view. The Barriers keep dependent views positioned relative to whichever referenced
 * view currently extends furthest.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class CreditDetailsBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  /**
   * Visibility set on a Group is applied to every view it references when the layout runs. That
   * value overrides a visibility change made directly on one member, so toggle the group, not its
   * children.
   */
  public final Group titleGroup;

  public final AppCompatTextView valueText;

  public final AppCompatTextView labelText;

  public final Group valueGroup;

  public final AppCompatTextView captionText;

  /**
   * A Barrier takes its position from the outermost edge of the views it references, in a
   * direction set in the layout XML, so it moves as those views change size or visibility.
   */
  public final Barrier topBarrier;

  public final Barrier middleBarrier;

  public final Barrier bottomBarrier;

  public final AppCompatTextView noteText;

  public final Group noteGroup;

  public final AppCompatTextView amountText;

  public final AppCompatTextView rateText;

  public final Group rateGroup;

  public final AppCompatTextView feeText;

  public final AppCompatTextView feeLabelText;

  public final Group feeGroup;

  public final AppCompatTextView dateText;

  public final AppCompatTextView dateLabelText;

  public final Group dateGroup;

  public final AppCompatTextView termText;

  public final AppCompatTextView termLabelText;

  public final Group termGroup;

  public final AppCompatTextView sumText;

  public final Group sumGroup;

  public final AppCompatTextView sumLabelText;

  public final AppCompatTextView rateLabelText;

  public final AppCompatTextView statusText;

  public final Group statusGroup;

  public final AppCompatTextView extraText;

  /**
   * Unlike the fields around it, this one is typed as a plain TextView, so only TextView methods
   * are reachable through it.
   */
  public final TextView footerText;

  protected ThemeManager mTm;

  /**
   * The subclass must pass views in exactly this order. Many neighbours share a type, such as the
   * three Barriers in a row or the paired text views and Groups. Because of that, a swapped
   * argument still compiles but silently wires the wrong view to a field.
   */
  protected CreditDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, Group titleGroup, AppCompatTextView valueText,
      AppCompatTextView labelText, Group valueGroup, AppCompatTextView captionText,
      Barrier topBarrier, Barrier middleBarrier, Barrier bottomBarrier, AppCompatTextView noteText,
      Group noteGroup, AppCompatTextView amountText, AppCompatTextView rateText, Group rateGroup,
      AppCompatTextView feeText, AppCompatTextView feeLabelText, Group feeGroup,
      AppCompatTextView dateText, AppCompatTextView dateLabelText, Group dateGroup,
      AppCompatTextView termText, AppCompatTextView termLabelText, Group termGroup,
      AppCompatTextView sumText, Group sumGroup, AppCompatTextView sumLabelText,
      AppCompatTextView rateLabelText, AppCompatTextView statusText, Group statusGroup,
      AppCompatTextView extraText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.titleGroup = titleGroup;
    this.valueText = valueText;
    this.labelText = labelText;
    this.valueGroup = valueGroup;
    this.captionText = captionText;
    this.topBarrier = topBarrier;
    this.middleBarrier = middleBarrier;
    this.bottomBarrier = bottomBarrier;
    this.noteText = noteText;
    this.noteGroup = noteGroup;
    this.amountText = amountText;
    this.rateText = rateText;
    this.rateGroup = rateGroup;
    this.feeText = feeText;
    this.feeLabelText = feeLabelText;
    this.feeGroup = feeGroup;
    this.dateText = dateText;
    this.dateLabelText = dateLabelText;
    this.dateGroup = dateGroup;
    this.termText = termText;
    this.termLabelText = termLabelText;
    this.termGroup = termGroup;
    this.sumText = sumText;
    this.sumGroup = sumGroup;
    this.sumLabelText = sumLabelText;
    this.rateLabelText = rateLabelText;
    this.statusText = statusText;
    this.statusGroup = statusGroup;
    this.extraText = extraText;
    this.footerText = footerText;
  }

  public abstract void setTm(ThemeManager tm);
}

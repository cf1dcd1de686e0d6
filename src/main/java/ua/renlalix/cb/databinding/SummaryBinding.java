/*
 * Holds a summary layout's ten text views, two dividers and a theme manager that subclasses
 * receive through setTm. Four named fields are extra references to numbered views, not separate
 * views.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class SummaryBinding extends ViewDataBinding {
  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final TextView textView4;

  public final AppCompatTextView textView5;

  public final AppCompatTextView textView6;

  public final AppCompatTextView textView7;

  public final TextView textView8;

  public final AppCompatTextView textView9;

  public final AppCompatTextView textView10;

  /** The values of the row's pairs in layout order (slots 2, 4, 6, 8), under the adapter's names. */
  public final AppCompatTextView nameText;

  public final AppCompatTextView codeText;

  public final AppCompatTextView accountNumberText;

  public final TextView bankNameText;

  public final View firstDivider;

  public final View secondDivider;

  protected ThemeManager theme;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3,
      TextView textView4, AppCompatTextView textView5, AppCompatTextView textView6,
      AppCompatTextView textView7, TextView textView8, AppCompatTextView textView9,
      AppCompatTextView textView10, View firstDivider, View secondDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    // The aliases share objects with numbered fields: nameText is textView10, codeText is
    // textView6, accountNumberText is textView2 and bankNameText is textView4, so text set through
    // either name lands on the same view; textView8 and the odd-numbered views have no alias.
    this.nameText = textView10;
    this.codeText = textView6;
    this.accountNumberText = textView2;
    this.bankNameText = textView4;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  public abstract void setTm(ThemeManager theme);
}

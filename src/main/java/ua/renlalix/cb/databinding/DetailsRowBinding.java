/*
 * Exposes four TextViews plus a ConstraintLayout and accepts a theme manager through the abstract
 * setTm; it carries no model of its own.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class DetailsRowBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  protected ThemeManager mToolbarManager;

  /**
   * The four TextView parameters are positional and interchangeable to the compiler, so first to
   * fourth must keep the order in which the subclass passes them.
   */
  protected DetailsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public abstract void setTm(ThemeManager tm);
}

/*
 * Holds the views of one requisite account entry: title, subtitle and value texts, a progress bar,
 * a ConstraintLayout and a copy image button. A RequisiteAccountViewModel and a theme manager are
 * supplied through abstract setters. There is no static inflate, so a concrete subclass must
 * create it through the protected constructor.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.ui.requisites.RequisiteAccountViewModel;

public abstract class RequisiteAccountBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final CircularProgressBar progressBar;

  public final TextView valueText;

  public final ConstraintLayout layout;

  public final AppCompatImageButton copyButton;

  protected RequisiteAccountViewModel mViewModel;

  protected ThemeManager mToolbarManager;

  /**
   * The three TextView arguments are interchangeable to the compiler: title and subtitle come
   * first, and the value comes after the progress bar.
   */
  protected RequisiteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, CircularProgressBar progressBar,
      TextView valueText, ConstraintLayout layout, AppCompatImageButton copyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.valueText = valueText;
    this.layout = layout;
    this.copyButton = copyButton;
  }

  public abstract void setViewModel(RequisiteAccountViewModel viewModel);

  public abstract void setTm(ThemeManager tm);
}

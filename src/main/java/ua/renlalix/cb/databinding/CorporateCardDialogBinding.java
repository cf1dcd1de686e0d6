/*
 * Holds the views of a corporate card dialog: previous and next image buttons, a
 * SwitchMultiButton, a ViewPager and title, number and balance texts. A CorporateCardViewModel and
 * a theme manager arrive through abstract setters. Unlike the bindings with static inflate
 * methods, it has no factory of its own and its constructor is protected, so instances come from a
 * concrete subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;
import ua.renlalix.cb.ui.corp_cards.card_dialog.CorporateCardViewModel;

public abstract class CorporateCardDialogBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageButton previousButton;

  public final AppCompatImageButton nextButton;

  public final SwitchMultiButton switchButton;

  public final ConstraintLayout cardLayout;

  public final TextView titleText;

  public final TextView numberText;

  public final TextView balanceText;

  public final ViewPager cardPager;

  protected CorporateCardViewModel mViewModel;

  protected ThemeManager mToolbarManager;

  /**
   * Two AppCompatImageButton, two ConstraintLayout and three TextView parameters sit close
   * together, so swapping a same-typed pair still compiles; the order must match the field
   * assignments below.
   */
  protected CorporateCardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageButton previousButton,
      AppCompatImageButton nextButton, SwitchMultiButton switchButton, ConstraintLayout cardLayout,
      TextView titleText, TextView numberText, TextView balanceText, ViewPager cardPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.switchButton = switchButton;
    this.cardLayout = cardLayout;
    this.titleText = titleText;
    this.numberText = numberText;
    this.balanceText = balanceText;
    this.cardPager = cardPager;
  }

  public abstract void setViewModel(CorporateCardViewModel viewModel);

  public abstract void setTm(ThemeManager tm);
}

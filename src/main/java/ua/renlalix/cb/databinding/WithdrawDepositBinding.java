/*
 * Holds the views of the deposit withdrawal form: an amount input made of a CustomTextInputLayout
 * and a TextInputEditText, a submit button and a TitleView. It also holds three HintContentView
 * entries for fee, account and commission, and four ShadowLayouts. A WithdrawDepositViewModel and
 * a theme manager come in through abstract setters. There is no static inflate, so a concrete
 * subclass builds it through the protected constructor.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.deposit_withdraw.WithdrawDepositViewModel;

public abstract class WithdrawDepositBinding extends ViewDataBinding {
  public final ShadowLayout amountShadow;

  public final CustomTextInputLayout amountLayout;

  public final MaterialButton submitButton;

  public final ShadowLayout feeShadow;

  public final HintContentView feeHint;

  public final ShadowLayout accountShadow;

  public final HintContentView accountHint;

  /**
   * In the constructor this comes after the hints rather than next to amountLayout, so it is the
   * eighth view argument.
   */
  public final TextInputEditText amountEdit;

  public final ConstraintLayout formLayout;

  public final RelativeLayout cardLayout;

  public final RelativeLayout accountLayout;

  public final ShadowLayout commissionShadow;

  public final HintContentView commissionHint;

  public final TitleView titleView;

  /**
   * Null until assigned, and never read in this class, like mToolbarManager.
   */
  protected WithdrawDepositViewModel mViewModel;

  protected ThemeManager mToolbarManager;

  /**
   * Four ShadowLayout, three HintContentView and two RelativeLayout arguments are positional, so a
   * swapped same-typed pair still compiles and binds the wrong view, for example feeShadow given
   * where commissionShadow belongs.
   */
  protected WithdrawDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout amountShadow, CustomTextInputLayout amountLayout, MaterialButton submitButton,
      ShadowLayout feeShadow, HintContentView feeHint, ShadowLayout accountShadow,
      HintContentView accountHint, TextInputEditText amountEdit, ConstraintLayout formLayout,
      RelativeLayout cardLayout, RelativeLayout accountLayout, ShadowLayout commissionShadow,
      HintContentView commissionHint, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountShadow = amountShadow;
    this.amountLayout = amountLayout;
    this.submitButton = submitButton;
    this.feeShadow = feeShadow;
    this.feeHint = feeHint;
    this.accountShadow = accountShadow;
    this.accountHint = accountHint;
    this.amountEdit = amountEdit;
    this.formLayout = formLayout;
    this.cardLayout = cardLayout;
    this.accountLayout = accountLayout;
    this.commissionShadow = commissionShadow;
    this.commissionHint = commissionHint;
    this.titleView = titleView;
  }

  public abstract void setViewModel(WithdrawDepositViewModel viewModel);

  public abstract void setTm(ThemeManager tm);
}

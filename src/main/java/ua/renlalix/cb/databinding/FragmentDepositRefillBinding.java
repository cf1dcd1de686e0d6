/*
 * Declares the abstract data-binding base for a refill form layout. The constructor stores every
 * view reference once as a final field, and a concrete subclass implements the setters for the two
 * bindable variables, a ThemeManager and a RefillDepositViewModel. The fields cover four
 * shadow-wrapped ShadowLayout sections, two text inputs with their input layouts, six
 * HintContentView rows, a switch, a title, two plain texts, and the layouts holding them.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.deposit_refill.RefillDepositViewModel;

public abstract class FragmentDepositRefillBinding extends ViewDataBinding {

  /**
   * A protected bindable variable; nothing in this class reads it, and it stays null until a
   * subclass setter assigns it.
   */
  protected ThemeManager tm;

  protected RefillDepositViewModel viewModel;

  @NonNull
  public final ShadowLayout shadowAmount;

  @NonNull
  public final CustomTextInputLayout amountLayout;

  @NonNull
  public final MaterialButton refillButton;

  @NonNull
  public final ShadowLayout shadowCard;

  @NonNull
  public final HintContentView hintView;

  @NonNull
  public final ShadowLayout shadowAccount;

  @NonNull
  public final HintContentView accountHint;

  @NonNull
  public final TextInputEditText amountEdit;

  @NonNull
  public final TextInputEditText noteEdit;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CustomTextInputLayout noteLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final HintContentView hintFee;

  @NonNull
  public final HintContentView hintLimit;

  @NonNull
  public final HintContentView hintTerm;

  @NonNull
  public final HintContentView hintRate;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ShadowLayout shadowSwitch;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView statusText;

  /**
   * Parameters arrive by position in the same order as the fields. Several share a type (four
   * ShadowLayout, six HintContentView, two TextInputEditText, two CustomTextInputLayout, two
   * RelativeLayout, two TextView), so a reordered call still compiles but binds views to the wrong
   * names.
   */
  protected FragmentDepositRefillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout shadowAmount, CustomTextInputLayout amountLayout,
      MaterialButton refillButton, ShadowLayout shadowCard, HintContentView hintView,
      ShadowLayout shadowAccount, HintContentView accountHint, TextInputEditText amountEdit,
      TextInputEditText noteEdit, ConstraintLayout contentLayout, RelativeLayout headerLayout,
      CustomTextInputLayout noteLayout, LinearLayout buttonsLayout, HintContentView hintFee,
      HintContentView hintLimit, HintContentView hintTerm, HintContentView hintRate,
      RelativeLayout footerLayout, ShadowLayout shadowSwitch, SwitchCompat switchView,
      TitleView titleView, TextView infoText, TextView statusText) {
    // The superclass stores the binding component, the root and the number of observed fields the
    // concrete binding tracks. It must run before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowAmount = shadowAmount;
    this.amountLayout = amountLayout;
    this.refillButton = refillButton;
    this.shadowCard = shadowCard;
    this.hintView = hintView;
    this.shadowAccount = shadowAccount;
    this.accountHint = accountHint;
    this.amountEdit = amountEdit;
    this.noteEdit = noteEdit;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.noteLayout = noteLayout;
    this.buttonsLayout = buttonsLayout;
    // The four hint rows follow one another in the parameter list, so swapping any two arguments
    // there is not caught by the compiler.
    this.hintFee = hintFee;
    this.hintLimit = hintLimit;
    this.hintTerm = hintTerm;
    this.hintRate = hintRate;
    this.footerLayout = footerLayout;
    this.shadowSwitch = shadowSwitch;
    this.switchView = switchView;
    this.titleView = titleView;
    this.infoText = infoText;
    this.statusText = statusText;
  }

  /**
   * The setter is abstract, so the concrete binding decides how the model is stored and when views
   * rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable RefillDepositViewModel viewModel);

  public abstract void setTm(@Nullable ThemeManager tm);
}

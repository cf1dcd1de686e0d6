/*
 * Holds typed references to the views of the fragment_new_fea_request layout, plus three layout
 * variables: a NewFeaRequestAccountsViewModel, a ThemeManager and a NewFeaRequestViewModel.
 * Callers create an instance through the static inflate or bind factories. These hand
 * R.layout.fragment_new_fea_request and a binding component to ViewDataBinding and return the
 * binding for that layout. The constructor stores each located view once in a final public field.
 * Variable setters are abstract, and the getters return the protected fields, which remain null
 * until a setter implementation fills them. Because of that, the variables should be set right
 * after creation and before the views are expected to show data.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.core.buttons.AppButton;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.fea_new_request.NewFeaRequestViewModel;
import ua.renlalix.cb.ui.fea_new_request.accounts.NewFeaRequestAccountsViewModel;

/**
 * Abstract so that a concrete subclass can supply the per-variable setter logic; this type fixes
 * the public surface of view fields and accessors that fragment code compiles against.
 */
public abstract class FragmentNewFeaRequestBinding extends ViewDataBinding {
  public final LinearLayout accessDeniedLayout;

  public final MaterialButton buyWithoutObligationButton;

  public final LinearLayout buyWithoutObligationLayout;

  public final TextView buyWithoutObligationText;

  public final AppCompatImageView clearContractButton;

  public final TextView commerceRate;

  public final TextView commerceRateTitle;

  public final HintContentView commission;

  public final HintContentView commission2;

  /**
   * commission and commission2 each have their own progress bar reference, so code can toggle the
   * loading indicator of one commission view without touching the other.
   */
  public final CircularProgressBar commission2ProgressBar;

  public final AppCompatTextView commissionHeader;

  public final ConstraintLayout commissionLayout;

  public final CircularProgressBar commissionProgressBar;

  /**
   * A ScrollView accepts only one direct child, so content added from code must go inside that
   * child rather than into container itself.
   */
  public final ScrollView container;

  public final ConstraintLayout contractLayout;

  public final AppCompatTextView contractName;

  public final ConstraintLayout contractSelectLayout;

  public final TextView currency;

  public final ShadowLayout currencyRatesLayout;

  public final ShadowLayout customRate;

  /**
   * An editable field: getText() on an AppCompatEditText returns an Editable that may be empty, so
   * code reading the typed value must handle empty text before parsing it.
   */
  public final AppCompatEditText destination;

  public final ShadowLayout destinationAccountGroup;

  public final HintContentView destinationAccountHint;

  public final CustomTextInputLayout destinationTextInputLayout;

  public final ShadowLayout details;

  public final ShadowLayout documents;

  public final LinearLayout errorLayout;

  public final TextViewError errorMsg;

  /**
   * Also editable; the same empty-text handling applies before parsing the typed rate.
   */
  public final AppCompatEditText exchangeRate;

  public final SwitchMultiButton exchangeRateGroup;

  public final CustomTextInputLayout exchangeRateInputLayout;

  public final MaterialButton extSessionButton;

  public final LinearLayout extSessionLayout;

  public final AppCompatImageView icon;

  public final RelativeLayout initProgressView;

  public final TextView nbuRate;

  public final TextView nbuRateTitle;

  public final LinearLayout possibilityLayout;

  public final MaterialButton possibilityOkButton;

  public final TextView possibilityText;

  public final RelativeLayout progressView;

  public final HintContentView resultAmount;

  public final MaterialButton retryBtn;

  public final MaterialButton saveButton;

  public final AppCompatImageView selectIv;

  public final TextView selectTv;

  public final LinearLayout sessionClosedLayout;

  public final MaterialButton sessionClosedOkButton;

  public final AppButton signButton;

  public final ShadowLayout sourceAccountGroup;

  public final HintContentView sourceAccountHint;

  /**
   * Editable like destination and exchangeRate; parsing the amount must handle empty text and text
   * that is not a valid number.
   */
  public final AppCompatEditText sourceAmount;

  public final CustomTextInputLayout sourceAmountTextInputLayout;

  public final View space;

  public final TitleView titleView;

  public final TextView tvSessionClosed;

  /**
   * Null until setAccountsVm stores a value, like mTm and mVm below; anything reading these
   * through the getters before setup gets null.
   */
  protected NewFeaRequestAccountsViewModel mAccountsVm;

  protected ThemeManager mTm;

  protected NewFeaRequestViewModel mVm;

  /**
   * Receives the root and every child view already located in the inflated hierarchy;
   * _localFieldCount is passed to ViewDataBinding, which sizes its storage for observed-field
   * listeners from it. The arguments are positional and follow the alphabetical order of the field
   * declarations, so adding or removing a view means changing the parameter list, the fields and
   * the assignments together.
   */
  protected FragmentNewFeaRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accessDeniedLayout, MaterialButton buyWithoutObligationButton,
      LinearLayout buyWithoutObligationLayout, TextView buyWithoutObligationText,
      AppCompatImageView clearContractButton, TextView commerceRate, TextView commerceRateTitle,
      HintContentView commission, HintContentView commission2,
      CircularProgressBar commission2ProgressBar, AppCompatTextView commissionHeader,
      ConstraintLayout commissionLayout, CircularProgressBar commissionProgressBar,
      ScrollView container, ConstraintLayout contractLayout, AppCompatTextView contractName,
      ConstraintLayout contractSelectLayout, TextView currency, ShadowLayout currencyRatesLayout,
      ShadowLayout customRate, AppCompatEditText destination, ShadowLayout destinationAccountGroup,
      HintContentView destinationAccountHint, CustomTextInputLayout destinationTextInputLayout,
      ShadowLayout details, ShadowLayout documents, LinearLayout errorLayout, TextViewError errorMsg,
      AppCompatEditText exchangeRate, SwitchMultiButton exchangeRateGroup,
      CustomTextInputLayout exchangeRateInputLayout, MaterialButton extSessionButton,
      LinearLayout extSessionLayout, AppCompatImageView icon, RelativeLayout initProgressView,
      TextView nbuRate, TextView nbuRateTitle, LinearLayout possibilityLayout,
      MaterialButton possibilityOkButton, TextView possibilityText, RelativeLayout progressView,
      HintContentView resultAmount, MaterialButton retryBtn, MaterialButton saveButton,
      AppCompatImageView selectIv, TextView selectTv, LinearLayout sessionClosedLayout,
      MaterialButton sessionClosedOkButton, AppButton signButton, ShadowLayout sourceAccountGroup,
      HintContentView sourceAccountHint, AppCompatEditText sourceAmount,
      CustomTextInputLayout sourceAmountTextInputLayout, View space, TitleView titleView,
      TextView tvSessionClosed) {
    // The superclass must be initialised first; each final field is then assigned exactly once, as
    // Java requires for final instance fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.accessDeniedLayout = accessDeniedLayout;
    this.buyWithoutObligationButton = buyWithoutObligationButton;
    this.buyWithoutObligationLayout = buyWithoutObligationLayout;
    this.buyWithoutObligationText = buyWithoutObligationText;
    this.clearContractButton = clearContractButton;
    this.commerceRate = commerceRate;
    this.commerceRateTitle = commerceRateTitle;
    this.commission = commission;
    this.commission2 = commission2;
    this.commission2ProgressBar = commission2ProgressBar;
    this.commissionHeader = commissionHeader;
    this.commissionLayout = commissionLayout;
    this.commissionProgressBar = commissionProgressBar;
    this.container = container;
    this.contractLayout = contractLayout;
    this.contractName = contractName;
    this.contractSelectLayout = contractSelectLayout;
    this.currency = currency;
    this.currencyRatesLayout = currencyRatesLayout;
    this.customRate = customRate;
    this.destination = destination;
    this.destinationAccountGroup = destinationAccountGroup;
    this.destinationAccountHint = destinationAccountHint;
    this.destinationTextInputLayout = destinationTextInputLayout;
    this.details = details;
    this.documents = documents;
    this.errorLayout = errorLayout;
    this.errorMsg = errorMsg;
    this.exchangeRate = exchangeRate;
    this.exchangeRateGroup = exchangeRateGroup;
    this.exchangeRateInputLayout = exchangeRateInputLayout;
    this.extSessionButton = extSessionButton;
    this.extSessionLayout = extSessionLayout;
    this.icon = icon;
    this.initProgressView = initProgressView;
    this.nbuRate = nbuRate;
    this.nbuRateTitle = nbuRateTitle;
    this.possibilityLayout = possibilityLayout;
    this.possibilityOkButton = possibilityOkButton;
    this.possibilityText = possibilityText;
    this.progressView = progressView;
    this.resultAmount = resultAmount;
    this.retryBtn = retryBtn;
    this.saveButton = saveButton;
    this.selectIv = selectIv;
    this.selectTv = selectTv;
    this.sessionClosedLayout = sessionClosedLayout;
    this.sessionClosedOkButton = sessionClosedOkButton;
    this.signButton = signButton;
    this.sourceAccountGroup = sourceAccountGroup;
    this.sourceAccountHint = sourceAccountHint;
    this.sourceAmount = sourceAmount;
    this.sourceAmountTextInputLayout = sourceAmountTextInputLayout;
    this.space = space;
    this.titleView = titleView;
    this.tvSessionClosed = tvSessionClosed;
  }

  /**
   * Returns only what an implementation of setAccountsVm stored; there is no lazy creation, so
   * null means the variable was never set.
   */
  public NewFeaRequestAccountsViewModel getAccountsVm() {
    return mAccountsVm;
  }

  /**
   * The implementation decides how accountsVm reaches mAccountsVm and the views that depend on it.
   */
  public abstract void setAccountsVm(NewFeaRequestAccountsViewModel accountsVm);

  public ThemeManager getTm() {
    return mTm;
  }

  /**
   * Same contract as setAccountsVm, for the ThemeManager variable that getTm returns.
   */
  public abstract void setTm(ThemeManager tm);

  public NewFeaRequestViewModel getVm() {
    return mVm;
  }

  /**
   * Same contract, for the NewFeaRequestViewModel that getVm returns.
   */
  public abstract void setVm(NewFeaRequestViewModel vm);

  /**
   * The cast holds only if the view was inflated from fragment_new_fea_request, because the
   * ViewDataBinding helper returns the binding type registered for that layout id.
   */
  @Deprecated
  public static FragmentNewFeaRequestBinding bind(View view,
      Object component) {
    return (FragmentNewFeaRequestBinding)bind(component, view, R.layout.fragment_new_fea_request);
  }

  /**
   * With attachToRoot false the inflated root is not added to root, but root still serves as the
   * parent for resolving the layout's root layout_* attributes.
   */
  @Deprecated
  public static FragmentNewFeaRequestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentNewFeaRequestBinding>inflateInternal(inflater, R.layout.fragment_new_fea_request, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the root view is detached and its root layout_* attributes
   * have no parent to resolve against.
   */
  @Deprecated
  public static FragmentNewFeaRequestBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentNewFeaRequestBinding>inflateInternal(inflater, R.layout.fragment_new_fea_request, null, false, component);
  }

  /**
   * Non-deprecated form; it forwards with DataBindingUtil's default component, so it behaves like
   * the four-argument overload.
   */
  public static FragmentNewFeaRequestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the two-argument deprecated overload, inflating with no parent.
   */
  public static FragmentNewFeaRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated elsewhere, using the default component.
   */
  public static FragmentNewFeaRequestBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}

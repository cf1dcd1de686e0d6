/*
 * Holds typed references to the views of the fragment_exchange_request layout, plus three layout
 * variables: a ThemeManager, a DetailsActionsViewModel and an ExchangeRequestViewModel. Callers
 * get instances through the static inflate and bind factories. These pass the layout resource id
 * and a binding component to the ViewDataBinding helpers and return the binding that matches that
 * layout. The constructor fixes every view reference once, so the fields mirror the hierarchy as
 * it was at creation. The variable setters are abstract, and the getters only read protected
 * fields that stay null until a setter implementation stores a value.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.ui.core.models.DetailsActionsViewModel;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestViewModel;

/**
 * Abstract because setting a layout variable needs per-layout logic that a concrete subclass
 * supplies, while this type exposes the view references and accessors that callers use.
 */
public abstract class FragmentExchangeRequestBinding extends ViewDataBinding {
  public final TextView account;

  public final TextView amount;

  public final ConstraintLayout buttonsLayout;

  public final MaterialButton cancelBtn;

  public final AppCompatImageView commentsArrowButton;

  public final ConstraintLayout commentsButton;

  public final TextView commentsHeader;

  public final AppCompatImageView commentsIcon;

  public final ShadowLayout commentsLayout;

  public final RecyclerView commentsRv;

  public final ConstraintLayout contentLayout;

  public final TextView credited;

  public final TextView creditedAccount;

  public final TextView creditedAccountTitle;

  public final TextView creditedHeader;

  public final TextView date;

  public final TextView debtAmountTitle;

  public final TextView destination;

  public final ShadowLayout details;

  public final View divider;

  public final TextView exchangeRate;

  public final AppCompatImageButton extButton;

  public final MaterialButton extSessionButton;

  public final LinearLayout extSessionLayout;

  public final AppCompatImageView historyArrowButton;

  public final ConstraintLayout historyButton;

  public final ShadowLayout historyLayout;

  public final RecyclerView historyRv;

  public final AppCompatImageButton homeButton;

  public final LinearLayout noticeLayout;

  public final TextView noticeText;

  public final AppCompatImageView paymentRoundImage;

  public final CircularProgressBar progressLayout;

  public final MaterialButton removeBtn;

  public final MaterialButton sendBtn;

  public final MaterialButton sendToSignBtn;

  public final MaterialButton signAndSendBtn;

  public final RelativeLayout signSendLayout;

  public final TextView status;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies that visibility
   * to every view it references, so the status-related views appear or disappear together.
   */
  public final Group statusGroup;

  public final AppCompatTextView titleText;

  public final ConstraintLayout titleView;

  /**
   * Null until setTm runs on the concrete binding; the same holds for mTop and mVm below, so
   * anything calling getTm, getTop or getVm before setup must handle null.
   */
  protected ThemeManager mTm;

  protected DetailsActionsViewModel mTop;

  protected ExchangeRequestViewModel mVm;

  /**
   * Receives the root and every child view already located in the inflated hierarchy;
   * _localFieldCount goes to ViewDataBinding, which sizes its storage for observed-field listeners
   * from it. The arguments are positional and follow the same alphabetical order as the field
   * declarations, so adding a view means changing both in step.
   */
  protected FragmentExchangeRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, TextView amount, ConstraintLayout buttonsLayout, MaterialButton cancelBtn,
      AppCompatImageView commentsArrowButton, ConstraintLayout commentsButton, TextView commentsHeader,
      AppCompatImageView commentsIcon, ShadowLayout commentsLayout, RecyclerView commentsRv,
      ConstraintLayout contentLayout, TextView credited, TextView creditedAccount,
      TextView creditedAccountTitle, TextView creditedHeader, TextView date, TextView debtAmountTitle,
      TextView destination, ShadowLayout details, View divider, TextView exchangeRate,
      AppCompatImageButton extButton, MaterialButton extSessionButton, LinearLayout extSessionLayout,
      AppCompatImageView historyArrowButton, ConstraintLayout historyButton, ShadowLayout historyLayout,
      RecyclerView historyRv, AppCompatImageButton homeButton, LinearLayout noticeLayout,
      TextView noticeText, AppCompatImageView paymentRoundImage, CircularProgressBar progressLayout,
      MaterialButton removeBtn, MaterialButton sendBtn, MaterialButton sendToSignBtn,
      MaterialButton signAndSendBtn, RelativeLayout signSendLayout, TextView status, Group statusGroup,
      AppCompatTextView titleText, ConstraintLayout titleView) {
    // ViewDataBinding must be initialised before any field is touched; each final field is then
    // assigned exactly once, as Java requires for final instance fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.amount = amount;
    this.buttonsLayout = buttonsLayout;
    this.cancelBtn = cancelBtn;
    this.commentsArrowButton = commentsArrowButton;
    this.commentsButton = commentsButton;
    this.commentsHeader = commentsHeader;
    this.commentsIcon = commentsIcon;
    this.commentsLayout = commentsLayout;
    this.commentsRv = commentsRv;
    this.contentLayout = contentLayout;
    this.credited = credited;
    this.creditedAccount = creditedAccount;
    this.creditedAccountTitle = creditedAccountTitle;
    this.creditedHeader = creditedHeader;
    this.date = date;
    this.debtAmountTitle = debtAmountTitle;
    this.destination = destination;
    this.details = details;
    this.divider = divider;
    this.exchangeRate = exchangeRate;
    this.extButton = extButton;
    this.extSessionButton = extSessionButton;
    this.extSessionLayout = extSessionLayout;
    this.historyArrowButton = historyArrowButton;
    this.historyButton = historyButton;
    this.historyLayout = historyLayout;
    this.historyRv = historyRv;
    this.homeButton = homeButton;
    this.noticeLayout = noticeLayout;
    this.noticeText = noticeText;
    this.paymentRoundImage = paymentRoundImage;
    this.progressLayout = progressLayout;
    this.removeBtn = removeBtn;
    this.sendBtn = sendBtn;
    this.sendToSignBtn = sendToSignBtn;
    this.signAndSendBtn = signAndSendBtn;
    this.signSendLayout = signSendLayout;
    this.status = status;
    this.statusGroup = statusGroup;
    this.titleText = titleText;
    this.titleView = titleView;
  }

  /**
   * Looks up the binding for an existing view through the given component; the cast holds only if
   * the view was inflated from fragment_exchange_request, because the helper returns the binding
   * type registered for that layout id.
   */
  @Deprecated
  public static FragmentExchangeRequestBinding bind(View view,
      Object component) {
    return (FragmentExchangeRequestBinding)bind(component, view, R.layout.fragment_exchange_request);
  }

  /**
   * Inflates fragment_exchange_request under root; with attachToRoot false the returned root view
   * is not added to root, but root still supplies the parent for resolving the layout's root
   * layout_* attributes.
   */
  @Deprecated
  public static FragmentExchangeRequestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentExchangeRequestBinding>inflateInternal(inflater, R.layout.fragment_exchange_request, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and false, so the root view comes back detached and its root layout_*
   * attributes have no parent to resolve against.
   */
  @Deprecated
  public static FragmentExchangeRequestBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentExchangeRequestBinding>inflateInternal(inflater, R.layout.fragment_exchange_request, null, false, component);
  }

  /**
   * The overloads without a component forward to the deprecated ones, passing DataBindingUtil's
   * default component, so every path ends in the same inflateInternal or bind call.
   */
  public static FragmentExchangeRequestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExchangeRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated elsewhere, using the default component.
   */
  public static FragmentExchangeRequestBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public ThemeManager getTm() {
    return mTm;
  }

  /**
   * The implementation decides how tm reaches mTm and the bound views; getTm reflects only what
   * that implementation stored.
   */
  public abstract void setTm(ThemeManager tm);

  public DetailsActionsViewModel getTop() {
    return mTop;
  }

  /**
   * Same contract as setTm: getTop returns whatever the implementation stored for this
   * DetailsActionsViewModel.
   */
  public abstract void setTop(DetailsActionsViewModel top);

  public ExchangeRequestViewModel getVm() {
    return mVm;
  }

  /**
   * Same contract again; getVm returns only what this setter's implementation stored.
   */
  public abstract void setVm(ExchangeRequestViewModel vm);
}

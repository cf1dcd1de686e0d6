/*
 * Holds typed references to the views of the list_item_fea_exchange_request layout, plus three
 * layout variables: a ThemeManager, an ExchangeRequestFormatter exposed as viewModel, and a
 * FeaRequestsViewModel. Instances come from the static inflate or bind factories, which pass the
 * layout id to ViewDataBinding. The constructor fixes each view reference once. The variable
 * setters are abstract, and their getters return protected fields that stay null until an
 * implementation stores a value.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.CustomCheckBox;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestFormatter;
import ua.renlalix.cb.ui.fea_requests.FeaRequestsViewModel;

public abstract class ListItemFeaExchangeRequestBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier draws nothing; it places itself at the outermost edge of the views
   * it references, so views constrained to it move as those views grow or shrink.
   */
  public final Barrier barrier;

  public final Barrier barrierEnd;

  public final CustomCheckBox checkbox;

  public final TextView destination;

  public final TextView equivalent;

  public final TextView exchangeRate;

  /**
   * A Guideline is an invisible anchor for constraints and never appears on screen.
   */
  public final Guideline guideline60;

  public final ConstraintLayout listItemPayment;

  public final TextView operation;

  public final TextView paymentDate;

  public final AppCompatTextView paymentSum;

  public final TextView status;

  public final AppCompatImageView typeIcon;

  protected ThemeManager mTm;

  protected ExchangeRequestFormatter mViewModel;

  protected FeaRequestsViewModel mVm;

  /**
   * The arguments are positional and follow the alphabetical order of the fields; _localFieldCount
   * is handed to ViewDataBinding, which sizes its observed-field listener storage from it.
   */
  protected ListItemFeaExchangeRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, Barrier barrierEnd, CustomCheckBox checkbox,
      TextView destination, TextView equivalent, TextView exchangeRate, Guideline guideline60,
      ConstraintLayout listItemPayment, TextView operation, TextView paymentDate,
      AppCompatTextView paymentSum, TextView status, AppCompatImageView typeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.barrierEnd = barrierEnd;
    this.checkbox = checkbox;
    this.destination = destination;
    this.equivalent = equivalent;
    this.exchangeRate = exchangeRate;
    this.guideline60 = guideline60;
    this.listItemPayment = listItemPayment;
    this.operation = operation;
    this.paymentDate = paymentDate;
    this.paymentSum = paymentSum;
    this.status = status;
    this.typeIcon = typeIcon;
  }

  /**
   * The cast holds only if the view came from list_item_fea_exchange_request, because the helper
   * returns the binding type registered for that layout id.
   */
  @Deprecated
  public static ListItemFeaExchangeRequestBinding bind(View view,
      Object component) {
    return (ListItemFeaExchangeRequestBinding)bind(component, view, R.layout.list_item_fea_exchange_request);
  }

  @Deprecated
  public static ListItemFeaExchangeRequestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemFeaExchangeRequestBinding>inflateInternal(inflater, R.layout.list_item_fea_exchange_request, root, attachToRoot, component);
  }

  @Deprecated
  public static ListItemFeaExchangeRequestBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ListItemFeaExchangeRequestBinding>inflateInternal(inflater, R.layout.list_item_fea_exchange_request, null, false, component);
  }

  /**
   * Forwards with DataBindingUtil's default component to the deprecated four-argument overload.
   */
  public static ListItemFeaExchangeRequestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemFeaExchangeRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemFeaExchangeRequestBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public ThemeManager getTm() {
    return mTm;
  }

  public abstract void setTm(ThemeManager tm);

  public ExchangeRequestFormatter getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation decides how the formatter reaches mViewModel and the bound views;
   * getViewModel returns only what it stored.
   */
  public abstract void setViewModel(ExchangeRequestFormatter viewModel);

  public FeaRequestsViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(FeaRequestsViewModel vm);
}

/*
 * Typed binding for the dialog_new_exchange_request layout. Public fields expose four LinearLayout
 * buttons, a guideline and the header, and a ThemeManager variable drives theming. The static
 * inflate and bind methods all go through ViewDataBinding, which creates the concrete subclass for
 * that layout; that subclass implements setTm and applies the theme.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.R;

public abstract class DialogNewExchangeRequestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final LinearLayout btnBuyWithoutObligation;

  @NonNull
  public final LinearLayout btnConvert;

  @NonNull
  public final LinearLayout btnSell;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView header;

  /**
   * The theme source read during binding. Subclasses assign it in setTm, and getTm returns it as
   * stored, possibly null.
   */
  @Bindable
  protected ThemeManager mTm;

  protected DialogNewExchangeRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnBuy, LinearLayout btnBuyWithoutObligation, LinearLayout btnConvert,
      LinearLayout btnSell, Guideline guideline1, TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnBuyWithoutObligation = btnBuyWithoutObligation;
    this.btnConvert = btnConvert;
    this.btnSell = btnSell;
    this.guideline1 = guideline1;
    this.header = header;
  }

  /**
   * Implementations must store tm and schedule a rebind so the theme colours reach the views.
   * Passing null is allowed.
   */
  public abstract void setTm(@Nullable ThemeManager tm);

  @Nullable
  public ThemeManager getTm() {
    return mTm;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated view is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static DialogNewExchangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is added to one.
   */
  @NonNull
  public static DialogNewExchangeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @UiThread
  public static DialogNewExchangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogNewExchangeRequestBinding>inflateInternal(inflater, R.layout.dialog_new_exchange_request, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  @UiThread
  public static DialogNewExchangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogNewExchangeRequestBinding>inflateInternal(inflater, R.layout.dialog_new_exchange_request, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a dialog_new_exchange_request layout, because the binding is
   * looked up by that layout id.
   */
  public static DialogNewExchangeRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewExchangeRequestBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the binder for this layout id returning this binding type.
    return (DialogNewExchangeRequestBinding)bind(bindingComponent, view, R.layout.dialog_new_exchange_request);
  }
}

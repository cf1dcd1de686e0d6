/*
 * Gives typed access to the exchange rates screen: a rates RecyclerView, a SwipeRefreshLayout, a
 * SwitchMultiButton, header text, a TitleView and an action button. The static inflate pair builds
 * it from R.layout.fragment_exchange_rates_list. The shorter overload fills in DataBindingUtil's
 * default component before delegating. An ExchangeRatesViewModel and a theme manager are passed in
 * through the abstract setters, and the concrete subclass decides how they reach the views.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.exchange_rates.ExchangeRatesViewModel;

public abstract class ExchangeRatesListBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextView headerText;

  public final ConstraintLayout contentLayout;

  public final RecyclerView ratesList;

  public final MaterialButton actionButton;

  public final SwitchMultiButton switchButton;

  public final SwipeRefreshLayout refreshLayout;

  public final TitleView titleView;

  /**
   * Null until assigned; this class only declares it and never reads it.
   */
  protected ExchangeRatesViewModel mViewModel;

  protected ThemeManager mToolbarManager;

  /**
   * After the three superclass values, the view arguments run from rootLayout to titleView in
   * field order; a misplaced argument of a matching type would still compile.
   */
  protected ExchangeRatesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView headerText, ConstraintLayout contentLayout,
      RecyclerView ratesList, MaterialButton actionButton, SwitchMultiButton switchButton,
      SwipeRefreshLayout refreshLayout, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.ratesList = ratesList;
    this.actionButton = actionButton;
    this.switchButton = switchButton;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  public abstract void setViewModel(ExchangeRatesViewModel viewModel);

  public abstract void setTm(ThemeManager tm);

  public static ExchangeRatesListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated on the overload that takes an explicit component; the three-argument form covers
   * the usual case.
   */
  @Deprecated
  public static ExchangeRatesListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns a plain ViewDataBinding, so the cast relies on the layout being
    // generated for this class and throws ClassCastException otherwise.
    return (ExchangeRatesListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exchange_rates_list, root, attachToRoot, component);
  }
}

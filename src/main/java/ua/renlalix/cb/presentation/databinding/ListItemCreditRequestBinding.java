/*
 * Declares the bound views of a list row layout and the factories that create the binding. The row
 * has an amount text, a name, a number-and-date text, a status text, a status image and an end
 * guideline. The inflate overloads supply the default binding component when none is given and end
 * in inflateInternal with the list_item_credit_request layout id. The bind overloads wrap a view
 * already inflated from that layout. getTm exposes whatever ThemeManager setTm last stored.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import theme.ThemeManager;

public abstract class ListItemCreditRequestBinding extends ViewDataBinding {
  public final AppCompatTextView amount;

  public final Guideline guidelineEnd;

  public final TextView name;

  public final TextView numberDate;

  public final TextView status;

  public final AppCompatImageView statusColor;

  protected ThemeManager mTm;

  protected ListItemCreditRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView amount, Guideline guidelineEnd, TextView name, TextView numberDate,
      TextView status, AppCompatImageView statusColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.guidelineEnd = guidelineEnd;
    this.name = name;
    this.numberDate = numberDate;
    this.status = status;
    this.statusColor = statusColor;
  }

  public abstract void setTm(ThemeManager tm);

  /**
   * Returns null until setTm has been called.
   */
  public ThemeManager getTm() {
    return mTm;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, the root element's layout_
   * attributes have no container to build layout parameters from, so the row gets parameters from
   * whatever it is later added to.
   */
  public static ListItemCreditRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemCreditRequestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCreditRequestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemCreditRequestBinding>inflateInternal(inflater, LayoutIds.list_item_credit_request, root, attachToRoot, component);
  }

  @Deprecated
  public static ListItemCreditRequestBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ListItemCreditRequestBinding>inflateInternal(inflater, LayoutIds.list_item_credit_request, null, false, component);
  }

  /**
   * Meant for a view already inflated from list_item_credit_request. The cast in the two-argument
   * overload succeeds only when bind returns a binding of this type for that layout id.
   */
  public static ListItemCreditRequestBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCreditRequestBinding bind(View view, Object component) {
    return (ListItemCreditRequestBinding)bind(component, view, LayoutIds.list_item_credit_request);
  }
}

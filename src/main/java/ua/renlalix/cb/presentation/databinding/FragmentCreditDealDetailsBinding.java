/*
 * Holds the views of a credit deal details screen (content, error text, retry button, refresh
 * layout, list and title) and a bindable theme manager. It provides static inflate methods that
 * build the binding from its layout resource.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class FragmentCreditDealDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextViewError errorText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleView;

  @Bindable
  protected theme.ThemeManager tm;

  /**
   * Stores each view as received. A subclass supplies them from the inflated layout.
   */
  protected FragmentCreditDealDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, TextViewError errorText,
      RecyclerView recyclerView, MaterialButton retryButton, SwipeRefreshLayout refreshLayout,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.errorText = errorText;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  public abstract void setTm(@Nullable theme.ThemeManager tm);

  /**
   * Uses the default binding component from DataBindingUtil and delegates to the four-argument
   * overload. When attachToParent is true, the inflated layout is added to parent.
   */
  @NonNull
  public static FragmentCreditDealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component through to inflateInternal unchanged, with the
   * fragment_credit_deal_details layout id. The result is cast to this type, so that layout must
   * produce a binding of this class.
   */
  @NonNull
  @Deprecated
  public static FragmentCreditDealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditDealDetailsBinding>inflateInternal(inflater, LayoutIds.fragment_credit_deal_details, parent, attachToParent, component);
  }
}

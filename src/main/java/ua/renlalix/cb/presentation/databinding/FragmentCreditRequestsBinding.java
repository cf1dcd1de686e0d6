/*
 * Base class for the data binding of the fragment_credit_requests list screen. It exposes final
 * references to the search view, swipe layout, recycler view, empty and error views and retry
 * button, plus the ThemeManager variable tm. Static inflate and bind factories pass the
 * fragment_credit_requests layout id to ViewDataBinding and cast the result to this type. The
 * overloads without a component use DataBindingUtil's default component.
 * FragmentCreditRequestsBindingImpl supplies setTm and the color logic.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.core.search.AppSearchView;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public abstract class FragmentCreditRequestsBinding extends ViewDataBinding {
  /**
   * The subclass passes views already located in the inflated layout, in the order of this
   * parameter list.
   */
  protected FragmentCreditRequestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dummyId, TextViewEmpty emptyLayout,
      LinearLayout errorLayout, TextViewError errorMsg, RecyclerView recyclerView,
      MaterialButton retryBtn, AppSearchView searchView, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dummyId = dummyId;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.errorMsg = errorMsg;
    this.recyclerView = recyclerView;
    this.retryBtn = retryBtn;
    this.searchView = searchView;
    this.swipeLayout = swipeLayout;
  }

  /**
   * Set only by the subclass's setTm, so getTm returns null until setTm has been called.
   */
  protected ThemeManager mTm;

  public final LinearLayout dummyId;

  public final TextViewEmpty emptyLayout;

  public final LinearLayout errorLayout;

  public final TextViewError errorMsg;

  /**
   * Only referenced here; the subclass sets no color or property on the recycler view, so adapters
   * and layout managers are set by the caller.
   */
  public final RecyclerView recyclerView;

  public final MaterialButton retryBtn;

  public final AppSearchView searchView;

  public final SwipeRefreshLayout swipeLayout;

  /**
   * Return the theme model of the app
   */
  public ThemeManager getTm() {
    return mTm;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  /**
   * Inflates the view(s) in the binding for the given inflater.
   * This method receives DataBindingComponent instance as type Object and is
   * therefore not recommended to use.
   */
  @Deprecated
  public static FragmentCreditRequestsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast assumes the registry maps this layout id to this binding class; another mapping
    // would throw ClassCastException.
    return (FragmentCreditRequestsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_credit_requests, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is
   * therefore not recommended to use.
   */
  @Deprecated
  public static FragmentCreditRequestsBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With no parent and attachToRoot false, the caller must attach the returned root view.
    return (FragmentCreditRequestsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_credit_requests, null, false, bindingComponent);
  }

  public static FragmentCreditRequestsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCreditRequestsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCreditRequestsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is
   * therefore not recommended to use.
   */
  @Deprecated
  public static FragmentCreditRequestsBinding bind(View view, Object component) {
    // Binds to a view tree that already exists; the view must be the root of a
    // fragment_credit_requests layout.
    return (FragmentCreditRequestsBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_credit_requests);
  }
}

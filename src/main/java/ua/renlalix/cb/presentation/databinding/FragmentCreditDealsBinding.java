/*
 * Declares the bound views of a list screen layout and static factories that inflate it. The views
 * are a search field, a pull-to-refresh container, a RecyclerView, a button, two LinearLayouts and
 * empty and error text views. A concrete subclass supplies every view through the protected
 * constructor and applies theme colours in setTm. Both inflate overloads resolve to
 * inflateInternal with the fragment_credit_deals layout id; the shorter one supplies the default
 * binding component.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import ua.renlalix.cb.presentation.core.search.AppSearchView;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import theme.ThemeManager;

public abstract class FragmentCreditDealsBinding extends ViewDataBinding {
  public final LinearLayout dummyLayout;

  public final TextViewEmpty emptyView;

  public final LinearLayout errorLayout;

  public final TextViewError errorView;

  public final RecyclerView recyclerView;

  public final MaterialButton button;

  public final AppSearchView searchView;

  /**
   * This is the SwipeRefreshLayout from the project's presentation.views package, not the AndroidX
   * class, so its static colour helpers are the ones the subclass calls.
   */
  public final SwipeRefreshLayout refreshLayout;

  protected ThemeManager mTm;

  /**
   * The subclass must pass views in this order. dummyLayout and errorLayout share the LinearLayout
   * type, so swapping them compiles but wires each field to the other view.
   */
  protected FragmentCreditDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dummyLayout, TextViewEmpty emptyView, LinearLayout errorLayout,
      TextViewError errorView, RecyclerView recyclerView, MaterialButton button,
      AppSearchView searchView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dummyLayout = dummyLayout;
    this.emptyView = emptyView;
    this.errorLayout = errorLayout;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.button = button;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setTm(ThemeManager tm);

  public static FragmentCreditDealsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditDealsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentCreditDealsBinding>inflateInternal(inflater, LayoutIds.fragment_credit_deals, root, attachToRoot, component);
  }
}

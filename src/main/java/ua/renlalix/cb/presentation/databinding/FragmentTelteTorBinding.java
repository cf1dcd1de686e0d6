/*
 * Abstract data-binding base for a list screen with tabs, a period header, pull-to-refresh, a
 * RecyclerView and empty, error and access-denied states. The constructor takes every view already
 * resolved and stores each in a final field. It also fills five more fields that point at views it
 * already holds, so each of those views is reachable under two names. The static inflate methods
 * inflate LayoutIds.fragment_fea_contracts_list through the data binding library and return the
 * result as this type; setTm is left to the concrete binding.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;

import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public abstract class FragmentTelteTorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accessDeniedLayout;

  @NonNull
  public final TextViewEmpty emptyView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextViewError errorView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout periodLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabItem tabAll;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TabItem tabExport;

  @NonNull
  public final TabItem tabImport;

  @NonNull
  public final AppTabLayout tabLayout;

  /**
   * The names the contracts screen uses: the period line under the title, the refresh layout, and
   * the connection error block with its text and retry button.
   */
  @NonNull
  public final AppCompatTextView periodText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout connectionErrorView;

  @NonNull
  public final TextViewError errorText;

  @NonNull
  public final MaterialButton retryButton;

  @Bindable
  protected ThemeManager tm;

  /**
   * The concrete binding passes views from its bindings array by position, so swapping two
   * parameters of the same type, such as the tab items, would still compile and silently mix the
   * views up.
   */
  protected FragmentTelteTorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accessDeniedLayout, TextViewEmpty emptyView, LinearLayout errorLayout,
      TextViewError errorView, AppCompatTextView headerText, View headerDivider,
      LinearLayout periodLayout, RecyclerView recyclerView, MaterialButton actionButton,
      SwipeRefreshLayout refreshLayout, TabItem tabAll, View tabIndicator, TabItem tabExport,
      TabItem tabImport, AppTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessDeniedLayout = accessDeniedLayout;
    this.emptyView = emptyView;
    this.errorLayout = errorLayout;
    this.errorView = errorView;
    this.headerText = headerText;
    this.headerDivider = headerDivider;
    this.periodLayout = periodLayout;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.refreshLayout = refreshLayout;
    this.tabAll = tabAll;
    this.tabIndicator = tabIndicator;
    this.tabExport = tabExport;
    this.tabImport = tabImport;
    this.tabLayout = tabLayout;
    // These assignments alias and do not copy: periodText is headerText, swipeRefresh is
    // refreshLayout, connectionErrorView is errorLayout, errorText is errorView and retryButton is
    // actionButton. A color or listener set through either name lands on the same view.
    this.periodText = headerText;
    this.swipeRefresh = refreshLayout;
    this.connectionErrorView = errorLayout;
    this.errorText = errorView;
    this.retryButton = actionButton;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  @NonNull
  public static FragmentTelteTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTelteTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library builds for it, typed
    // as this class; attachToRoot behaves as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentTelteTorBinding>inflateInternal(inflater, LayoutIds.fragment_fea_contracts_list, root, attachToRoot, component);
  }
}

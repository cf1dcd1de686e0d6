/*
 * Abstract holder for the list screen: refresh layout, list, empty and error views and a retry
 * button, plus a theme manager for subclasses. The static inflate methods build a binding for the
 * layout LayoutIds.fragment_credit_limits through the data binding library and return it typed as
 * this class.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public abstract class RaldeVioFragmentBinding extends ViewDataBinding {

  @NonNull
  public final TextViewEmpty emptyView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextViewError errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected ThemeManager mTm;

  protected RaldeVioFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewEmpty emptyView, LinearLayout errorLayout,
      TextViewError errorView, RecyclerView recyclerView, MaterialButton retryButton,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.errorLayout = errorLayout;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the manager and schedule a rebind that recolors the texts, the button
   * and the spinner.
   */
  public abstract void setTm(@Nullable ThemeManager tm);

  @NonNull
  public static RaldeVioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaldeVioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding found for it; the cast to this
    // type holds only if that binding extends this class.
    return ViewDataBinding.<RaldeVioFragmentBinding>inflateInternal(
        inflater, LayoutIds.fragment_credit_limits, root, attachToRoot, bindingComponent);
  }
}

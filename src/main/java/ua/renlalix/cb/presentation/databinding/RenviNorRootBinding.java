/*
 * Gives access to a RelativeLayout inside a root layout and to the abstract theme setter, plus
 * factories that inflate the layout named by LayoutIds.fragment_credit_orders_root.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import theme.ThemeManager;

public abstract class RenviNorRootBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootView;

  protected ThemeManager mViewModel;

  protected RenviNorRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  @NonNull
  public static RenviNorRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so ordinary callers avoid the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenviNorRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates that id and returns the binding typed to this class; attachToRoot
    // decides whether the view joins root.
    return ViewDataBinding.<RenviNorRootBinding>inflateInternal(inflater, LayoutIds.fragment_credit_orders_root, root, attachToRoot, component);
  }
}

/*
 * Base for the create-order details screen bindings. It holds the progress bar, recycler view,
 * action button and title view, keeps the ThemeManager field that subclasses set through setTm,
 * and inflates the fragment_create_order_details layout.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class OrderDetailsFragmentBinding extends ViewDataBinding {

  public final CircularProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final MaterialButton actionButton;
  public final TitleView titleView;
  protected ThemeManager tm;

  /**
   * The subclass passes slots 4, 3, 2 and 1 in this order, so progressBar is the view mapped by
   * the progress_layout id.
   */
  protected OrderDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar progressBar, RecyclerView recyclerView,
      MaterialButton actionButton, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.titleView = titleView;
  }

  public abstract void setTm(ThemeManager tm);

  public static OrderDetailsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and then inflates through the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @Deprecated
  public static OrderDetailsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id decides which binding is built. With attachToRoot false, root only supplies
    // layout params and the view is not added to it.
    return ViewDataBinding.<OrderDetailsFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_create_order_details, root, attachToRoot, component);
  }
}

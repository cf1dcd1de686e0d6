/*
 * Base binding for a layout that exposes a single RecyclerView; it stores that view and the
 * ThemeManager field that subclasses set through the abstract setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeManager;

public abstract class RecyclerListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  protected ThemeManager tm;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setTm(ThemeManager tm);
}

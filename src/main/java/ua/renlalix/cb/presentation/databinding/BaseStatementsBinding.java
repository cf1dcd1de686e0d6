/*
 * Abstract data-binding base for a screen with a title and a RecyclerView; it stores those two
 * views plus a bindable theme, and a concrete binding supplies setTm to apply it.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeManager;

public abstract class BaseStatementsBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ThemeManager tm;

  /**
   * The views arrive already resolved from the layout; this base only keeps them.
   */
  protected BaseStatementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.recyclerView = recyclerView;
  }

  public abstract void setTm(@Nullable ThemeManager tm);
}

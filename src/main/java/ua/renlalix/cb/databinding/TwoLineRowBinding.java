/*
 * Exposes a row of a title and a value TextView plus a RelativeLayout, and unlike the other
 * bindings it takes neither a model nor a theme manager.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoLineRowBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView valueText;

  public final RelativeLayout rowLayout;

  /**
   * titleText and valueText share a type, so only their position keeps them apart.
   */
  protected TwoLineRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText, RelativeLayout rowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.rowLayout = rowLayout;
  }
}

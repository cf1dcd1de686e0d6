package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

/**
 * Wraps a single card view. The theme manager is the only variable and is set through setTm.
 */
public abstract class AddActionBinding extends ViewDataBinding {

  public final CardView cardView;

  /**
   * The name the add action row uses for its card, the button it clicks.
   */
  public final CardView addButton;
  protected ThemeManager tm;

  protected AddActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.addButton = cardView;
  }

  public abstract void setTm(ThemeManager tm);
}

/*
 * Holds the single TextView of its layout, assigned once in the constructor, plus a ThemeManager
 * slot that a subclass fills through setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class ItemTextBinding extends ViewDataBinding {
  public final TextView text;

  protected ThemeManager mTm;

  protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setTm(ThemeManager tm);
}

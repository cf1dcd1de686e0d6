/*
 * Abstract binding for a layout with a single label view and a theme; subclasses such as
 * ListItemCreditCreateNoticeBinding implement setTm to color the label.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class TextViewBinding extends ViewDataBinding {

  public final TextView label;

  protected ThemeManager theme;

  protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setTm(ThemeManager theme);
}

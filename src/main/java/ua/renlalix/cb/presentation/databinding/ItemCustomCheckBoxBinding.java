/*
 * Holds the three views of a checkbox row, a ConstraintLayout, a CustomCheckBox and a TextView,
 * assigned once by a subclass constructor. A ThemeManager slot is filled through the abstract
 * setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.renlalix.cb.presentation.views.CustomCheckBox;
import theme.ThemeManager;

public abstract class ItemCustomCheckBoxBinding extends ViewDataBinding {
  /**
   * This field is separate from getRoot(), which returns the _root view given to the super
   * constructor; which view each one holds depends on what the subclass passes.
   */
  public final ConstraintLayout root;

  public final CustomCheckBox checkBox;

  public final TextView label;

  protected ThemeManager mTm;

  protected ItemCustomCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CustomCheckBox checkBox, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.checkBox = checkBox;
    this.label = label;
  }

  public abstract void setTm(ThemeManager tm);
}

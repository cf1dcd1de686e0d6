/*
 * Declares the bound views of a filter dialog layout, one MaterialButton and two ChipGroups, and
 * static factories that inflate that layout and return its binding. The three-argument inflate
 * supplies the default binding component. Both overloads end in inflateInternal with the
 * dialog_cards_operations_filter layout id, which chooses the concrete binding for that layout.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import app.res.LayoutIds;
import theme.ThemeManager;

public abstract class DialogCardsOperationsFilterBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final ChipGroup statusGroups;

  public final ChipGroup typeGroups;

  protected ThemeManager mTm;

  protected DialogCardsOperationsFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, ChipGroup statusGroups, ChipGroup typeGroups) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.statusGroups = statusGroups;
    this.typeGroups = typeGroups;
  }

  public abstract void setTm(ThemeManager tm);

  /**
   * When attachToRoot is true the inflated view is added to root; when false, root, if given, only
   * supplies layout parameters for the inflated view.
   */
  public static DialogCardsOperationsFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCardsOperationsFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogCardsOperationsFilterBinding>inflateInternal(inflater, LayoutIds.dialog_cards_operations_filter, root, attachToRoot, component);
  }
}

/*
 * Colors the two text views of a credit deal amount row from a ThemeManager: the first gets the
 * main text color and the second the secondary text color. setTm stores the manager in mItem, sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes and
 * clears a snapshot of the bits under the lock and applies both colors when either bit is set.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class ListItemCreditDealDetailAmountBinding extends TwoTextBinding2 {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * No view is found by id, so all three slots of the bindings array come from layout tags.
   */
  private static final SparseIntArray viewsWithIds = null;

  private long dirtyFlags = -1;

  private final ConstraintLayout rootLayout;

  public ListItemCreditDealDetailAmountBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags inside the lock means a setTm during the pass marks the binding dirty
    // again and leads to another pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ThemeManager tm = this.mItem;
    int tmColorsColorText = 0;
    int tmColorsColorSecondaryText = 0;
    ThemeColors tmColors = null;

    // With no manager or no colors, both ints stay 0, so the two texts are set to transparent.
    if ((dirtyFlags & 3) != 0) {
      if (tm != null) {
        tmColors = tm.getColors();
      }
      if (tmColors != null) {
        tmColorsColorText = tmColors.getTextColor();
        tmColorsColorSecondaryText = tmColors.getSecondaryTextColor();
      }
    }
    if ((dirtyFlags & 3) != 0) {

      this.firstTextView.setTextColor(tmColorsColorText);
      this.secondTextView.setTextColor(tmColorsColorSecondaryText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setTm(ThemeManager tm) {
    this.mItem = tm;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(BindingIds.tm);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BindingIds.tm == variableId) {
      setTm((ThemeManager) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private ListItemCreditDealDetailAmountBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass gets slot 2 first and slot 1 second in its parameter order; slot 0 is the
    // root kept here.
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[1]
    );
    this.firstTextView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondTextView.setTag(null);
    setRootTag(root);
    // Starts with bit 2 so the first pass colors both texts even before setTm is called.
    invalidateAll();
  }
}

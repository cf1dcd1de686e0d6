/*
 * Themes a credit order title row whose only view is a TextView: its background takes the theme's
 * background color and its text takes the text color. setTm stores the manager in mItem, sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings applies both
 * colors whenever either bit is in the snapshot it clears under the lock.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class ListItemCreditOrderTitleBinding extends SingleTextBinding3 {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;

  private long dirtyFlags = -1;

  public ListItemCreditOrderTitleBinding(DataBindingComponent bindingComponent,
      View root) {
    // There is a single slot, because the TextView is itself the root and lands at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ThemeManager tm = this.mItem;
    int tmColorsColorBackground = 0;
    int tmColorsColorText = 0;
    ThemeColors tmColors = null;

    // If the manager or its colors are null, both the background and the text get 0, so the row is
    // drawn transparent instead of keeping earlier colors.
    if ((dirtyFlags & 3) != 0) {
      if (tm != null) {
        tmColors = tm.getColors();
      }
      if (tmColors != null) {
        tmColorsColorBackground = tmColors.getBackgroundColor();
        tmColorsColorText = tmColors.getTextColor();
      }
    }
    if ((dirtyFlags & 3) != 0) {

      this.textView.setBackgroundColor(tmColorsColorBackground);
      this.textView.setTextColor(tmColorsColorText);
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

  private ListItemCreditOrderTitleBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[0]
    );
    // Clears the view's plain tag; setRootTag then links this binding to the same view.
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

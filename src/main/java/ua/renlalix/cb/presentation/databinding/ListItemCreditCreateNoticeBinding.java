/*
 * Applies theme colors to a list item whose root is a single TextView: the label's text takes the
 * theme's hint color and its background the theme's background color. setTm sets bit 0x1 and
 * invalidateAll sets 0x2; either bit, masked with 0x3 in executeBindings, repaints both colors.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class ListItemCreditCreateNoticeBinding extends TextViewBinding  {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * There are no id-mapped views: the only view is the root, which mapBindings puts in slot 0 of a
   * one-slot array.
   */
  private static final SparseIntArray viewsIndex = null;

  public ListItemCreditCreateNoticeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.<Object[]>mapBindings(bindingComponent, root, 1, includedLayouts, viewsIndex));
  }
  private ListItemCreditCreateNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    // Frees the tag that mapBindings used to find the root label.
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingIds.theme == variableId) {
        setTm((ThemeManager) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setTm(ThemeManager tm) {
    this.theme = tm;
    synchronized(this) {
        // After setTm alone the flags are 0x1, and 0x1 & 0x3 = 1, so the next pass repaints.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.theme);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock, so a setTm during this pass gets its own
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int themeTextColor = 0;
    int themeBackground = 0;
    ThemeManager theme = this.theme;
    ThemeColors themeColors = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null theme or null colors leave both ints at 0, and 0 is still applied as text and
        // background color.
        if (theme != null) {
          // read theme.colors
          themeColors = theme.getColors();
        }

        if (themeColors != null) {
          // read theme.colors.hintColor
          themeTextColor = themeColors.getHintColor();
          // read theme.colors.backgroundColor
          themeBackground = themeColors.getBackgroundColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.label.setTextColor(themeTextColor);
        ViewBindingAdapters.bindBackgroundColor(this.label, themeBackground, 0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): theme
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a bottom-sheet list row to a ThemeManager. The second icon is tinted with the primary
 * color and the text gets the text color. setTm stores the manager in the inherited mItem field,
 * sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes a
 * snapshot of the bits under the lock, clears them, and applies both colors when either bit is
 * set. The private constructor maps the views, tags the root and calls invalidateAll, so the first
 * pass applies the colors even if setTm is never called.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class BottomSheetListItemSelectBinding extends IconBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Only the icon with the ivIcon id is found by id, at slot 3 of the four-slot bindings array;
    // the other slots come from the layout's binding tags.
    viewsWithIds.put(ViewIds.ivIcon, 3);
  }

  private long dirtyFlags = -1;

  public BottomSheetListItemSelectBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // The snapshot is taken and cleared inside the lock, so a setTm that arrives during a pass
    // sets a fresh bit and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ThemeManager tm = this.mItem;
    int tmColorsColorPrimary = 0;
    int tmColorsColorText = 0;
    ThemeColors tmColors = null;

    // Mask 3 covers bit 1 from setTm and bit 2 from invalidateAll. With a null manager or null
    // colors both ints stay 0, which Android treats as fully transparent, and they are still
    // applied below.
    if ((dirtyFlags & 3) != 0) {
      if (tm != null) {
        tmColors = tm.getColors();
      }
      if (tmColors != null) {
        tmColorsColorPrimary = tmColors.getPrimaryColor();
        tmColorsColorText = tmColors.getTextColor();
      }
    }
    if ((dirtyFlags & 3) != 0) {

      ViewBindingAdapters.bindImageViewTint(this.secondIcon, tmColorsColorPrimary);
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

  private BottomSheetListItemSelectBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root layout, slot 1 the text, slot 2 the second icon and slot 3 the icon found
    // by id.
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatImageView) bindings[3],
        (androidx.appcompat.widget.AppCompatImageView) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.TextView) bindings[1]
    );
    // Tags are cleared only on the views found by tag; the id-mapped icon is left as it is.
    this.secondIcon.setTag(null);
    this.constraintLayout.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

/*
 * Themes a Smart ID success layout. The first button's text and the text view get colors from the
 * ThemeManager, and the second button gets a primary-color tint. Two variables arrive through
 * setVariable: the theme manager, kept in the inherited mItem field, and a SmartIdResources
 * handler, kept in mHandler. Only the manager drives rebinding: setTm sets dirty bit 1 and
 * requests a rebind, invalidateAll sets bit 4, and executeBindings applies the colors when either
 * bit is in the snapshot it takes and clears under the lock.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.labels.SmartIdResources;
import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class LayoutSmartIdSuccessBinding extends ButtonBarBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // The success container and its image are found by id, at slots 4 and 5 of the six-slot
    // bindings array; slots 0 to 3 come from layout tags.
    viewsWithIds.put(ViewIds.success_ll, 4);
    viewsWithIds.put(ViewIds.success_iv, 5);
  }

  private long dirtyFlags = -1;

  private final ConstraintLayout rootLayout;

  public LayoutSmartIdSuccessBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  @Override
  public void setHandler(SmartIdResources handler) {
    // Stores the handler and nothing more: it sets no dirty bit, requests no rebind and sends no
    // change notification, and executeBindings does not read it.
    this.mHandler = handler;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ThemeManager tm = this.mItem;
    int tmColorsColorPrimary = 0;
    int tmColorsColorText = 0;
    ThemeColors tmColors = null;

    // Mask 5 covers bits 1 and 4, the values set by setTm and invalidateAll in this class. For
    // example, if setTm runs before the first pass, the flags become 4 | 1 = 5 and a single pass
    // applies the colors.
    if ((dirtyFlags & 5) != 0) {
      if (tm != null) {
        tmColors = tm.getColors();
      }
      if (tmColors != null) {
        tmColorsColorPrimary = tmColors.getPrimaryColor();
        tmColorsColorText = tmColors.getTextColor();
      }
    }
    if ((dirtyFlags & 5) != 0) {

      // The primary color is used two ways: as text color on firstButton and as a tint on
      // secondButton. With no colors available, both get 0.
      this.firstButton.setTextColor(tmColorsColorPrimary);
      ViewBindingAdapters.bindButtonTintColor(this.secondButton, tmColorsColorPrimary);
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
      // The full-rebind bit in this class is 4, so any change to it must stay inside the mask of 5
      // used by executeBindings.
      dirtyFlags = 4;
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
    } else if (BindingIds.handler == variableId) {
      setHandler((SmartIdResources) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private LayoutSmartIdSuccessBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass receives slots 3, 2, 5, 4 and 1 in its parameter order; slot 0, the root,
    // stays in this class.
    super(bindingComponent, root, 0,
        (com.google.android.material.button.MaterialButton) bindings[3],
        (com.google.android.material.button.MaterialButton) bindings[2],
        (androidx.appcompat.widget.AppCompatImageView) bindings[5],
        (android.widget.LinearLayout) bindings[4],
        (android.widget.TextView) bindings[1]
    );
    // Tags are cleared on the two buttons, the root and the text, which were found by tag; the
    // container and image found by id keep theirs.
    this.firstButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondButton.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

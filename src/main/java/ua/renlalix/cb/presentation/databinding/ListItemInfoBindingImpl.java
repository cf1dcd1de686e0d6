/*
 * Binds the info row to a theme manager. All three views come from tagged slots: the root
 * container in 0, the label in 1 and the icon in 2, with no lookup by id. Each bind pass tints the
 * icon and sets the label's text color. Bit 0x1 marks the theme and bit 0x2 a full rebind, and
 * either one recolors both views.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class ListItemInfoBindingImpl extends ListItemInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ListItemInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListItemInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes iconView, 0 the root container and 1 labelText; the icon and text aliases in
    // the base class refer to these same views.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]);
    this.iconView.setTag(null);
    this.container.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone means rebind everything.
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

  /**
   * Only BindingIds.tm is accepted; other ids return false and a value of the wrong type throws
   * ClassCastException.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingIds.tm == variableId) {
      setTm((ThemeManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTm(@Nullable ThemeManager Tm) {
    this.mTm = Tm;
    synchronized(this) {
        // OR keeps a pending full-rebind bit.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.tm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock.
      mDirtyFlags = 0;
    }
    int tmColorsImageTint = 0;
    int tmColorsTextColor = 0;
    ThemeManager tm = mTm;
    ThemeColors tmColors = null;

    // A null manager or null colors leave the tint and the text color at 0, and both are applied
    // as 0.
    if (((dirtyFlags & 0x3L) != 0)) {
        if (tm != null) {
          tmColors = tm.getColors();
        }

        if (tmColors != null) {
          tmColorsTextColor = tmColors.getTextColor();
          tmColorsImageTint = tmColors.getImageTint();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The tint goes through the app adapter onto iconView, which is also the view reached
      // through the icon alias.
      ViewBindingAdapters.setTint(this.iconView, tmColorsImageTint);
      this.labelText.setTextColor(tmColorsTextColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tm
      flag 1 (0x2L): null
    flag mapping end*/
}

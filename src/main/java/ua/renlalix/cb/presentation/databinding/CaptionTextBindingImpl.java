/*
 * Applies the theme's inactive text color to a caption TextView. setTm stores the ThemeManager and
 * raises dirty bit 0x1, and invalidateAll sets bit 0x2; both schedule a rebind. executeBindings
 * then snapshots and clears the bits under the object lock and recolors the caption when either
 * bit was set.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class CaptionTextBindingImpl extends CaptionTextBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public CaptionTextBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 is the ConstraintLayout root and 1 the caption, both found through binding tags
    // because no id map is supplied.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CaptionTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.captionText.setTag(null);
    setRootTag(root);
    // Starts with only the invalidate-all bit, so the first pass colors the caption even if setTm
    // is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR drops a pending 0x1 bit too, which is harmless since 0x2 alone
        // triggers every binding.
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


  @Override
  public void setTm(@Nullable ThemeManager tm) {
    this.mViewModel = tm;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 bit, so a theme change before the first pass still gets the
      // full bind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.tm);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen in one locked block: a racing setTm sets its bit after the reset
      // and is handled by the next pass rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeManager viewModel = mViewModel;
    //value reads
    var tmColors = (ThemeColors) null;
    var viewModelInactiveTextColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
            // read viewModel.getColors()
            tmColors = viewModel.getColors();
        }


        // With no manager or no colors the value stays 0, which setTextColor treats as fully
        // transparent.
        if (tmColors != null) {
            // read viewModel.getColors().getInactiveTextColor()
            viewModelInactiveTextColor = tmColors.getInactiveTextColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.captionText.setTextColor(viewModelInactiveTextColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tm
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}

/*
 * Styles an icon header: the primary color and 0 are passed to bindRoundedBackgroundWithStroke for
 * the inner ConstraintLayout, and the ShadowLayout's shadow takes the divider color. Bindings only
 * locate the title, icon and body and never change them. setTm and invalidateAll raise bits 0x1
 * and 0x2 in a shared mask that executeBindings reads and clears under the object lock.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.ShadowLayout;

public class ShadowIconHeaderBindingImpl extends ShadowIconHeaderBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Icon, title and body carry no binding tag, so their ids map them to slots 3, 4 and 5.
    sViewsWithIds.put(ViewIds.icon, 3);
    sViewsWithIds.put(ViewIds.header, 4);
    sViewsWithIds.put(ViewIds.text, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout outerLayout;
  @NonNull
  private final ShadowLayout shadowLayout;

  public ShadowIconHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 outer root, 1 shadow layout, 2 inner layout, then the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ShadowIconHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout.setTag(null);
    // Slot 0 is the root view; its binding tag is cleared like those of slots 1 and 2.
    this.outerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.outerLayout.setTag(null);
    this.shadowLayout = (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[1];
    this.shadowLayout.setTag(null);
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
      mDirtyFlags |= 0x1L;
    }
    // Observers registered for the tm property are told before the rebind is queued.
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
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a concurrent setTm either lands in this snapshot or leaves
      // its bit for the next pass.
      mDirtyFlags = 0;
    }
    ThemeManager viewModel = mViewModel;
    //value reads
    var tmColors = (ThemeColors) null;
    var viewModelDividerBackgroundColor = 0;
    var viewModelDividerColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
            // read viewModel.getColors()
            tmColors = viewModel.getColors();
        }


        // The primary color feeds the inner layout's background and the divider color feeds the
        // shadow.
        if (tmColors != null) {
            // read viewModel.getColors().getPrimaryColor()
            viewModelDividerBackgroundColor = tmColors.getPrimaryColor();
            // read viewModel.getColors().getDividerColor()
            viewModelDividerColor = tmColors.getDividerColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Without a theme both calls receive 0, the ARGB value of full transparency.
        ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.rootLayout, viewModelDividerBackgroundColor, 0);
        this.shadowLayout.setShadowColor(viewModelDividerColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tm
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}

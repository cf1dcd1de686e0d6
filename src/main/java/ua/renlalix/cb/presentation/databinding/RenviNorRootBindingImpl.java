/*
 * Binds a layout whose views take no values from the theme: setTm only stores the manager, and
 * executeBindings just clears the dirty mask. The constructor's invalidateAll still runs, so
 * hasPendingBindings reports true until one pass has executed.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeManager;

public class RenviNorRootBindingImpl extends RenviNorRootBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The RelativeLayout has no binding tag, so its id is mapped to slot 1 for mapBindings.
    sViewsWithIds.put(ViewIds.progressView, 1);
  }

  // views
  @NonNull
  private final FrameLayout progressContainer;

  public RenviNorRootBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private RenviNorRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        );
    // Slot 0 is the FrameLayout root, the only tagged view, so only its tag is cleared.
    this.progressContainer = (android.widget.FrameLayout) bindings[0];
    this.progressContainer.setTag(null);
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
    // No dirty bit, notification or rebind request follows, because executeBindings reads nothing
    // from the manager.
    this.mViewModel = tm;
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
    // Only resets the mask; there is nothing to copy to the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tm
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}

/*
 * Concrete binding for the auth activity layout. It holds a single FrameLayout, container, and has
 * no expressions to evaluate. The dirty flags only track whether a rebind is pending. The
 * constructor calls invalidateAll, which sets a flag and requests a rebind, and executeBindings
 * just clears the flags.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

/**
 * Has no bound expressions. The tm variable is stored but never read by a binding.
 */
public class ActivityAuthBindingImpl extends ActivityAuthBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1, so hasPendingBindings reports true before the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityAuthBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A single slot holds the root FrameLayout at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // The flag is set under the lock before the rebind is requested, so the rebind sees pending
    // work.
    requestRebind();
  }

  @Override
  public void setTm(ThemeManager tm) {
    this.tm = tm;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable id 24 is routed to setTm. Any other id returns false, meaning this binding does not
    // hold that variable.
    switch (variableId) {
      case 24:
        setTm((ThemeManager) variable);
        return true;
    }
    return false;
  }

  private ActivityAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
      );
    this.container.setTag(null);
    // setRootTag stores this binding on the root view, so a later bind of the same view can find
    // it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never causes a rebind.
    return false;
  }

}

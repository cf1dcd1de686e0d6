/*
 * Binds the list screen layout (refresh layout, list, empty and error views, retry button) to a
 * theme manager. The constructor maps 7 slots, keeps the root ConstraintLayout privately, clears
 * the binding tags and marks everything dirty. setTm records the manager and sets its bit.
 * executeBindings snapshots the flags, resolves three theme colors and applies them to the texts,
 * the retry button and the refresh spinner.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public class FragmentRaldeVioBinding extends RaldeVioFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The list and the error container have no bound attributes, so they are found by id into
    // slots 5 and 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.recyclerView, 5);
    sViewsWithIds.put(ViewIds.errorLayout, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentRaldeVioBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentRaldeVioBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ua.renlalix.cb.presentation.views.TextViewEmpty) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (ua.renlalix.cb.presentation.views.TextViewError) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[1]);
    this.emptyView.setTag(null);
    this.errorView.setTag(null);
    // The root layout has no public field; in the shown code it is only used here to clear its
    // tag.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.retryButton.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x2 means rebind everything and is caught by the 0x3 mask below.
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
   * Only BindingIds.tm is accepted; any other id returns false, and a value of the wrong type
   * throws ClassCastException.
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
      // The snapshot and clear happen under the lock, so a setTm made during the bind keeps its
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeManager tm = mTm;
    int tmColorsSecondaryTextColor = 0;
    int tmColorsProgressBackgroundColor = 0;
    int tmColorsAccentColor = 0;
    ThemeColors tmColors = null;

    // When tm is null, tmColors keeps its initial null, so all three colors stay 0 and are applied
    // as 0.
    if (((dirtyFlags & 0x3L) != 0)) {
        if (tm != null) {
          tmColors = tm.getColors();
        }

        if (tmColors != null) {
          tmColorsSecondaryTextColor = tmColors.getSecondaryTextColor();
          tmColorsProgressBackgroundColor = tmColors.getProgressBackgroundColor();
          tmColorsAccentColor = tmColors.getAccentColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.emptyView.setTextColor(tmColorsSecondaryTextColor);
      this.errorView.setTextColor(tmColorsSecondaryTextColor);
      // One accent color drives both the retry text and the spinner arrow, so a theme change
      // recolors both together.
      this.retryButton.setTextColor(tmColorsAccentColor);
      // Static helpers on the app's SwipeRefreshLayout take the view as their first argument, and
      // the spinner background and arrow are set on every pass that runs.
      SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, tmColorsProgressBackgroundColor);
      SwipeRefreshLayout.setProgressColor(this.refreshLayout, tmColorsAccentColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tm
      flag 1 (0x2L): null
    flag mapping end*/
}

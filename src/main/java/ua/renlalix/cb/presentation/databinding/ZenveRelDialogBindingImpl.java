/*
 * Themes a confirmation dialog. The confirm button is tinted with the primary color, the root
 * layout's background becomes a drawable of the on-surface background color, and the message uses
 * the inactive text color. Setting the theme raises bit 0x1 and invalidateAll raises bit 0x2, and
 * either schedules executeBindings. That method snapshots and clears the mask under lock and
 * applies all three colors when any bit is set.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class ZenveRelDialogBindingImpl extends ZenveRelDialogBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The progress bar has no binding tag, so its id places it in slot 3.
    sViewsWithIds.put(ViewIds.progressBar, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ZenveRelDialogBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 root, 1 message, 2 confirm button, 3 progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ZenveRelDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // The progress bar, found by id, keeps its tag; only tagged views are cleared.
    this.confirmButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    // Leaves only bit 0x2 set, replacing the all-ones initial mask, and queues the first pass.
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
    // false tells the caller this layout has no variable with that id.
    return variableSet;
  }


  @Override
  public void setTm(@Nullable ThemeManager tm) {
    this.mViewModel = tm;
    synchronized(this) {
      // Example: a pending mask of 0x2 becomes 0x3, and the next pass still does a full bind.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeManager viewModel = mViewModel;
    //value reads
    var tmColors = (ThemeColors) null;
    var viewModelPrimaryColor = 0;
    var viewModelOnSurfaceBackgroundColor = 0;
    var viewModelInactiveTextColor = 0;

    // Both color blocks run whenever bit 0x1 or 0x2 is set; with mask 0 the views keep their
    // current colors.
    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
            // read viewModel.getColors()
            tmColors = viewModel.getColors();
        }


        if (tmColors != null) {
            // read viewModel.getColors().getPrimaryColor()
            viewModelPrimaryColor = tmColors.getPrimaryColor();
            // read viewModel.getColors().getOnSurfaceBackgroundColor()
            viewModelOnSurfaceBackgroundColor = tmColors.getOnSurfaceBackgroundColor();
            // read viewModel.getColors().getInactiveTextColor()
            viewModelInactiveTextColor = tmColors.getInactiveTextColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Without a theme all three colors are 0, so each of these calls receives 0.
        ua.renlalix.cb.core.android.ViewBindingAdapters.bindButtonTintColor(this.confirmButton, viewModelPrimaryColor);
        ViewAdapters.setBackground(this.rootLayout, ColorUtils.colorToDrawable(viewModelOnSurfaceBackgroundColor));
        this.messageText.setTextColor(viewModelInactiveTextColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tm
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}

/*
 * Colors an icon dialog from the ThemeManager's palette: the icon container background from the
 * icon color, the title in inactive text color, the first two buttons in primary text color and
 * the third in primary color. Changes flow through a two-bit dirty mask: setTm raises 0x1,
 * invalidateAll raises 0x2, and either schedules a rebind. executeBindings reads and clears the
 * mask under lock, then pushes all the colors if any bit was set.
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

public class IconActionsDialogBindingImpl extends IconActionsDialogBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The icon image has no binding tag, so its view id is mapped to slot 6 for mapBindings to
    // find it.
    sViewsWithIds.put(ViewIds.ivIcon, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public IconActionsDialogBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: 0 is the root layout, 1 to 5 are tagged views and 6 is the icon image located
    // by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private IconActionsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        );
    // Only tagged views get their tag cleared; iconImage, found by id, is left as it is.
    this.iconContainer.setTag(null);
    this.titleText.setTag(null);
    this.firstButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings; without it the new mask would wait until something else ran
    // pending bindings.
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
      // A value of another type for this id throws ClassCastException; null is accepted and clears
      // the theme.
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
    notifyPropertyChanged(BindingIds.tm);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    // No observable fields are registered (local field count 0), so no field change ever triggers
    // a rebind.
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
    var viewModelPrimaryTextColor = 0;
    var viewModelInactiveTextColor = 0;
    var viewModelIconColor = 0;

    // Example: after setTm alone the mask is 0x1, and 0x1 & 0x3 is non-zero, so the colors are
    // reread; a pass with mask 0 skips both blocks.
    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
            // read viewModel.getColors()
            tmColors = viewModel.getColors();
        }


        if (tmColors != null) {
            // read viewModel.getColors().getPrimaryColor()
            viewModelPrimaryColor = tmColors.getPrimaryColor();
            // read viewModel.getColors().getPrimaryTextColor()
            viewModelPrimaryTextColor = tmColors.getPrimaryTextColor();
            // read viewModel.getColors().getInactiveTextColor()
            viewModelInactiveTextColor = tmColors.getInactiveTextColor();
            // read viewModel.getColors().getIconColor()
            viewModelIconColor = tmColors.getIconColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A missing theme leaves every color at 0, so the container gets a drawable of color 0 and
        // the texts turn transparent.
        ViewAdapters.setBackground(this.iconContainer, ColorUtils.colorToDrawable(viewModelIconColor));
        this.titleText.setTextColor(viewModelInactiveTextColor);
        this.firstButton.setTextColor(viewModelPrimaryTextColor);
        this.secondButton.setTextColor(viewModelPrimaryTextColor);
        this.thirdButton.setTextColor(viewModelPrimaryColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tm
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}

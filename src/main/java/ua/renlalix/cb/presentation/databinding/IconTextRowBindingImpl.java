/*
 * Binds an icon-and-text row: both texts take the theme's secondary text color and the icon is
 * tinted with the tangerine color resource. The text color follows the 0x1 theme bit or the 0x2
 * full-bind bit. The tint depends on 0x2 alone, since that color comes from resources and not from
 * the ThemeManager.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.BindingIds;
import app.res.ColorIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class IconTextRowBindingImpl extends IconTextRowBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public IconTextRowBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots, all reached through binding tags: 0 root, 1 icon, 2 title, 3 subtitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private IconTextRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Queues the first pass with bit 0x2, the only bit that applies the icon tint.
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
    // Observers of the tm property hear of the change before the rebind is queued.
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
    var viewModelInactiveTextColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
            // read viewModel.getColors()
            tmColors = viewModel.getColors();
        }


        // Reads the secondary text color, which is used for both title and subtitle.
        if (tmColors != null) {
            // read viewModel.getColors().getSecondaryTextColor()
            viewModelInactiveTextColor = tmColors.getSecondaryTextColor();
        }
    }
    //value reads
    var ViewBindingAdaptersGetColorFromResourceR_color_tangerine = 0;

    // Example: setTm alone leaves mask 0x1, and 0x1 & 0x2 is 0, so the tint is neither reread nor
    // reapplied; it is set only on a full bind such as the constructor's.
    if ((dirtyFlags & 0x2L) != 0) {

        // Resolves the color resource against the icon view's context using the ViewDataBinding
        // helper.
        ViewBindingAdaptersGetColorFromResourceR_color_tangerine = getColorFromResource(this.iconImage, ColorIds.tangerine);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // With no manager or no colors both texts get color 0, fully transparent.
        this.titleText.setTextColor(viewModelInactiveTextColor);
        this.subtitleText.setTextColor(viewModelInactiveTextColor);
    }
    if ((dirtyFlags & 0x2L) != 0) {

        ua.renlalix.cb.core.android.ViewBindingAdapters.bindImageViewTint(this.iconImage, ViewBindingAdaptersGetColorFromResourceR_color_tangerine);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tm
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}

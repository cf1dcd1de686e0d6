/*
 * Applies the theme's colors to a progress dialog layout. It finds the views once, tracks pending
 * work in a bit mask of dirty flags, and repaints the button tint, container background and both
 * text colors when the theme changes or everything is invalidated. setTm and invalidateAll set
 * bits under the instance lock and request a rebind. executeBindings later takes and clears the
 * mask, reads the colors and applies them.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.core.buttons.AppButton;

public class DialogProgressBinding extends DialogProgressBinding2  {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsIndex;
  static {
    viewsIndex = new SparseIntArray();
    // Views found by id rather than by binding tag go to their own slot; the view with id image
    // lands in slot 4, the animation.
    viewsIndex.put(ViewIds.image, 4);
  }

  public DialogProgressBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root's tree once and fills a five-slot array: tagged views in slots 0
    // to 3 and the id-mapped view in slot 4.
    this(bindingComponent, root, ViewDataBinding.<Object[]>mapBindings(bindingComponent, root, 5, includedLayouts, viewsIndex));
  }
  private DialogProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppButton) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (LottieAnimationView) bindings[4]
        , (TextView) bindings[2]
        );
    // Clearing the tags mapBindings used to find these views leaves those tags free for other
    // code.
    this.button.setTag(null);
    this.container.setTag(null);
    this.title.setTag(null);
    this.message.setTag(null);
    setRootTag(root);
    // Forces a first pass, so colors are applied even if setTm is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit and falls inside the 0x3 mask, so the next pass repaints
        // everything.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingIds.theme == variableId) {
        setTm((ThemeManager) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setTm(ThemeManager tm) {
    this.theme = tm;
    synchronized(this) {
        // Bit 0x1 marks the theme; on its own it still matches the mask, since 0x1 & 0x3 = 1.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.theme);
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
      // The flags are read and cleared under the lock, so a setter that runs during this pass sets
      // fresh bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int themeTextColor = 0;
    int themeSecondaryColor = 0;
    int themeDividerColor = 0;
    ThemeManager theme = this.theme;
    ThemeColors themeColors = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With no theme, or a theme whose colors are null, all three ints stay 0 and are still
        // applied below.
        if (theme != null) {
          // read theme.colors
          themeColors = theme.getColors();
        }

        if (themeColors != null) {
          // read theme.colors.textColor
          themeTextColor = themeColors.getTextColor();
          // read theme.colors.primaryColor
          themeSecondaryColor = themeColors.getPrimaryColor();
          // read theme.colors.borderColor
          themeDividerColor = themeColors.getBorderColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapters.bindButtonTintColor(this.button, themeSecondaryColor);
      ViewBindingAdapters.bindBackgroundColor(this.container, themeDividerColor, 0);
      this.title.setTextColor(themeTextColor);
      this.message.setTextColor(themeTextColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): theme
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Themes an order field row built on a HintContentView. Its drawable tint comes from the brownGrey
 * color resource, and its filled hint text color comes from the ThemeManager's secondary text
 * color. setTm sets dirty bit 1 and invalidateAll sets bit 2. The resource tint depends only on
 * bit 2, so it is applied only on full passes, while the hint color is applied on any pass.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ColorUtils;
import app.res.BindingIds;
import app.res.ColorIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.HintContentView;

public class ListItemOrderFieldBinding extends HintContentBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;

  private long dirtyFlags = -1;

  private final ConstraintLayout rootLayout;

  public ListItemOrderFieldBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ThemeManager tm = this.mItem;
    int tmColorsColorSecondaryText = 0;
    ThemeColors tmColors = null;

    // With no manager or no colors, the secondary text color stays 0 and is still applied as the
    // hint color.
    if ((dirtyFlags & 3) != 0) {
      if (tm != null) {
        tmColors = tm.getColors();
      }
      if (tmColors != null) {
        tmColorsColorSecondaryText = tmColors.getSecondaryTextColor();
      }
    }
    // Checks bit 2 alone, so a later setTm leaves the drawable tint as it is; the resource color
    // does not depend on the manager.
    if ((dirtyFlags & 2) != 0) {

      // Reads the color from the hint view's own resources and wraps it into a state list for the
      // static HintContentView helper.
      HintContentView
          .setDrawableTint(this.hintContent,
              ColorUtils.toColorStateList(getColorFromResource(this.hintContent, ColorIds.brownGrey)));
    }
    if ((dirtyFlags & 3) != 0) {

      // This runs on both bits, so a new manager updates the hint color without touching the tint
      // above.
      HintContentView
          .setFilledHintTextColor(this.hintContent,
              ColorUtils.toColorStateList(tmColorsColorSecondaryText));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setTm(ThemeManager tm) {
    this.mItem = tm;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(BindingIds.tm);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BindingIds.tm == variableId) {
      setTm((ThemeManager) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private ListItemOrderFieldBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No ids are mapped, so both the hint view at slot 1 and the root at slot 0 come from layout
    // tags.
    super(bindingComponent, root, 0,
        (ua.renlalix.cb.presentation.views.HintContentView) bindings[1]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.hintContent.setTag(null);
    setRootTag(root);
    // Sets bit 2, so the first pass applies both the resource tint and the hint color.
    invalidateAll();
  }
}

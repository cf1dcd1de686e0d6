/*
 * Binds the app update row to a theme manager and a presenter. Bit 0x2 marks the theme and 0x4
 * marks a full rebind; the shown code never sets 0x1. The container background comes from a fixed
 * color resource and is applied only on a full rebind, while the shadow wrapper's color follows
 * the theme. The presenter is stored but not used when binding.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listitems.AppUpdateState;
import app.res.BindingIds;
import app.res.ColorIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.ShadowLayout;

public class ListItemActionUpdateAppBinding extends AppUpdateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Seven views without bound attributes are found by id into slots 3 to 9; versionText's id
    // comes from the app's R class.
    sViewsWithIds.put(ViewIds.icon, 3);
    sViewsWithIds.put(ViewIds.progressBar, 4);
    sViewsWithIds.put(ViewIds.barrier, 5);
    sViewsWithIds.put(ViewIds.text, 6);
    sViewsWithIds.put(ViewIds.action, 7);
    sViewsWithIds.put(ViewIds.buttonClose, 8);
    sViewsWithIds.put(ua.renlalix.cb.R.id.versionText, 9);
  }

  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final ShadowLayout mboundView1;

  public ListItemActionUpdateAppBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ListItemActionUpdateAppBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot to field: 7 actionView, 5 barrier, 8 buttonClose, 2 container, 3 iconView, 4
    // progressBar, 6 textView and 9 versionText; the aliases in AppUpdateBinding then point at
    // these same views.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
        , (ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[4]
        , (TextView) bindings[6], (android.widget.TextView) bindings[9]);
    this.container.setTag(null);
    // The root layout and the shadow wrapper (slots 0 and 1) are kept privately, and the wrapper
    // is the view recolored in executeBindings.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // In this binding the full-rebind bit is 0x4, caught by both the 0x4 and 0x6 masks below.
        mDirtyFlags = 0x4L;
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
   * Accepts the presenter and theme ids and returns false for any other; a value of the wrong type
   * throws ClassCastException.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingIds.presenter == variableId) {
      setPresenter((AppUpdateState) variable);
    }
    else if (BindingIds.tm == variableId) {
      setTm((ThemeManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind, and
   * executeBindings does not read mPresenter.
   */
  public void setPresenter(@Nullable AppUpdateState Presenter) {
    this.mPresenter = Presenter;
  }
  public void setTm(@Nullable ThemeManager Tm) {
    this.mTm = Tm;
    synchronized(this) {
        // The theme bit is 0x2 here, so it matches the 0x6 mask and misses the 0x4 one.
        mDirtyFlags |= 0x2L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorTangerine = 0;
    int tmColorsShadowColor = 0;
    ThemeManager tm = mTm;
    ThemeColors tmColors = null;

    if ((dirtyFlags & 0x4L) != 0) {
        // The color is resolved from resources through the container's context, and only on a full
        // rebind, because it does not depend on the theme.
        colorTangerine = getColorFromResource(container, ColorIds.tangerine);
    }
    // Mask 0x6 covers both the theme bit and the full-rebind bit; a null manager leaves the shadow
    // color at 0.
    if (((dirtyFlags & 0x6L) != 0)) {
        if (tm != null) {
          tmColors = tm.getColors();
        }

        if (tmColors != null) {
          tmColorsShadowColor = tmColors.getShadowColor();
        }
    }
    // Example: setTm on a row that is already bound leaves flags at 0x2; 0x2 & 0x4 = 0, so the
    // background is left alone, and 0x2 & 0x6 = 2, so the shadow is recolored.
    if ((dirtyFlags & 0x4L) != 0) {
      ViewBindingAdapters.setBackground(this.container, colorTangerine, 0);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView1.setShadowColor(tmColorsShadowColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): tm
      flag 2 (0x4L): null
    flag mapping end*/
}
